/*
 * Builds the onboarding walkthrough pages from numbered image and text resources and serves each
 * one to a pager as a WalkthroughItemFragment. The constructor fills the list once, through
 * setWalkthroughs, which also notifies the pager. setPrimaryItem reports a completed slideshow the
 * first time the last page becomes the current one. getItemPosition makes the pager rebuild every
 * page after any data change.
 */
package com.norrarex.signuplogin.signing.onboarding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signing.WalkthroughItemFragment;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.model.WalkThrough;
import com.norrarex.norrarex.utils.MixpanelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private boolean pageSelected;

    /**
     * Starts empty, so getCount returns 0 until the constructor stores the built list.
     */
    private List<WalkThrough> walkthroughs = CollectionsKt.emptyList();

    public OnboardingPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        // Some partner builds show one walkthrough page fewer
        int itemCount = AppConfig.Companion.isPartnerBrand() ? 3 : 4;

        // The range includes both ends, so a count of 4 gives pages 1, 2, 3 and 4, and the
        // resource names run from "_1" to "_4".
        Iterable<Integer> pages = new IntRange(1, itemCount);
        // The capacity is only a sizing hint; the list grows past it if needed.
        Collection<WalkThrough> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));
        Iterator<Integer> iterator = pages.iterator();
        while (iterator.hasNext()) {
            int page = ((IntIterator) iterator).nextInt();
            // getIdentifier returns 0 when no resource has the built name, so a missing image or
            // text gives a page whose id is 0 rather than an exception here.
            items.add(new WalkThrough(context.getResources()
                    .getIdentifier("onboarding_image_" + page, "drawable", context.getPackageName()),
                    context.getResources()
                            .getIdentifier("walkthrough_text_" + page, "string", context.getPackageName()), 0, R.drawable.bg_walkthrough, false, 16, null));
        }
        setWalkthroughs(CollectionsKt.toList(items));
    }

    /**
     * Replacing the list and notifying together keeps getCount and the pager's pages in step.
     */
    private final void setWalkthroughs(List<WalkThrough> value) {
        walkthroughs = value;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return walkthroughs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager passes positions from 0 to getCount() - 1, so get never goes past the list.
        return WalkthroughItemFragment.Companion.newInstance(walkthroughs.get(position));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(container, "container");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "obj");
        // Tracked at most once per adapter instance, and only when the position is the last
        // page (index 3, or 2 in the listed partner builds).
        if (!pageSelected && position == walkthroughs.size() - 1) {
            pageSelected = true;
            MixpanelUtils.events.trackSlideshowCompleted();
        }
    }

    /**
     * Every page is reported as gone, so after notifyDataSetChanged the pager discards its
     * fragments and asks getItem for new ones.
     */
    @Override
    public int getItemPosition(Object object) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(object, "object");
        // POSITION_NONE
        return -2;
    }
}
