/*
 * Presenter type for the stamp card detail screen, typed on its view.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface StampCardDetailPresenter extends MvpPresenter<StampCardDetailView> {

}
