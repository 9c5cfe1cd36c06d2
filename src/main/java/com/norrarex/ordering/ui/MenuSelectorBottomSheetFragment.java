/*
 * Bottom sheet that lists ordering menus in a vertical RecyclerView, with the given selected
 * position passed to the adapter. The menus and selected position come from the constructor, while
 * the activity interface and the IndexListener handed to the adapter are injected in onCreate. Its
 * own onIndexChanged switches the activity to the chosen tab and closes the sheet. Looked-up views
 * are cached by id, and the cache is cleared when the view is destroyed.
 */
package com.norrarex.ordering.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.R;
import com.norrarex.ordering.adapter.MenuSelectorAdapter;
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class MenuSelectorBottomSheetFragment extends BaseBottomSheet implements IndexListener {

    /**
     * View cache for findViewCached, keyed by boxed view id.
     */
    private HashMap viewCache12;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    /**
     * The adapter receives this injected listener, not the fragment itself.
     */
    @Inject
    public IndexListener menuSelectorListener;
    private final List<OrderingMenu> menus;
    private final int selectedPosition;

    public MenuSelectorBottomSheetFragment(List<OrderingMenu> menus, int selectedPosition) {
        super();
        this.menus = menus;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so both @Inject fields are set before onViewCreated builds the
        // adapter.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_selector_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() is already set when onViewCreated runs, so the lookup can succeed. A layout
        // without this id gives null here and a NullPointerException on the next call.
        RecyclerView fragment_menu_selector_bottom_sheet_menu_rv = (RecyclerView) findViewCached(R.id.fragment_menu_selector_bottom_sheet_menu_rv);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        fragment_menu_selector_bottom_sheet_menu_rv.setHasFixedSize(true);
        Context context = fragment_menu_selector_bottom_sheet_menu_rv.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        fragment_menu_selector_bottom_sheet_menu_rv.setLayoutManager(layoutManager);
        fragment_menu_selector_bottom_sheet_menu_rv.setAdapter(new MenuSelectorAdapter(this.menus, this.menuSelectorListener, this.selectedPosition));
    }

    @Override
    public int getTheme() {
        // The theme comes from the shared module's R class, not the ordering module's R.
        return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onIndexChanged(int position) {
        // The position is passed unchanged to selectTab, and the sheet is dismissed after it.
        this.orderingActivityInterface.selectTab(position);
        this.dismiss();
    }

    /**
     * Same rules as BasketErrorDialogFragment.findViewCached: null while there is no view,
     * otherwise a lookup cached by id.
     */
    @Override
    public View findViewCached(int id) {
        if(this.viewCache12 == null) {
            this.viewCache12 = new HashMap();
        }

        View view = (View)this.viewCache12.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }
    
            view = root.findViewById(id);
            this.viewCache12.put(Integer.valueOf(id), view);
        }

        return view;
    }
    
    @Override
    public void clearViewCache() {
        if(this.viewCache12 != null) {
            this.viewCache12.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the view is torn down so a recreated view is not served stale
        // entries.
        this.clearViewCache();
    }
}
