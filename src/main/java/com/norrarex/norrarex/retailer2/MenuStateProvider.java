/*
 * Contract for a menu state that reports its item view type and binds itself to an ErrorPresenter.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.ui.adapters.ItemViewType;
import com.norrarex.norrarex.ui.retailerordering.ErrorPresenter;

public interface MenuStateProvider {
    void bindTo(ErrorPresenter errorPresenter, boolean showExternal, boolean showExternalFlattened);

    ItemViewType getState();
}
