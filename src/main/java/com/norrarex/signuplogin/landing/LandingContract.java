/*
 * Declares an empty view and presenter pair that only inherit the Lifecycle and MvpPresenter
 * members.
 */
package com.norrarex.signuplogin.landing;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface LandingContract {

    interface LandingView extends Lifecycle {
    }

    interface LandingPresenter extends MvpPresenter<LandingView> {
    }
}
