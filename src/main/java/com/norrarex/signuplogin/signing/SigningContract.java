/*
 * Groups the signing screen's view and presenter interfaces; the presenter binds to SigningView
 * and exposes startSigning.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface SigningContract {

    interface SigningView extends Lifecycle {
    }

    interface SigningPresenter extends MvpPresenter<SigningView> {
        void startSigning();
    }
}
