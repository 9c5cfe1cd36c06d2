/*
 * Hosts the loyalty-voucher screen and acts as the injected view of VouchersPresenter. onCreate
 * injects the fields, onViewCreated builds the adapter and wires the RecyclerView, onStart asks
 * for vouchers and onStop calls the presenter's dispose, so a load runs each time the screen
 * starts. The presenter answers through the show and hide methods, which toggle the RecyclerView
 * and an EmptyState found through findViewCached. That id-to-view cache is cleared in
 * onDestroyView, so a recreated layout is looked up afresh.
 */
package com.norrarex.wallet.loyaltyvoucher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.wallet.loyaltyvoucher.VouchersContract.Presenter;
import com.norrarex.norrarex.components.EmptyState;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VouchersLoyaltyFragment extends PublishLifecycleFragment implements VouchersView,
    VouchersContract.View, HasSupportFragmentInjector {

  /**
   * Set by VouchersLoyaltyFragment_MembersInjector during AndroidSupportInjection.inject in
   * onCreate.
   */
  @Inject
  public Presenter presenter;

  /**
   * Returned by supportFragmentInjector, so child fragments are injected through this fragment.
   */
  @Inject
  public DispatchingAndroidInjector<Fragment> fragmentInjector;

  /**
   * Created in onViewCreated; a showVouchers call before then throws an uninitialized-property
   * exception.
   */
  private VoucherAdapter adapter;

  /**
   * Map from view id to the view found, created lazily, so repeated lookups skip findViewById.
   */
  private HashMap viewCache;

  /**
   * Throws instead of returning null when injection has not run yet.
   */
  public final Presenter getPresenter() {
    Presenter localPresenter = this.presenter;

    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    return localPresenter;
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;

    if (injector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
    }

    return (AndroidInjector<Fragment>) injector;
  }

  @Override
  public void onCreate(Bundle state) {
    // Injection runs before super.onCreate, so the fields are set before super restores any child
    // fragments that ask this fragment for their injector.
    AndroidSupportInjection.inject(this);
    super.onCreate(state);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_wallet_vouchers_loyalty_container, container, false);

    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026tainer, container, false)");
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The fragment itself is the adapter's listener, so row events come back through
    // onVoucherClicked and onRetry.
    this.adapter = new VoucherAdapter((VouchersView) this);
    VoucherAdapter localAdapter = this.adapter;

    if (localAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    // getView already returns the view from onCreateView at this point, so the cached lookup finds
    // the RecyclerView.
    RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.wallet_vouchers_loyalty_container_rv);

    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "wallet_vouchers_loyalty_container_rv");
    localAdapter.setupRecyclerView(recyclerView);
  }

  @Override
  public void onStart() {
    super.onStart();
    Presenter localPresenter = this.presenter;

    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    // Runs on every start, including a return from another screen, so the list is reloaded each
    // time.
    localPresenter.loadVouchers();
  }

  @Override
  public void onStop() {
    super.onStop();
    Presenter localPresenter = this.presenter;

    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    // Pairs with the loadVouchers call in onStart, once per start and stop.
    localPresenter.dispose();
  }

  @Override
  public void showVouchers(List<Voucher> vouchers) {
    Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
    RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.wallet_vouchers_loyalty_container_rv);

    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "wallet_vouchers_loyalty_container_rv");
    // The list is made visible before it is filled, since an earlier empty result may have hidden
    // it through hideVouchers.
    ViewExtensionsKt.showView(recyclerView);
    VoucherAdapter localAdapter = this.adapter;

    if (localAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    localAdapter.setVouchers(vouchers);
  }

  @Override
  public void onVoucherClicked(Voucher voucher) {
    Intrinsics.checkParameterIsNotNull(voucher, "voucher");
    Presenter localPresenter = this.presenter;

    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    // Forwards a row tap from the adapter's view holders to the presenter.
    localPresenter.onVoucherClicked(voucher);
  }

  @Override
  public void onRetry() {
    Presenter localPresenter = this.presenter;

    if (localPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    localPresenter.onRetry();
  }

  @Override
  public void hideEmptyState() {
    EmptyState state = (EmptyState) findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);

    Intrinsics.checkExpressionValueIsNotNull(state, "wallet_vouchers_loyalty_\u2026ner_empty_state_container");
    // The presenter calls this right after showVouchers, so the empty state does not stay over a
    // filled list.
    ViewExtensionsKt.goneView(state);
  }

  @Override
  public void hideVouchers() {
    RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.wallet_vouchers_loyalty_container_rv);

    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "wallet_vouchers_loyalty_container_rv");
    ViewExtensionsKt.goneView(recyclerView);
  }

  @Override
  public void showNoVouchers() {
    EmptyState state = (EmptyState) findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);

    ViewExtensionsKt.showView(state);
    state.setImage(R.drawable.ic_emptystate_generic);
    state.setTitle(getString(R.string.wallet_vouchers_loyalty_no_vouchers_title));
    state.setMessage(getString(R.string.wallet_vouchers_loyalty_no_vouchers_subtitle));
    // Null labels clear all three buttons, which an earlier showOptInPrompt may have set on the
    // same EmptyState.
    state.setActionButtonLabel((String) null);
    state.setLinkButtonLabel((String) null);
    state.setSecondaryLinkButtonLabel((String) null);
  }

  @Override
  public void showOptInPrompt(Term term) {
    EmptyState state = (EmptyState) findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);

    ViewExtensionsKt.showView(state);
    // Reuses the no-vouchers title, but with the opt-in message, an action button and policy
    // links.
    state.setImage(R.drawable.ic_notification);
    state.setTitle(getString(R.string.wallet_vouchers_loyalty_no_vouchers_title));
    state.setMessage(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_subtitle));
    state.setActionButtonLabel(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_button));
    // The action button hands the opt-in to the presenter; the listener returns Unit.INSTANCE
    // because EmptyState takes a Kotlin Function0.
    state.setActionButtonClickListener(new Function0() {
      @Override
      public Object invoke() {
        this.onActionClicked();
        return Unit.INSTANCE;
      }

      public final void onActionClicked() {
        getPresenter().onOptInAccepted();
      }
    });
    state.setLinkButtonLabel(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_policy));
    // The link button opens the privacy notice URL from string resources in a browser.
    state.setLinkButtonClickListener(new Function0() {
      @Override
      public Object invoke() {
        this.onLinkClicked();
        return Unit.INSTANCE;
      }

      public final void onLinkClicked() {
        Context context = VouchersLoyaltyFragment.this.requireContext();

        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        String privacyUrl = VouchersLoyaltyFragment.this.getString(R.string.privacy_notice_url);

        Intrinsics.checkExpressionValueIsNotNull(privacyUrl, "getString(R.string.privacy_notice_url)");
        ContextExtensionsKt.openBrowser(context, privacyUrl);
      }
    });
    // The retailer privacy link appears only when the presenter found a retailer-privacy term; a
    // null term, from no match or a failed request, clears the button.
    if (term != null) {
      // The label is formatted with the term's retailer name.
      state.setSecondaryLinkButtonLabel(this.getString(R.string.terms_retailer_privacy_notice, term.getRetailerName()));
      state.setSecondaryLinkButtonClickListener(new Function0() {
        @Override
        public Object invoke() {
          this.onSecondaryLinkClicked();
          return Unit.INSTANCE;
        }

        public final void onSecondaryLinkClicked() {
          // Opens the first highlighted link of the term; if the term has no highlighted links,
          // the tap does nothing.
          TermsLink link = CollectionsKt.firstOrNull(term.getHighlighted());
          if (link != null) {
            Context context = VouchersLoyaltyFragment.this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            ContextExtensionsKt.openBrowser(context, link.getUrl());
          }

        }
      });
    } else {
      state.setSecondaryLinkButtonLabel((String) null);
    }

  }

  @Override
  public void hideLoading() {
    // Called through LoadingView, which the presenter passes to safeAsyncIoLoading when it saves
    // the opt-in.
    this.getProgressBar().hide();
  }

  @Override
  public void showLoading() {
    this.getProgressBar().show();
  }

  /**
   * Looks up a view by id and caches it. If the fragment has no view, it returns null and caches
   * nothing. A missing id caches null, so the next call for that id searches again.
   */
  @Override
  public View findViewCached(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(i);

    if (view == null) {
      View view1 = this.getView();

      if (view1 == null) {
        return null;
      } else {
        view = view1.findViewById(i);
        this.viewCache.put(i, view);
        return view;
      }
    } else {
      return view;
    }

  }

  @Override
  public void clearViews() {
    // The cache is created lazily, so it is still null if no view was ever looked up.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops references to the destroyed views, so a recreated layout is not served old
    // entries.
    this.clearViews();
  }
}
