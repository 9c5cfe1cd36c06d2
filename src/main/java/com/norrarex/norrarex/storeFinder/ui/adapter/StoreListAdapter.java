/*
 * Shows a list of outlets in one of two row styles and keeps a full copy, so the list can be
 * narrowed to one outlet and back. With no menu type, every row is a store row bound with the
 * ordering flag and this adapter as click handler, which forwards clicks to the fragment listener.
 * With a menu type, every row is an outlet row bound with the selected position, the menu type and
 * that listener. showStores must run before any click or outlet-row bind, since both throw while
 * the listener is unset.
 */
package com.norrarex.norrarex.storeFinder.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.storeFinder.ui.outlets.OutletPresenter;
import com.norrarex.norrarex.storeFinder.ui.outlets.OutletViewHolder;
import com.norrarex.norrarex.storeFinder.ui.outlets.StoreViewHolder;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OutletClickListener {
   /**
    * Starts at -1 until setSelectedPosition is called; only outlet rows receive it.
    */
   private int selectedPosition;
   private final boolean allowOrdering;
   private final ArrayList<Outlet> stores;
   /**
    * The full list from the last showStores, which filterById uses to undo an earlier filter.
    */
   private final ArrayList<Outlet> storesBackup;
   private MenuType menuType;
   private StoreListListener fragmentInterface;
   private boolean filtered;

   public StoreListAdapter(boolean allowOrdering) {
      this.allowOrdering = allowOrdering;
      this.stores = new ArrayList();
      this.storesBackup = new ArrayList();
      this.selectedPosition = -1;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
      RecyclerView.ViewHolder viewHolder;
      View view;
      if(viewType == 1) {
         view = ViewGroupExtensionsKt.inflateView(viewGroup, R.layout.view_item_store_list);
         viewHolder = (RecyclerView.ViewHolder)(new StoreViewHolder(view));
      } else {
         view = ViewGroupExtensionsKt.inflateView(viewGroup, R.layout.outlet_selector_ordering_item_view);
         viewHolder = (RecyclerView.ViewHolder)(new OutletViewHolder(view));
      }

      return viewHolder;
   }

   @Override
   public int getItemViewType(int position) {
      // The style depends only on menuType, so all rows share one type.
      return this.menuType == null?1:2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      if(this.getItemViewType(position) == 1) {
         ((StoreViewHolder)holder).getPresenter().bindStore(this.stores.get(position), this.allowOrdering, position, this);
      } else {
         MenuType menuType = this.menuType;
         if(menuType != null) {
            OutletPresenter presenter = ((OutletViewHolder)holder).getPresenter();
            StoreListListener listener = this.fragmentInterface;
            if(listener == null) {
               Intrinsics.throwUninitializedPropertyAccessException("findStoreFragmentInterface");
            }
            presenter.bindOutlet(this.stores.get(position), position, this.selectedPosition, menuType, listener);
         }
      }

   }

   @Override
   public int getItemCount() {
      return this.stores.size();
   }

   public final void showStores(List<Outlet> outList, MenuType menuType, StoreListListener findStoreFragmentInterface) {
      Intrinsics.checkParameterIsNotNull(outList, "outlets");
      Intrinsics.checkParameterIsNotNull(findStoreFragmentInterface, "findStoreFragmentInterface");
      this.clearStores();
      // clearStores has just emptied stores, so this always refills the backup with outList.
      if(this.stores.isEmpty()) {
         this.storesBackup.addAll(outList);
      }

      this.stores.addAll(outList);
      this.menuType = menuType;
      this.notifyDataSetChanged();
      this.fragmentInterface = findStoreFragmentInterface;
   }

   private final void clearStores() {
      this.stores.clear();
      this.storesBackup.clear();
   }

   /**
    * Does not call notifyDataSetChanged, so the displayed list is not redrawn until something else
    * notifies.
    */
   public final void replaceStores(List<Outlet> outList) {
      Intrinsics.checkParameterIsNotNull(outList, "outlets");
      this.stores.clear();
      this.stores.addAll(outList);
   }

   private final void restoreStores() {
      // With no backup, stores is left as it is and filtered keeps its value.
      if(!this.storesBackup.isEmpty()) {
         this.replaceStores(this.storesBackup);
         this.filtered = false;
      }

   }

   public final void filterById(long id) {
      // Restoring first makes each filter start from the full list. With outlets 4, 7 and 9,
      // filterById(7) leaves [7], and a later filterById(9) leaves [9] rather than nothing. If no
      // outlet matches, the list is left empty.
      this.restoreStores();
      Collection matching = new ArrayList();
      Iterator iterator = ((Iterable)this.stores).iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Outlet outlet = (Outlet)element;
         if(outlet.getId() == id) {
            matching.add(element);
         }
      }

      List filteredList = (List)matching;
      this.replaceStores(filteredList);
      this.filtered = true;
   }

   /**
    * The value is only stored; outlet rows see it on their next bind.
    */
   public final void setSelectedPosition(int i) {
      this.selectedPosition = i;
   }

   @Override
   public void onOutletClicked(Outlet outlet) {
      Intrinsics.checkParameterIsNotNull(outlet, "outlet");
      StoreListListener listener = this.fragmentInterface;
      if(listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("findStoreFragmentInterface");
      }

      listener.onOutletClicked(outlet);
   }
}
