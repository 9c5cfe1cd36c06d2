/*
 * Marker contract with a lifecycle-aware screen view and a presenter that declares no methods.
 */
package com.norrarex.norrarex.screen;

import com.norrarex.norrarex.mvp.Lifecycle;

public interface ScreenContract {

    interface ScreenView extends Lifecycle {

    }

    interface ScreenPresenter {

    }

}
