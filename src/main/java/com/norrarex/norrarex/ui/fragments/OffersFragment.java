/*
 * Shows a vertical list of in-app purchase offers that arrive through the fragment's arguments.
 * Companion.newInstance puts the offers list and a ticket flag into a Bundle; onCreate injects
 * dependencies, reads both back and hands them to the presenter through setOffers. onViewCreated
 * then asks the presenter to loadOffers, and showOffers binds a given list to the view_all_rv
 * RecyclerView through the single PurchaseAdapter built in the constructor. onResume reports a
 * view to the presenter on every resume, and all view lookups go through an id cache that
 * onDestroyView empties.
 */
package com.norrarex.norrarex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.presenter.offers.OffersContracts;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.ui.adapters.PurchaseAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OffersFragment extends PublishLifecycleFragment implements OffersContracts.OffersView, ViewEventsSource {
   /**
    * Maps view ids to views already found; stays null until the first lookup and is cleared when
    * the view is destroyed, so a recreated layout is searched again.
    */
   private HashMap _$_findViewCache;
   @Inject
   public Navigator appService;
   @Inject
   public OffersContracts.OffersPresenter presenter;
   /**
    * Created once in the constructor; events() returns this same subject on every call, so all
    * subscribers share one stream.
    */
   private final PublishSubject<ShareVoucherEventBase> offersSubject;
   private final PurchaseAdapter offersAdapter;
   public static final OffersFragment.Companion Companion = new OffersFragment.Companion((DefaultConstructorMarker)null);

   @Override
   public PublishSubject<ShareVoucherEventBase> events() {
      return this.offersSubject;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate and before the presenter is read below, so the
      // presenter field is already set when setOffers is called.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
      OffersContracts.OffersPresenter offersPresenter = this.presenter;
      if (offersPresenter == null) {
         // Throws if injection left the presenter null, so setOffers is never reached with a
         // missing presenter.
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      Bundle arguments = this.getArguments();
      ArrayList offersArgument;
      List offers;
      // With no arguments or no "extra_offers" entry, null is passed to setOffers; otherwise the
      // list is copied into a read-only Kotlin list.
      if (arguments != null && (offersArgument = arguments.getParcelableArrayList("extra_offers")) != null) {
         offers = kotlin.collections.CollectionsKt.toList(offersArgument);
      } else {
         offers = null;
      }

      Bundle ticketArguments = this.getArguments();
      // The ticket flag falls back to false both when there are no arguments and when the key is
      // absent.
      offersPresenter.setOffers(offers, ticketArguments != null ? ticketArguments.getBoolean("extra_is_ticket", false) : false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      OffersContracts.OffersPresenter offersPresenter = this.presenter;
      if (offersPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      // Loading is started only once the view exists, because showOffers needs view_all_rv to be
      // findable.
      offersPresenter.loadOffers();
   }

   @Override
   public void onResume() {
      super.onResume();
      OffersContracts.OffersPresenter offersPresenter = this.presenter;
      if (offersPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      // Runs on every resume, so coming back to this fragment reports the view again.
      offersPresenter.trackOffersView();
   }

   @Override
   public void showOffers(List<InAppPurchase> offers) {
      Intrinsics.checkParameterIsNotNull(offers, "offers");
      // If this runs while the fragment has no view, the lookup returns null and the not-null
      // check below throws.
      CampaignRecyclerView recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not reversed.
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext(), 1, false)));
      recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      recyclerView.setNestedScrollingEnabled(false);
      ((CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv)).setHasFixedSize(true);
      // The purchases are set on the adapter before it is attached, and initCheckArray runs last,
      // after the adapter is in place.
      this.offersAdapter.setPurchases(offers);
      recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      PurchaseAdapter adapter = this.offersAdapter;
      recyclerView.setAdapter((RecyclerView.Adapter)adapter);
      ((CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv)).initCheckArray();
   }

   // Looks a view up by id once and keeps it for later calls.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Returns null without caching when there is no view, so a later call after the view
         // exists still searches it.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache here keeps views from the destroyed layout from being returned after
      // the view is recreated.
      this._$_clearFindViewByIdCache();
   }

   public OffersFragment() {
      PublishSubject<ShareVoucherEventBase> subject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      this.offersSubject = subject;
      this.offersAdapter = new PurchaseAdapter(this);
   }

   public static final class Companion {
      /**
       * The list is cast to ArrayList to be stored as a Parcelable list, so passing any other List
       * type throws ClassCastException.
       */
      public final OffersFragment newInstance(boolean isTicket, List<InAppPurchase> offers) {
         Intrinsics.checkParameterIsNotNull(offers, "offers");
         OffersFragment offersFragment = new OffersFragment();
         Bundle args = new Bundle();
         args.putParcelableArrayList("extra_offers", (ArrayList)offers);
         args.putBoolean("extra_is_ticket", isTicket);
         offersFragment.setArguments(args);
         return offersFragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
