/*
 * Feeds a pager one StampCardNcaFragment per stamp card, built from the current list, which
 * setStampCards replaces as a whole.
 */
package com.norrarex.norrarex.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StampCardPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount returns 0 and no page is shown until setStampCards is called.
     */
    private List<StampCard> stampCards = CollectionsKt.emptyList();

    public StampCardPagerAdapter(FragmentManager fm) {
        // The second argument is the FragmentStatePagerAdapter behavior flag passed to the base
        // class.
        super(fm, 1);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; position must be below getCount, or the list lookup
        // throws.
        return StampCardNcaFragment.FACTORY.newInstance(this.stampCards.get(position));
    }

    @Override
    public int getCount() {
        return this.stampCards.size();
    }

    public final void setStampCards(List<StampCard> newStamps) {
        Intrinsics.checkParameterIsNotNull(newStamps, "newStamps");
        // Keeps the list reference as given rather than a copy.
        this.stampCards = newStamps;
        // Makes the pager read getCount again and rebuild its pages from the new list.
        notifyDataSetChanged();
    }
}
