package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.mvp.Lifecycle;

/**
 * Screen contract for showing content, an error, or an empty state.
 */
public interface RetailerSwitcherView extends Lifecycle {
    void showContent();

    void showError();
    
    void showEmpty();
}
