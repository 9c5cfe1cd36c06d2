/*
 * Combines the lifecycle and error-view contracts for the link-card screen. ViewErrorHelper lets
 * implementers such as LinkCardFragment send showError to the shared ErrorView default handling.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;

public interface LinkCardView extends Lifecycle, ErrorView {
    public static final class ViewErrorHelper {
        public static void showError(LinkCardView view, Throwable error) {
            ErrorView.ErrorDefaults.handleError((ErrorView) view, error);
        }
    }
}
