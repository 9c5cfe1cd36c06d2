package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.detail.DetailContract;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;

public final class DetailFragmentCastModule {

    public DetailContract.DetailView provideView(MyActivityFragment fragment) {
        // Throws ClassCastException unless the fragment implements DetailView.
        return (DetailContract.DetailView) fragment;
    }
}
