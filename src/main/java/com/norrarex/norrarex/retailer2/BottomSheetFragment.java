/*
 * Bottom-sheet fragment that builds its dialog as a BottomSheetDialog styled with the theme from
 * getTheme, and caches child views by id. findViewCached creates the map on first use and fills it
 * on each miss. onDestroyView clears it after the superclass runs, so views from a destroyed
 * hierarchy are not handed out later.
 */
package com.norrarex.norrarex.retailer2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet;

import java.util.HashMap;

public class BottomSheetFragment extends BaseBottomSheet {
    private HashMap _$_findViewCache;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    // Looks the view up once and keeps it cached by id until the cache is cleared.
    @Override
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        // Before the view exists, or after it is gone, this returns null without caching anything,
        // so a later call can still do the lookup.
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        // A null result from findViewById is stored too, but the get check above treats null as a
        // miss, so that id is looked up again next time.
        this._$_findViewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    public void clearViewCache() {
        HashMap _$_findViewCache;
        if (this._$_findViewCache != null && (_$_findViewCache = this._$_findViewCache) != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
