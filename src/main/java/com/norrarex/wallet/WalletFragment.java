/*
 * Hosts the wallet screen: a ViewPager of tabs whose order depends on the cards-mode flag, count
 * badges on the second tab and the launcher icon, and voucher and opt-in dialogs. Dagger injects
 * the presenter and services in onCreate. onViewCreated wires the toolbar, adapter, tabs and page
 * listener, then starts the presenter's count subscription. The presenter calls back through the
 * WalletView and VoucherView methods for counts, vouchers, loading, errors and terms. onStart
 * applies launch arguments and registers with the message receiver, and onStop disposes the
 * presenter and unregisters; outside cards mode, onResume raises screen brightness and onPause
 * restores the saved value.
 */
package com.norrarex.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.app.receivers.VoucherView;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.ui.views.PostTransactionDialog;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class WalletFragment extends PublishLifecycleFragment implements WalletView, VoucherView, HasSupportFragmentInjector {
   @Inject
   public WalletPresenter presenter;
   @Inject
   public AnalyticsTracker analytics;
   @Inject
   public AnalyticsStrings2 analyticsStringValue;
   @Inject
   public MessageReceiver messageReceiver;
   @Inject
   public AppConfigService2 appConfigService;
   @Inject
   public ExperimentService experimentService;
   @Inject
   public WalletNavigator walletTabListener;
   @Inject
   public DispatchingAndroidInjector<Fragment> fragmentInjector;
   /**
    * Set in onViewCreated, which runs before onStart, so handleArguments and moveToVoucher can
    * reach it.
    */
   private WalletPagerAdapter adapter;
   /**
    * Lazily created map from view id to the View found under the fragment's root; clearViews
    * empties it.
    */
   private HashMap viewCache;
   /**
    * Holds the window brightness captured in onResume so onPause can put it back; stays 0.5 until
    * the first capture.
    */
   private float statusBarAlpha = 0.5F;
   public static final WalletFragment.Companion Companion = new WalletFragment.Companion(null);

   /**
    * Static accessors let the brightness lambdas in onResume and onPause read and write the
    * private field.
    */
   public static final float getStatusBarAlpha(WalletFragment fragment) {
      return fragment.statusBarAlpha;
   }

   public static final void setStatusBarAlpha(WalletFragment fragment, float alpha) {
      fragment.statusBarAlpha = alpha;
   }

   /**
    * Accessors through which the anonymous listeners below reach the injected fields.
    */
   public final WalletPresenter getPresenter$wallet_release() {
      return this.presenter;
   }

   public final AnalyticsTracker getAnalytics$wallet_release() {
      return this.analytics;
   }

   public final AnalyticsStrings2 getAnalyticsStringValue$wallet_release() {
      return this.analyticsStringValue;
   }

   public final AppConfigService2 getAppConfigService$wallet_release() {
      return this.appConfigService;
   }

   public final ExperimentService getExperimentService$wallet_release() {
      return this.experimentService;
   }

   public final WalletNavigator getWalletTabListener$wallet_release() {
      return this.walletTabListener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate so the presenter, services and navigator are set
      // before any later lifecycle step uses them.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_wallet, container, false);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity fragmentActivity = this.getActivity();
      // Falls back to null when the host is not an AppCompatActivity, which skips the toolbar
      // setup.
      if(!(fragmentActivity instanceof AppCompatActivity)) {
         fragmentActivity = null;
      }

      AppCompatActivity activity = (AppCompatActivity)fragmentActivity;
      if(activity != null) {
         // The toolbar is looked up in the activity's hierarchy, not through the fragment's view
         // cache.
         activity.setSupportActionBar((Toolbar)activity.findViewById(R.id.wallet_toolbar));
         ActionBar supportActionBar = activity.getSupportActionBar();
         if(supportActionBar != null) {
            // The title is shown only when the wallet is not the root screen.
            supportActionBar.setDisplayShowTitleEnabled(!this.appConfigService.isRootScreen());
         }
      }

      FragmentManager childFragmentManager = this.getChildFragmentManager();
      boolean cardsMode = this.appConfigService.isCardsMode();
      // The pager content depends on cardsMode, which also decides the voucher tab index: 0 in
      // cards mode, 1 otherwise.
      this.adapter = new WalletPagerAdapter(childFragmentManager, cardsMode);
      WalletPagerAdapter pagerAdapter = this.adapter;
      ViewPager viewPager = (ViewPager)this.findViewCached(R.id.wallet_viewpager);
      // Titles are loaded with the pager before it receives the adapter, and the TabLayout is
      // bound only after the adapter is set.
      pagerAdapter.loadTitles(viewPager);
      ((ViewPager)this.findViewCached(R.id.wallet_viewpager)).setAdapter(this.adapter);
      ((TabLayout)this.findViewCached(R.id.wallet_tab)).setupWithViewPager((ViewPager)this.findViewCached(R.id.wallet_viewpager));
      ((ViewPager)this.findViewCached(R.id.wallet_viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // In cards mode, page 0 calls onDismiss on the navigator and any other page calls
            // onRetry. Otherwise only page 1, the voucher tab, reacts: it tracks the voucher
            // carousel screen and, when badge counts are enabled, saves the opt-in time. Page 0
            // and pages past 1 do nothing.
            if(position == 0 && WalletFragment.this.getAppConfigService$wallet_release().isCardsMode()) {
               WalletFragment.this.getWalletTabListener$wallet_release().onDismiss();
            } else if(position != 0 && WalletFragment.this.getAppConfigService$wallet_release().isCardsMode()) {
               WalletFragment.this.getWalletTabListener$wallet_release().onRetry();
            } else if(position == 1 && !WalletFragment.this.getAppConfigService$wallet_release().isCardsMode()) {
               WalletFragment.this.getAnalytics$wallet_release().trackScreenY(WalletFragment.this.getAnalyticsStringValue$wallet_release().getVoucherCarousel());
               if(WalletFragment.this.getExperimentService$wallet_release().isBadgeCountEnabled()) {
                  WalletFragment.this.getPresenter$wallet_release().saveOptInTime();
               }
            }

         }
      });
      // Starts the count updates that arrive through showCompetitionCount and showVoucherCount;
      // presenter.dispose in onStop ends them.
      this.presenter.subscribeToCounts();
      // Exactly one of logo and text title is visible: the logo with the title gone when the flag
      // is on, the reverse otherwise.
      if(this.appConfigService.isYoyoLogoEnabled()) {
         AppCompatImageView logo = (AppCompatImageView)this.findViewCached(R.id.wallet_my_yoyo);
         Context context = logo.getContext();
         logo.setImageDrawable(ContextExtensionsKt.getDrawableCompat2(context, R.drawable.ic_yoyo_wallet_yoyo));
         ViewExtensionsKt.showView(logo);
         TextView title = (TextView)this.findViewCached(R.id.wallet_title);
         ViewExtensionsKt.goneView(title);
      } else {
         AppCompatImageView logo = (AppCompatImageView)this.findViewCached(R.id.wallet_my_yoyo);
         ViewExtensionsKt.goneView(logo);
         TextView title = (TextView)this.findViewCached(R.id.wallet_title);
         ViewExtensionsKt.showView(title);
      }
   }

   @Override
   public void showCompetitionCount(int count) {
      // Tab 1 may lack a custom view, in which case there is no badge to hide and only the
      // launcher icon is updated.
      TabLayout.Tab tab = ((TabLayout)this.findViewCached(R.id.wallet_tab)).getTabAt(1);
      View customView;
      TextView badge;
      if(tab != null && (customView = tab.getCustomView()) != null) {
         badge = (TextView)customView.findViewById(R.id.wallet_tab_badge);
      } else {
         badge = null;
      }

      if(badge != null) {
         ViewExtensionsKt.goneView(badge);
      }

      // A positive count goes to the launcher icon badge, while zero or a negative count removes
      // it: 3 shows 3, 0 clears it.
      if(count > 0) {
         ShortcutBadger.applyCount(this.requireSafeContext(), count);
      } else {
         ShortcutBadger.removeCount(this.requireSafeContext());
      }

   }

   @Override
   public void showVoucherCount(int voucherCount, int badgeCount) {
      TabLayout.Tab tab = ((TabLayout)this.findViewCached(R.id.wallet_tab)).getTabAt(1);
      View customView;
      TextView badge;
      if(tab != null && (customView = tab.getCustomView()) != null) {
         badge = (TextView)customView.findViewById(R.id.wallet_tab_badge);
      } else {
         badge = null;
      }

      if(badge != null) {
         ViewExtensionsKt.showView(badge);
         // The tab text is capped at two characters: 9 shows "9", 12 shows "9+".
         badge.setText(voucherCount > 9?"9+":String.valueOf(voucherCount));
      }

      // The launcher badge uses badgeCount, independent of the tab's voucherCount, and is applied
      // even when it is 0.
      ShortcutBadger.applyCount(this.requireSafeContext(), badgeCount);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Arguments are applied on every start, not only the first, for as long as the fragment
      // holds them.
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         this.handleArguments(arguments);
      }

      // Paired with the null registration in onStop, so pushes reach this view only while it is
      // started.
      this.messageReceiver.registerVoucherView(this);
      this.analytics.trackScreenY(this.analyticsStringValue.getBottomNavWallet());
   }

   @Override
   public void onResume() {
      super.onResume();
      boolean cardsMode = this.appConfigService.isCardsMode();
      // Brightness is adjusted only outside cards mode; onPause checks the same flag.
      if(!cardsMode) {
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            Window window = activity.getWindow();
            if(window != null) {
               // Remembers the current brightness and keeps the screen at least at 80%.
               WindowUtils.setScreenBrightness(window, new Function1() {
                  @Override
                  public Object invoke(Object brightness) {
                     return Float.valueOf(this.invoke(((Number)brightness).floatValue()));
                  }

                  // Saves the incoming brightness and returns the value to apply: 0.3 is saved and
                  // raised to 0.8, while 0.9 is saved and kept.
                  public final float invoke(float brightness) {
                     WalletFragment.setStatusBarAlpha(WalletFragment.this, brightness);
                     return Math.max(0.8F, brightness);
                  }
               });
            }
         }
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      boolean cardsMode = this.appConfigService.isCardsMode();
      if(!cardsMode) {
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            Window window = activity.getWindow();
            if(window != null) {
               // Restores the brightness remembered in onResume.
               WindowUtils.setScreenBrightness(window, new Function1() {
                  @Override
                  public Object invoke(Object brightness) {
                     return Float.valueOf(this.invoke(((Number)brightness).floatValue()));
                  }

                  // Ignores the current brightness and returns the value saved by onResume, or the
                  // 0.5 default if none was saved.
                  public final float invoke(float brightness) {
                     return WalletFragment.getStatusBarAlpha(WalletFragment.this);
                  }
               });
            }
         }
      }

   }

   /**
    * Only the first matching key acts. shift_to_vouchers switches to the voucher tab; otherwise
    * voucher_transition reloads vouchers; otherwise move_to_voucher moves to that voucher id.
    */
   private final void handleArguments(Bundle arguments) {
      if(arguments.getBoolean("shift_to_vouchers", false)) {
         ViewPager viewPager = (ViewPager)this.findViewCached(R.id.wallet_viewpager);
         // The voucher tab is index 0 in cards mode and 1 otherwise, matching moveToVoucher.
         viewPager.setCurrentItem(this.appConfigService.isCardsMode()?0:1);
      } else if(arguments.getBoolean("voucher_transition", false)) {
         this.presenter.loadVouchers();
      } else {
         // containsKey is checked first because getLong returns 0 for a missing key, which could
         // not be told apart from a real id of 0.
         boolean hasVoucherId = arguments.containsKey("move_to_voucher");
         if(hasVoucherId) {
            long voucherId = arguments.getLong("move_to_voucher");
            this.moveToVoucher(voucherId);
         }
      }

   }

   /**
    * Selects the voucher tab, then hands the id to the adapter.
    */
   private final void moveToVoucher(long voucherId) {
      ViewPager viewPager = (ViewPager)this.findViewCached(R.id.wallet_viewpager);
      viewPager.setCurrentItem(!this.appConfigService.isCardsMode()?1:0);
      this.adapter.setVoucherId(voucherId);
   }

   @Override
   public void onStop() {
      super.onStop();
      // Ends the presenter's subscriptions, including the counts started in onViewCreated or
      // showVouchers.
      this.presenter.dispose();
      this.messageReceiver.registerVoucherView((VoucherView)null);
   }

   @Override
   public void showOptInPrompt(Date date) {
      PostTransactionDialog dialog = new PostTransactionDialog();
      Bundle bundle = new Bundle();
      bundle.putSerializable("post_transaction_extra", date);
      dialog.setArguments(bundle);
      FragmentManager fragmentManager = this.getFragmentManager();
      if(fragmentManager != null) {
         dialog.show(fragmentManager, "post_transaction_dialog");
      }

   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return this.fragmentInjector;
   }

   @Override
   public void showVouchers(List<Voucher> voucherList) {
      // The only effect of receiving vouchers here is restarting the count subscription.
      this.presenter.subscribeToCounts();
   }

   @Override
   public void showExpiryDate(Date date) {
      // Hands the expiry date to the presenter's opt-in check.
      this.presenter.checkDateForOptIn(date);
   }

   public void showVoucher2(Voucher voucher) {
      // Opens the detailed voucher screen with the voucher under the retailer_voucher extra.
      this.startActivity((new Intent(this.getActivity(), DetailedVoucherAlligatorActivity.class)).putExtra("retailer_voucher", voucher));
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
   public void showMessage(String errorMessage) {
      CoordinatorLayout root = (CoordinatorLayout)this.findViewCached(R.id.wallet_root);
      // Shows the message in a snackbar anchored on the root CoordinatorLayout.
      ViewExtensionsKt.showSnackbar(root, errorMessage, 0, null, null, 14, null);
   }

   @Override
   public void showVoucher(Voucher voucher) {
      // The presenter's voucher transition and a voucher push both open the voucher.
      showVoucher2(voucher);
   }

   @Override
   public void showError(Throwable error) {
      // Delegates to the default error handling in WalletView.WalletViewDefaults.
      WalletView.WalletViewDefaults.showError(this, error);
   }

   @Override
   public void showTerm(Term privacyNotice) {
      // The first-transaction screen is tracked once when the dialog is built and again through
      // trackScreenL if the user takes the secondary action.
      this.analytics.trackScreenM(this.analyticsStringValue.getFirstTransaction());
      FragmentManager fragmentManager = this.getFragmentManager();
      if(fragmentManager != null) {
         ModalDialogFragment dialog = (new ModalDialogFragment()).withDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);
         String title = this.getResources().getString(R.string.user_preference_ptc_title);
         // The primary action opts the user in to marketing, the secondary only sets the opt-in
         // flag, and cancelling does nothing. The dialog is tagged with the
         // MARKETING_OPT_IN_TRANSACTION name.
         dialog = dialog.withTitle(title).withDescription(Integer.valueOf(R.string.user_preference_ptc_description), null).withImage(R.drawable.ic_wallet_user_preference).withButtonText(R.string.user_preference_modal_button).withPrivacyNotice(privacyNotice).withPrimaryListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               WalletFragment.this.getPresenter$wallet_release().optInMarketing();
               return Unit.INSTANCE;
            }
         }).withSecondaryListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               WalletFragment.this.getPresenter$wallet_release().setOptInFlag();
               WalletFragment.this.getAnalytics$wallet_release().trackScreenL(WalletFragment.this.getAnalyticsStringValue$wallet_release().getFirstTransaction());
               return Unit.INSTANCE;
            }
         }).withCancelListener(NoOpCallback.INSTANCE);
         dialog.show(fragmentManager, PushType.MARKETING_OPT_IN_TRANSACTION.name());
      }

   }

   @Override
   public View findViewCached(int id) {
      // Returns the cached View for id, or looks it up under the fragment's root and caches it.
      // With no root view it returns null without caching. A null lookup result is stored as null,
      // so it is looked up again on the next call.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
      View view;
      if(cachedView == null) {
         view = this.getView();
         if(view == null) {
            return null;
         }

         view = view.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      } else {
         view = cachedView;
      }

      return view;
   }

   @Override
   public void clearViews() {
      // Dropping the entries keeps views of a destroyed hierarchy from being returned once the
      // view is recreated.
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViews();
   }

   /**
    * Holds no members; the public constructor taking a DefaultConstructorMarker only delegates to
    * the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
