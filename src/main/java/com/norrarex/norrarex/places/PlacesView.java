/*
 * View contract for the places screen. It adds group display and checking on top of lifecycle,
 * error and loading behaviour.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

import java.util.List;

public interface PlacesView extends Lifecycle, ErrorView, LoadingView {
    void showRetailerGroups(List<RetailerGroup> groups);

    /**
     * Marks a group as checked by its id, together with the type title it belongs to.
     */
    void checkRetailerGroup(int retailerGroupId, String retailerType);

    final class PlacesViewHelper {
        /**
         * Static default error handling that delegates to ErrorView.ErrorDefaults.
         */
        public static void displayErrorMessage(PlacesView view, Throwable error) {
            ErrorView.ErrorDefaults.handleError((ErrorView)view, error);
        }
    }
}
