/*
 * Shows one retailer's banners in a vertical list. newInstance stores the retailer id in the
 * arguments, and onCreate only injects dependencies. onViewCreated builds a BannerAdapter from a
 * feature flag in AppConfigService2, sets a layout manager and asks the presenter to loadBanner
 * for that id. showBanners attaches the adapter and gives it the list, and onStop calls dispose on
 * the presenter. View lookups share an id cache that onDestroyView empties.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.banners.BannerContract;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.adapters.BannerAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerBannersFragment extends PublishLifecycleFragment implements BannerContract.BannerView, ViewEventsSource {
   private HashMap _$_findViewCache;
   @Inject
   public AppConfigService2 appConfigService;
   @Inject
   public BannerContract.BannerPresenterContract presenter;
   /**
    * Null until onViewCreated runs; showBanners throws if it is called before then.
    */
   public BannerAdapter retailerBannerAdapter;
   public static final RetailerBannersFragment.Companion Companion = new RetailerBannersFragment.Companion((DefaultConstructorMarker)null);

   @Override
   public PublishSubject<ShareVoucherEventBase> events() {
      // The not-null check applies to the field, which is set once with the instance, so every
      // call returns the same subject.
      PublishSubject<ShareVoucherEventBase> subject = this.eventsSubject;
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      return subject;
   }

   private final PublishSubject<ShareVoucherEventBase> eventsSubject = PublishSubject.create();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection must come first so appConfigService and presenter are set before onViewCreated
      // reads them.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…igator, container, false)");
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Bundle arguments = this.getArguments();
      Integer retailerId;
      if (arguments != null) {
         // getInt returns 0 when the key is missing, so the id is null only when there is no
         // arguments Bundle at all; an empty Bundle leads to loadBanner(0).
         retailerId = arguments.getInt("extra_retailer_id");
      } else {
         retailerId = null;
      }

      ViewEventsSource viewEventsSource = this;
      AppConfigService2 configService = this.appConfigService;
      if (configService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
      }

      // The flag is read once for each view creation and fixed into the adapter built on the next
      // line.
      boolean isEnabled = configService.isFeatureEnabled();
      // A new adapter replaces the previous one each time the view is recreated.
      this.retailerBannerAdapter = new BannerAdapter(viewEventsSource, isEnabled, true);
      CampaignRecyclerView recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      Context context = this.requireSafeContext();
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)));
      // Without arguments nothing is loaded, and the list stays empty.
      if (retailerId != null) {
         int id = ((Number)retailerId).intValue();
         BannerContract.BannerPresenterContract bannerPresenter = this.presenter;
         if (bannerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         }

         bannerPresenter.loadBanner(id);
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      BannerContract.BannerPresenterContract bannerPresenter = this.presenter;
      if (bannerPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      // Runs on every stop. loadBanner is called only from onViewCreated, so after a stop and
      // start that keep the same view, no new load is started until the view is rebuilt.
      bannerPresenter.dispose();
   }

   @Override
   public void showBanners(List<? extends BannerItem> bannerList) {
      Intrinsics.checkParameterIsNotNull(bannerList, "bannerList");
      // The layout manager set in onViewCreated is replaced here by a new vertical one; unlike
      // OffersFragment, the adapter is attached before its data is set.
      CampaignRecyclerView recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.requireSafeContext(), 1, false)));
      recyclerView = (CampaignRecyclerView)this._$_findCachedViewById(R.id.view_all_rv);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view_all_rv");
      BannerAdapter adapter = this.retailerBannerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("retailerbannerAdapter");
      }

      recyclerView.setAdapter((RecyclerView.Adapter)adapter);
      adapter = this.retailerBannerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("retailerbannerAdapter");
      }

      adapter.setBanners(bannerList);
   }

   // Looks a view up by id once and keeps it for later calls.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Without a view nothing is cached, so a later call can still find the view.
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
      // Emptying the cache after the view is destroyed stops stale views from being reused once a
      // new layout is inflated.
      this._$_clearFindViewByIdCache();
   }

   public static final class Companion {
      /**
       * The id is the only argument; onViewCreated reads it back under the same key.
       */
      public final RetailerBannersFragment newInstance(int retailerId) {
         RetailerBannersFragment retailerBannersFragment = new RetailerBannersFragment();
         Bundle args = new Bundle();
         args.putInt("extra_retailer_id", retailerId);
         retailerBannersFragment.setArguments(args);
         return retailerBannersFragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
