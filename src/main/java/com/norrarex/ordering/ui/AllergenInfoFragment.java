/*
 * Fragment that shows allergen information and a button that opens an allergen URL in a browser.
 * The factory stores the URL in the argument bundle, and onCreate injects dependencies and hands
 * that URL to the presenter through onVoucherCodeChanged. onViewCreated then calls onSubmit and
 * sets up the toolbar. The presenter answers through the View2 callbacks: showVoucherCode wires
 * the button to the URL, clearError shows the button, and showSubmitted or showEmptyError pick the
 * description text. All view lookups go through an id cache that lives until onDestroyView.
 */
package com.norrarex.ordering.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.ordering.R;
import com.norrarex.ordering.vouchercode.VoucherCodeContract;
import com.norrarex.norrarex.components.ListAddOnTextButton;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllergenInfoFragment extends PublishLifecycleFragment implements VoucherCodeContract.View2 {
    /**
     * Shared factory; create builds a fragment whose arguments carry the allergen URL under the
     * key that onCreate reads.
     */
    public static final AllergenInfoFragment.AllergenInfoFactory factory = new AllergenInfoFragment.AllergenInfoFactory(null);
    @Inject
    public VoucherCodeContract.Presenter presenter;
    @Inject
    public OrderingActivityInterface activityInterface;
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied in
     * onDestroyView, so a recreated view is looked up afresh.
     */
    private HashMap viewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so presenter and activityInterface are set before
        // anything below reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Bundle args = arguments;
            // The key must match the one AllergenInfoFactory.create writes; with no arguments or
            // no URL the default null applies and the presenter is not told about any URL.
            String allergensUrl = args.getString("AllergenInfoFragment.EXTRA_ALLERGENS_URL", (String) null);
            if (allergensUrl != null) {
                String url = allergensUrl;
                VoucherCodeContract.Presenter presenter = this.presenter;
                // Throws instead of continuing if injection left the presenter unset.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }
                
                presenter.onVoucherCodeChanged(url);
            }
        }
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_allergen_info, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        VoucherCodeContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        
        // Runs after onCreate has passed the URL and after the view exists, so callbacks the
        // presenter makes from here can find their views through the cache.
        presenter.onSubmit();
        this.setupToolbar();
    }
    
    private final void setupToolbar() {
        // The lookup returns null when the fragment has no view; here it is reached from
        // onViewCreated, where the view is present.
        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(R.id.allergen_info_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AllergenInfoFragment.this.getActivityInterface().onBackPressed();
            }
        });
    }
    
    public final OrderingActivityInterface getActivityInterface() {
        OrderingActivityInterface activityInterface = this.activityInterface;
        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInterface");
        }
        
        return activityInterface;
    }
    
    @Override
    public void showVoucherCode(final String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Click action for the button label, capturing the url argument; invoke returns Unit
        // because it implements Kotlin's Function0.
        final class OpenAllergensListener extends Lambda implements Function0 {
            
            @Override
            public Object invoke() {
                this.openUrl();
                return Unit.INSTANCE;
            }
            
            public final void openUrl() {
                Context context = AllergenInfoFragment.this.getContext();
                // getContext is null once the fragment is detached, so a click at that point does
                // nothing.
                if (context != null) {
                    Context browserContext = context;
                    String allergensUrl = url;
                    ContextExtensionsKt.openBrowser(browserContext, allergensUrl);
                }
                
            }
            
            OpenAllergensListener() {
                super(0);
            }
        }
        ((ListAddOnTextButton) this._$_findCachedViewById(R.id.allergen_info_button)).setOnLabelClickListener(new OpenAllergensListener());
    }
    
    @Override
    public void clearError() {
        ListAddOnTextButton button = (ListAddOnTextButton) this._$_findCachedViewById(R.id.allergen_info_button);
        Intrinsics.checkExpressionValueIsNotNull(button, "allergen_info_button");
        ViewExtensionsKt.showView(button);
    }
    
    @Override
    public void showSubmitted() {
        ((ListItem) this._$_findCachedViewById(R.id.allergens_description)).setBodyText(R.string.allergen_info_description);
    }
    
    @Override
    public void showEmptyError() {
        ((ListItem) this._$_findCachedViewById(R.id.allergens_description)).setBodyText(R.string.allergen_info_description_no_url);
    }
    
    public static final class AllergenInfoFactory {
        
        /**
         * A null URL is stored as it is, which makes onCreate skip the presenter call.
         */
        public final AllergenInfoFragment create(String allergensUrl) {
            AllergenInfoFragment fragment = new AllergenInfoFragment();
            Bundle args = new Bundle();
            args.putString("AllergenInfoFragment.EXTRA_ALLERGENS_URL", allergensUrl);
            fragment.setArguments(args);
            return fragment;
        }
        
        private AllergenInfoFactory() {
        }
        
        // Companion constructor taking Kotlin's marker argument
        public AllergenInfoFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        
    }
    
    // Looks up a view by id, caching it until the view is destroyed
    public View _$_findCachedViewById(int id) {
        // Example: the first call for allergen_info_button finds no entry, searches the current
        // view and stores the result, and later calls return the stored view. With no view the
        // method returns null and stores nothing, and a stored null is searched again on the next
        // call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View view = (View) this.viewCache.get(id);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so lookups for the next view do not return views
        // from the old hierarchy.
        this._$_clearFindViewByIdCache();
    }
}
