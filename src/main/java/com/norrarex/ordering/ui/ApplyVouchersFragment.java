/*
 * Shows the vouchers that can be applied to an order and lets the user pick them. Two parcelable
 * voucher lists arrive in the fragment arguments. onViewCreated hands the to-apply list to the
 * injected presenter. The View2 callbacks either rebuild the RecyclerView or store the applied
 * list and enable the apply button. Pressing that button sends the first applied voucher to the
 * ordering activity interface. Views are looked up once and kept in a cache that is emptied when
 * the view is destroyed.
 */
package com.norrarex.ordering.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.ordering.adapter.ApplyVouchersAdapter;
import com.norrarex.ordering.voucherapply.VoucherApplyContract;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.button.ButtonFullWidth;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyVouchersFragment extends PublishLifecycleFragment implements VoucherApplyContract.View2, VoucherSelectionListener {

    /**
     * Injected fields are filled by AndroidSupportInjection at the start of onCreate, so none of
     * them may be read before that call.
     */
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    @Inject
    public VoucherSelectionListener applyVoucherInterface;
    @Inject
    public SupportService zendeskService;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStringService analyticsStringService;
    @Inject
    public VoucherApplyContract.Presenter presenter;

    /**
     * Set from the arguments in onCreate and null when they lack it; both places that use it check
     * for null first.
     */
    private ArrayList<VoucherOrdering> vouchersToApply;
    /**
     * Starts from the arguments, then is replaced by each showOrderingVouchers call; the apply
     * button reads only its first entry.
     */
    private ArrayList<VoucherOrdering> vouchersApplied;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run before the trackScreen call below, which dereferences two injected
        // fields.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        analytics.trackScreen(analyticsStringService.getUseVoucher());

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both keys are required together. If either is missing, the fragment removes itself
            // rather than show partial data. With no arguments at all, nothing is removed and both
            // lists stay null.
            if(arguments.containsKey("EXTRA_VOUCHERS_TO_APPLY") && arguments.containsKey("EXTRA_VOUCHERS_APPLIED")) {
                vouchersToApply = arguments.getParcelableArrayList("EXTRA_VOUCHERS_TO_APPLY");
                vouchersApplied = arguments.getParcelableArrayList("EXTRA_VOUCHERS_APPLIED");
            } else {
                // Each step is null-checked; if the manager or a transaction is null, the fragment
                // simply stays in place.
                FragmentManager fragmentManager = this.getFragmentManager();
                if(fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if(transaction != null) {
                        FragmentTransaction removeTransaction = transaction.remove(this);
                        if(removeTransaction != null) {
                            removeTransaction.commit();
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_vouchers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a to-apply list, nothing is sent to the presenter.
        if(vouchersToApply != null) {
            presenter.applyVouchers(vouchersToApply);
        }
        setupToolbar();
        String headerText = getString(R.string.apply_vouchers_selection_text);
        String bodyText = getString(R.string.apply_voucher_body_text);
        String buttonText = getString(R.string.apply_vouchers_text);
        bindTexts(headerText, bodyText, buttonText);

        // Runs after bindTexts, so the button already has its label when it is disabled here; it
        // stays disabled until showOrderingVouchers enables it.
        setupApplyButton();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewCached(R.id.apply_voucher_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // The back arrow triggers the activity's back press; the click is ignored when the
        // fragment is detached and getActivity returns null.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = ApplyVouchersFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        ((Toolbar)this.findViewCached(R.id.apply_voucher_toolbar)).inflateMenu(R.menu.apply_vouchers_menu_information);
        ((Toolbar)this.findViewCached(R.id.apply_voucher_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // The information item passes both the default article id and the Polish-named
                // article id strings to openArticleByLocale; any other item goes to the base
                // fragment's handler.
                if (it.getItemId() == R.id.apply_voucher_toolbar_information_icon) {
                    SupportService supportService = ApplyVouchersFragment.this.getZendeskService();
                    String articleId = ApplyVouchersFragment.this.getString(R.string.apply_vouchers_article_id);
                    String polishArticleId = ApplyVouchersFragment.this.getString(R.string.apply_vouchers_article_id_polish);
                    supportService.openArticleByLocale(articleId, polishArticleId);
                } else {
                    ApplyVouchersFragment.super.onOptionsItemSelected(it);
                }

                // Every item is reported as handled, including those passed to super, whose return
                // value is ignored.
                return true;
            }
        });
    }

    /**
     * Puts the header and body into the ListItem and the label into the full-width button, all
     * looked up through the view cache.
     */
    private void bindTexts(String selectionText, String bodyText, String buttonText) {
        ((ListItem)findViewCached(R.id.apply_voucher_list_item)).setHeaderText(selectionText);
        ((ListItem)findViewCached(R.id.apply_voucher_list_item)).setBodyText(bodyText);
        ((ButtonFullWidth)findViewCached(R.id.apply_voucher_full_width_button)).setButtonText(buttonText);
    }

    /**
     * Each call builds a new layout manager and adapter, replacing whatever list was shown before.
     * The adapter gets the injected applyVoucherInterface listener, not this fragment, even though
     * the fragment implements the same interface. It also gets two new empty lists.
     */
    private void setupVoucherList(List<Voucher> eligibleCachedVoucherList) {
        ArrayList limitedButtonSelection = new ArrayList();
        ArrayList limitedSelectionVouchers = new ArrayList();

        Context context = this.getContext();
        LinearLayoutManager voucherLayoutManager = new LinearLayoutManager(context);
        RecyclerView voucherList = ((RecyclerView)this.findViewCached(R.id.apply_vouchers_list_rv));
        // Tells RecyclerView that item changes never resize the list view itself, so it can skip
        // relayout of the whole list.
        voucherList.setHasFixedSize(true);
        voucherList.setLayoutManager((RecyclerView.LayoutManager) voucherLayoutManager);
        VoucherSelectionListener selectionListener = this.applyVoucherInterface;

        voucherList.setAdapter((RecyclerView.Adapter) (new ApplyVouchersAdapter(eligibleCachedVoucherList, selectionListener, limitedButtonSelection, limitedSelectionVouchers)));
    }

    private void setupApplyButton() {
        ((ButtonFullWidth)findViewCached(R.id.apply_voucher_full_width_button)).disableButton();

        // A Kotlin zero-argument function object, because the button takes its click handler as a
        // Function0; super(0) gives the Lambda its arity.
        final class ApplyVouchersAction extends Lambda<Unit> implements Function0<Unit> {
            ApplyVouchersAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // The list is read at click time, so the latest showOrderingVouchers result
                // counts. For example, with applied list [A, B] a click navigates to A only. A
                // null list, an empty list or a null first entry makes the click do nothing.
                ArrayList appliedVouchers = getVouchersApplied(ApplyVouchersFragment.this);
                if (appliedVouchers != null && !appliedVouchers.isEmpty()) {
                    VoucherOrdering voucherOrdering = (VoucherOrdering)appliedVouchers.get(0);
                    if (voucherOrdering != null) {
                        OrderingActivityInterface activityInterface = ApplyVouchersFragment.this.getOrderingActivityInterface();
                        activityInterface.navigateToVoucherOrdering(voucherOrdering);
                    }
                }

                // Function0<Unit> must return a value; Unit.INSTANCE is Kotlin's single Unit
                // object.
                return Unit.INSTANCE;
            }
        }

        ((ButtonFullWidth)findViewCached(R.id.apply_voucher_full_width_button)).setOnButtonClickListener(new ApplyVouchersAction());
    }

    /**
     * Used by the local action class; it returns the field itself, so the caller sees the same
     * list object.
     */
    public static final ArrayList getVouchersApplied(ApplyVouchersFragment fragment) {
        return fragment.vouchersApplied;
    }

    @Override
    public void onVouchersSelected(ArrayList<Voucher> limitedSelectionVouchers) {
        // Sends the user's selection together with the original to-apply list to the presenter for
        // filtering; it is dropped when no to-apply list was supplied.
        if(vouchersToApply != null) {
            presenter.filterEligibleVouchers(limitedSelectionVouchers, vouchersToApply);
        }
    }

    @Override
    public void showEligibleVouchers(List<Voucher> eligibleCachedVoucherList) {
        setupVoucherList(eligibleCachedVoucherList);
    }

    @Override
    public void showOrderingVouchers(ArrayList<VoucherOrdering> selectedVoucherOrderingList) {
        ((ButtonFullWidth)findViewCached(R.id.apply_voucher_full_width_button)).enableButton();
        // The button is enabled for any list, null or empty included, so a click can still find
        // nothing to navigate to.
        vouchersApplied = selectedVoucherOrderingList;
        // Only an empty list gets cleared; a non-empty selection is kept as it is.
        ArrayList<VoucherOrdering> appliedVouchers = vouchersApplied;
        if (appliedVouchers != null && !appliedVouchers.isEmpty()) {
            appliedVouchers = null;
        }
        if (appliedVouchers != null) {
            appliedVouchers.clear();
        }
    }

    @Override
    public void onOrderingIdSelected(long orderingId) {
        // The id goes straight to navigateToOrder with no check on its value.
        OrderingActivityInterface activityInterface = this.orderingActivityInterface;

        activityInterface.navigateToOrder(orderingId);
    }

    /**
     * Maps view ids (boxed as Integer keys) to found views; created lazily and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(viewId);
        // A miss, or a stored null, leads to a fresh lookup. Before the view exists, null is
        // returned and nothing is cached, so callers that cast and use the result must run after
        // onCreateView.
        if (result == null) {
            View v = this.getView();
            if (v == null) {
                return null;
            }
            result = v.findViewById(viewId);
            // A null result is stored too; HashMap accepts null values, and get returns null
            // again, so the lookup repeats next time.
            this.viewCache.put(viewId, result);
        }

        return result;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops views from the destroyed hierarchy being returned once a
        // new view is created.
        clearViews();
    }

    /**
     * Accessor used by the button's action class to reach the injected interface.
     */
    public final OrderingActivityInterface getOrderingActivityInterface() {
        return this.orderingActivityInterface;
    }

    public final SupportService getZendeskService() {
        return this.zendeskService;
    }
}
