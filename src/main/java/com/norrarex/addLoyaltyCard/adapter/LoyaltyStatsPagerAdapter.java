/*
 * Pages a list of retailer loyalty stats through a FragmentStatePagerAdapter, with one
 * LoyaltySummaryFragment per entry. getCount and getItem read the same list, so positions run from
 * 0 to size minus one.
 */
package com.norrarex.addLoyaltyCard.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyStatsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * May be null, in which case getCount reports no pages.
     */
    private final ArrayList<RetailerLoyaltyStats> stats;

    public LoyaltyStatsPagerAdapter(FragmentManager fm, ArrayList<RetailerLoyaltyStats> stats) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");

        this.stats = stats;
    }

    @Override
    public int getCount() {
        ArrayList<RetailerLoyaltyStats> statsList = this.stats;
        Integer count = statsList != null ? statsList.size(): null;
        // A null list reports zero pages. An
        // empty list gives zero pages.
        if (count == null) {
            return 0;
        }

        int result = count;
        return result;
    }

    @Override
    public Fragment getItem(int position) {
        LoyaltySummaryFragment.Companion companion = LoyaltySummaryFragment.Companion;
        ArrayList<RetailerLoyaltyStats> statsList = this.stats;
        // A position outside 0 to size minus one makes get throw IndexOutOfBoundsException; a null
        // list passes null to newInstance.
        RetailerLoyaltyStats stat = statsList != null ? statsList.get(position): null;
        Fragment frag = companion.newInstance(stat);
        return frag;
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page fragment is
     * rebuilt from the list.
     */
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        // Always treat pages as changed so they are recreated
        return -2;
    }
}
