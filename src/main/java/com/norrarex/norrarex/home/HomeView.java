/*
 * View contract for the home screen: shows a logo by resource id and either a stamp card list or
 * an empty state, and takes lifecycle and error handling from its parent interfaces.
 */
package com.norrarex.norrarex.home;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface HomeView extends Lifecycle, ErrorView {
    void showLogo(int resId);

    void showNoStampCards();

    void showStampCards(List<StampCard> list);

    public static final class DefaultImpls {
        public static void showError(HomeView $this, Throwable error) {
            // Shared showError body: a null error throws an exception naming the parameter;
            // otherwise the view and error go to ErrorView.ErrorDefaults.handleError.
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError($this, error);
        }
    }
}
