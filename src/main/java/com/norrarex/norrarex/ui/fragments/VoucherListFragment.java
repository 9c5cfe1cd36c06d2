/*
 * Shows one retailer's vouchers and the dialogs and empty states around them, as the view side of
 * a presenter. onViewCreated builds the adapter, reads the retailer id from the arguments, and
 * sets up a two-column grid or a vertical list depending on app config. Only then does it ask the
 * presenter to load vouchers; the remaining callbacks fill the list, show an empty state, open
 * share or opt-in dialogs, or report errors. Dialog buttons call back into the presenter or send a
 * share message with analytics. View lookups go through findViewCached, whose cache is emptied in
 * onDestroyView, and the presenter is disposed in onStop.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.voucheroffers.VoucherOffersContract;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.adapters.CardListAdapter;
import com.norrarex.norrarex.ui.adapters.VoucherItem;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.utils.ShareVoucherKt;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Voucher list for one retailer. It shows vouchers in a grid or a single column, an empty state or
 * an opt-in prompt, and share dialogs. The presenter drives it through VoucherOffersContract.View2.
 */
public final class VoucherListFragment extends PublishLifecycleFragment implements VoucherOffersContract.View2, ViewEventsSource {
   /**
    * Holds the newInstance factory, which stores the retailer id under the key that onViewCreated
    * reads back.
    */
   public static final VoucherListFragment.Companion Companion = new VoucherListFragment.Companion();
   /**
    * Created in onViewCreated, so it is null until the view exists. showVouchers uses it without a
    * check, so it must not run before then.
    */
   public CardListAdapter adapter;
   /**
    * The injected fields are filled by AndroidSupportInjection in onCreate; any use before that
    * finds them null.
    */
   @Inject
   public ScreenAwareTracker analytics;
   @Inject
   public AnalyticsStrings2 analyticsStrings;
   @Inject
   public AppConfigServiceInterface appConfigServiceInterface;
   /**
    * Returned by events(). The adapter receives this fragment as its ViewEventsSource, so this
    * subject is how it reaches share events.
    */
   private final PublishSubject<ShareVoucherEventBase> eventSubject;
   /**
    * Created lazily and maps a view id to the view found for it; see findViewCached.
    */
   private HashMap<Integer, View> viewCache;
   /**
    * Null when the fragment has no arguments, and 0 when arguments exist but lack the key.
    */
   private Integer retailerId;
   @Inject
   public VoucherOffersContract.Presenter presenter;

   public VoucherListFragment() {
      // One subject for the whole lifetime of the fragment, created at construction so events()
      // never returns null.
      PublishSubject<ShareVoucherEventBase> subject = PublishSubject.create();
      this.eventSubject = subject;
   }

   public final VoucherOffersContract.Presenter getPresenter() {
      return this.presenter;
   }

   public final ScreenAwareTracker getAnalytics() {
      return this.analytics;
   }

   public final AnalyticsStrings2 getAnalyticsStrings() {
      return this.analyticsStrings;
   }

   @Override
   public PublishSubject<ShareVoucherEventBase> events() {
      return this.eventSubject;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so the injected fields are set before the rest of
      // the lifecycle runs.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_view_vouchers_alligator, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ViewEventsSource eventsSource = this;
      // The same config flag is read again below to pick the layout manager, so the adapter and
      // the layout agree only if the config does not change in between.
      boolean gridEnabled = this.appConfigServiceInterface.isVoucherGridEnabled();
      this.adapter = new CardListAdapter(eventsSource, gridEnabled);
      Bundle arguments = this.getArguments();
      // For example, newInstance(42) yields 42 here. A fragment created without arguments gets
      // null, and that null is passed on to loadVouchers.
      this.retailerId = arguments != null ? Integer.valueOf(arguments.getInt("extra_retailer_id", 0)) : null;

      // Grid or single-column list depending on the app config
      if (this.appConfigServiceInterface.isVoucherGridEnabled()) {
         CampaignRecyclerView recyclerView = (CampaignRecyclerView)this.findViewCached(R.id.view_all_rv);
         Context context = this.getContext();
         // Grid mode puts two items in each row.
         recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
      } else {
         CampaignRecyclerView recyclerView = (CampaignRecyclerView)this.findViewCached(R.id.view_all_rv);
         Context context = this.getContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      }

      // Every lookup of view_all_rv after the first comes from the cache, so these repeated calls
      // return the same view.
      CampaignRecyclerView recyclerView = (CampaignRecyclerView)this.findViewCached(R.id.view_all_rv);
      recyclerView.setAdapter(this.adapter);
      recyclerView = (CampaignRecyclerView)this.findViewCached(R.id.view_all_rv);
      // Nested scrolling is turned off and the size is declared fixed, so changes in the adapter's
      // contents do not make the list resize itself.
      recyclerView.setNestedScrollingEnabled(false);
      ((CampaignRecyclerView)this.findViewCached(R.id.view_all_rv)).setHasFixedSize(true);
      // Loading starts only after the adapter and layout manager are attached, so any result
      // delivered through showVouchers has a list to land in.
      this.presenter.loadVouchers(this.retailerId);
   }

   @Override
   public void showLoading() {
      this.getProgressBar().show();
   }

   @Override
   public void hideLoading() {
      this.getProgressBar().hide();
   }

   @Override
   public void showConnectivityError() {
      // Delegates to the application companion, handing it this fragment so the offline screen is
      // shown for it.
      YoyoApplication.Companion.showOfflineFragment(this);
   }

   @Override
   public void onVoucherRedeem(Voucher voucher, String link) {
      FragmentManager fragmentManager = this.getFragmentManager();
      // Without a fragment manager, for example when the fragment is not attached, no dialog is
      // shown and nothing else happens.
      if (fragmentManager != null) {
         ModalDialogFragment dialog = new ModalDialogFragment();
         String title = this.getResources().getString(R.string.voucher_share_multi_dialog);

         // Primary action: sends the share message, using the voucher and link captured from the
         // enclosing call.
         final class RedeemVoucherAction extends Lambda implements Function0 {
            RedeemVoucherAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               VoucherListFragment.this.sendShareMessage(voucher.getName(), voucher.getRetailerName(), link);
            }
         }

         // The description is formatted with redemptionsLeft minus one, so a voucher with 3
         // redemptions left shows "2". The secondary button does nothing.
         ModalDialogFragment modal = dialog.withTitle(title)
               .withDescription(Integer.valueOf(R.string.voucher_share_multi_description), String.valueOf(voucher.getRedemptionsLeft() - 1))
               .withImage(R.drawable.ic_share_voucher_multiuse)
               .withButtonText(R.string.voucher_share_first_button)
               .withSecondaryListener(NoOpAction.INSTANCE)
               .withPrimaryListener(new RedeemVoucherAction());
         // The push-type name serves as the tag that identifies this dialog in the fragment
         // manager.
         modal.show(fragmentManager, PushType.MULTI_USE_VOUCHER.name());
      }

   }

   @Override
   public void onVoucherShare(Voucher voucher, String link) {
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         ModalDialogFragment dialog = new ModalDialogFragment();
         String title = this.getResources().getString(R.string.voucher_share_first_dialog);

         // Secondary action: only tells the presenter about the share click. Both buttons notify
         // the presenter, so it hears of the click whichever one is pressed.
         final class ShareVoucherCancelAction extends Lambda implements Function0 {
            ShareVoucherCancelAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               VoucherListFragment.this.getPresenter().onShareVoucherClicked();
            }
         }

         // Primary action: tells the presenter about the click first, then sends the share
         // message.
         final class ShareVoucherShortAction extends Lambda implements Function0 {
            ShareVoucherShortAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               VoucherListFragment.this.getPresenter().onShareVoucherClicked();
               VoucherListFragment.this.sendShareMessage(voucher.getName(), voucher.getRetailerName(), link);
            }
         }

         // Description without arguments, using the default for the second parameter
         ModalDialogFragment modal = dialog.withTitle(title).withDescription(
               Integer.valueOf(R.string.voucher_share_first_description), null)
               .withButtonText(R.string.voucher_share_first_button)
               .withImage(R.drawable.ic_share_voucher_about)
               .withPrimaryListener(new ShareVoucherShortAction())
               .withSecondaryListener(new ShareVoucherCancelAction());
         // Tagged with the onboarding push-type name, unlike the multi-use dialog.
         modal.show(fragmentManager, PushType.SHARE_VOUCHER_ONBOARDING.name());
      }

   }

   /**
    * Logs the share-with-friend analytics message, then hands the name, retailer and link to the
    * share helper together with a context.
    */
   private final void sendShareMessage(String voucherName, String retailerName, String link) {
      this.analytics.trackMessage(this.analyticsStrings.getShareWithFriend());
      ShareVoucherKt.sendShareVoucherMessage(this.requireSafeContext(), voucherName, retailerName, link);
   }

   @Override
   public void showPrivacyTerm(Term term) {
      // The shown event is tracked even when there is no fragment manager and the dialog never
      // appears.
      this.analytics.trackPreferenceModalShown(this.analyticsStrings.getVouchers());
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         ModalDialogFragment dialog = (new ModalDialogFragment()).withDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);
         String title = this.getResources().getString(R.string.user_preference_modal_title);

         // Only records a decline. It is wired as the secondary listener.
         final class PreferenceModalDeclineAction extends Lambda implements Function0 {
            PreferenceModalDeclineAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               VoucherListFragment.this.getAnalytics().trackPreferenceModalSecondaryAction(VoucherListFragment.this.getAnalyticsStrings().getVouchers());
            }
         }

         // Opts the user in. It is wired as the primary listener.
         final class PreferenceModalOptInAction extends Lambda implements Function0 {
            PreferenceModalOptInAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               VoucherListFragment.this.getPresenter().optInFromPreferenceModal();
            }
         }

         // The primary button opts in through the presenter, the secondary button only logs the
         // decline, and cancelling does nothing. The Term supplies the privacy notice shown in the
         // dialog.
         ModalDialogFragment modal = dialog.withTitle(title).withDescription(
               Integer.valueOf(R.string.user_preference_modal_subtitle), null)
               .withImage(R.drawable.ic_user_preferences_modal)
               .withButtonText(R.string.user_preference_modal_button)
               .withPrimaryListener(new PreferenceModalOptInAction())
               .withPrivacyNotice(term)
               .withSecondaryListener(new PreferenceModalDeclineAction())
               .withCancelListener(NoOpMarketingAction.INSTANCE);
         // Tagged with the marketing opt-in push-type name.
         modal.show(fragmentManager, PushType.MARKETING_OPT_IN_VOUCHERS.name());
      }

   }

   @Override
   public void showOptInPrompt() {
      // Shows the empty-state image and texts but hides the opt-in button and privacy link, then
      // sets the plain empty-state strings. The list and the retailer privacy link keep whatever
      // visibility they had.
      ImageView emptyImage = (ImageView)this.findViewCached(R.id.voucher_empty_image);
      ViewExtensionsKt.showView(emptyImage);
      TextView textView = (TextView)this.findViewCached(R.id.voucher_empty_title);
      ViewExtensionsKt.showView(textView);
      textView = (TextView)this.findViewCached(R.id.voucher_empty_subtitle);
      ViewExtensionsKt.showView(textView);
      AppCompatButton emptyButton = (AppCompatButton)this.findViewCached(R.id.voucher_empty_button);
      ViewExtensionsKt.goneView(emptyButton);
      TextView privacyView = (TextView)this.findViewCached(R.id.voucher_empty_privacy);
      ViewExtensionsKt.goneView(privacyView);
      textView = (TextView)this.findViewCached(R.id.voucher_empty_title);
      textView.setText(this.getString(R.string.wallet_empty_title));
      textView = (TextView)this.findViewCached(R.id.voucher_empty_subtitle);
      textView.setText(this.getString(R.string.retailer_voucher_empty_description));
   }

   @Override
   public void showRetailerTerm(Term term) {
      // Shows the full empty state, including the opt-in button and privacy link, and tracks it as
      // a preference prompt shown from the voucher list empty state.
      ImageView emptyImage = (ImageView)this.findViewCached(R.id.voucher_empty_image);
      ViewExtensionsKt.showView(emptyImage);
      TextView textView = (TextView)this.findViewCached(R.id.voucher_empty_title);
      ViewExtensionsKt.showView(textView);
      textView = (TextView)this.findViewCached(R.id.voucher_empty_subtitle);
      ViewExtensionsKt.showView(textView);
      AppCompatButton emptyButton = (AppCompatButton)this.findViewCached(R.id.voucher_empty_button);
      ViewExtensionsKt.showView(emptyButton);
      TextView privacyView = (TextView)this.findViewCached(R.id.voucher_empty_privacy);
      ViewExtensionsKt.showView(privacyView);
      this.analytics.trackPreferenceModalShown(this.analyticsStrings.getVoucherListEmptyState());
      textView = (TextView)this.findViewCached(R.id.voucher_empty_title);
      textView.setText(this.getString(R.string.wallet_empty_notify_title));
      textView = (TextView)this.findViewCached(R.id.voucher_empty_subtitle);
      textView.setText(this.getString(R.string.wallet_empty_notify_description));
      ((AppCompatButton)this.findViewCached(R.id.voucher_empty_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Logs the privacy-notice press first, then leaves the opt-in itself to the presenter.
            AnalyticsTracker.AnalyticsTrackerDefaults.privacyNoticePressed(VoucherListFragment.this.getAnalytics(),
                  VoucherListFragment.this.getAnalyticsStrings().getVoucherListEmptyState(), false, 2, null);
            VoucherListFragment.this.getPresenter().onOptInClicked();
         }
      });
      privacyView = (TextView)this.findViewCached(R.id.voucher_empty_privacy);
      // Underlines the whole text so it reads as a link; the retailer link below gets the same
      // treatment.
      TextViewKt.underlineFullText(privacyView);
      ((TextView)this.findViewCached(R.id.voucher_empty_privacy)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // openUrl yields an arrow result. getOrElse passes any failure to
            // DisplayErrorFunction, which forwards it to showError, so a failure to open the link
            // becomes an on-screen error rather than an exception.
            Context context = VoucherListFragment.this.requireContext();
            String link = VoucherListFragment.this.getString(R.string.register_transparency_statement_link);
            // Failures to open the link are reported through displayErrorMessage
            arrow.core.TryKt.getOrElse((arrow.Kind)ContextExtensionsKt.openUrl(context, link),
                  new DisplayErrorFunction(VoucherListFragment.this));
         }
      });
      // With a term, the retailer privacy link shows the retailer's name and opens its highlighted
      // link. Without a term, that view is hidden.
      if (term != null) {
         AppCompatTextView retailerPrivacy = (AppCompatTextView)this.findViewCached(R.id.voucher_empty_retailer_privacy);
         retailerPrivacy.setText(retailerPrivacy.getResources().getString(R.string.terms_retailer_privacy_notice, term.getRetailerName()));
         TextViewKt.underlineFullText(retailerPrivacy);
         ViewExtensionsKt.showView(retailerPrivacy);
         retailerPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               // Only the first highlighted link is opened; if the list is empty, the tap does
               // nothing.
               TermsLink link = CollectionsKt.firstOrNull(term.getHighlighted());
               if (link != null) {
                  Context context = VoucherListFragment.this.requireContext();
                  arrow.core.TryKt.getOrElse((arrow.Kind)ContextExtensionsKt.openUrl(context, link.getUrl()),
                        new DisplayErrorFunction(VoucherListFragment.this));
               }
            }
         });
      } else {
         AppCompatTextView retailerPrivacy = (AppCompatTextView)this.findViewCached(R.id.voucher_empty_retailer_privacy);
         ViewExtensionsKt.goneView(retailerPrivacy);
      }

   }

   @Override
   public void showVouchers(List<Voucher> vouchers, boolean enabled) {
      // Shows the list and hides the empty-state image, texts, button and privacy link. The
      // retailer privacy link is not touched here.
      CampaignRecyclerView recyclerView = (CampaignRecyclerView)this.findViewCached(R.id.view_all_rv);
      ViewExtensionsKt.showView(recyclerView);
      ImageView emptyImage = (ImageView)this.findViewCached(R.id.voucher_empty_image);
      ViewExtensionsKt.goneView(emptyImage);
      TextView textView = (TextView)this.findViewCached(R.id.voucher_empty_title);
      ViewExtensionsKt.goneView(textView);
      textView = (TextView)this.findViewCached(R.id.voucher_empty_subtitle);
      ViewExtensionsKt.goneView(textView);
      AppCompatButton emptyButton = (AppCompatButton)this.findViewCached(R.id.voucher_empty_button);
      ViewExtensionsKt.goneView(emptyButton);
      TextView privacyView = (TextView)this.findViewCached(R.id.voucher_empty_privacy);
      ViewExtensionsKt.goneView(privacyView);
      // A null list leaves the adapter's items unchanged. Otherwise each voucher is wrapped with
      // the same flag, so three vouchers and false give three items, all carrying false.
      if (vouchers != null) {
         Iterable<Voucher> iterable = vouchers;
         // The capacity is the list's size; 10 is only the fallback for iterables that are not
         // collections.
         Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

         for (Voucher voucher : iterable) {
            collection.add(new VoucherItem(voucher, enabled));
         }

         List items = (List)collection;
         this.adapter.setItems(items);
      }

   }

   // Cached view lookups, cleared when the view is destroyed
   @Override
   public View findViewCached(int id) {
      // The map is created on first use.
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      // On a miss with no root view, null is returned and nothing is cached. On a miss with a
      // root, whatever findViewById returns is stored, even null; a null entry reads as a miss
      // next time, so it is looked up again.
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void clearViews() {
      // The map is emptied rather than dropped, so lookups after the view is recreated go back to
      // findViewById instead of returning views from the destroyed layout.
      HashMap<Integer, View> cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Tracked on every resume, so returning to the screen counts as another view.
      this.analytics.trackScreenView(this.analyticsStrings.getYourVouchers());
   }

   @Override
   public void showError(Throwable error) {
      // Uses the shared helper on the view interface, which receives this fragment as the view.
      VoucherOffersContract.View2.ViewHelper.showError(this, error);
   }

   @Override
   public void onStop() {
      super.onStop();
      // Presenter work is disposed each time the fragment stops. Nothing here restarts it on
      // resume; only onViewCreated calls loadVouchers.
      this.presenter.dispose();
   }

   @Override
   public void showMessage(String errorMessage) {
      // The snackbar is anchored to the list view, from which it finds a parent to attach to, and
      // it needs that view to exist.
      Snackbar.make((CampaignRecyclerView)this.findViewCached(R.id.view_all_rv), errorMessage, Snackbar.LENGTH_LONG).show();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super, so a recreated view starts with an empty cache instead of stale views.
      this.clearViews();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Puts the id under "extra_retailer_id", the same key onViewCreated reads, with 0 as its
       * default.
       */
      public final VoucherListFragment newInstance(int retailerId) {
         VoucherListFragment fragment = new VoucherListFragment();
         Bundle arguments = new Bundle();
         arguments.putInt("extra_retailer_id", retailerId);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
