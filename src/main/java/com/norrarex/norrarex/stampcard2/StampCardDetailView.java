/*
 * View type for the stamp card detail screen, adding nothing beyond Lifecycle.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.norrarex.mvp.Lifecycle;

public interface StampCardDetailView extends Lifecycle {

}
