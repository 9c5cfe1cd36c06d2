/*
 * Pager adapter that turns a list of vouchers into one page fragment per voucher, built through a
 * separate VoucherFragment class in another package. Setting a new list forces every page to be
 * rebuilt, and getPositionForId maps a voucher id to its page index for jumping. Saved page states
 * are removed from the saved state so that restored pages are not kept.
 */
package com.norrarex.wallet.voucher2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VoucherPagerAdapter extends FragmentStatePagerAdapter {

    private List<Voucher> vouchers;

    public VoucherPagerAdapter(FragmentManager fm) {
        super(fm);
        // Starts empty so getCount returns 0 until vouchers are set.
        this.vouchers = CollectionsKt.emptyList();
    }

    public final void setVouchers(List<Voucher> value) {
        this.vouchers = value;
        // Because getItemPosition always returns POSITION_NONE, this call makes the pager discard
        // and recreate every page rather than keep ones from the old list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return com.norrarex.wallet.voucher.VoucherFragment.Companion.newInstance(vouchers.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Linear search that returns the index of the first match, or -1 when no voucher has the id.
     * With ids [7, 12, 12] and id 12, it returns 1.
     */
    public final int getPositionForId(long id) {
        int index = 0;
        for (Voucher voucher : vouchers) {
            if (voucher.getId() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return vouchers.size();
    }

    // Drops the saved fragment states so they are not kept in the instance state
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();

        // The base class can return a null bundle, so it is checked before the entry is cleared.
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }

        return bundle;
    }
}
