/*
 * Shows one stamp card, passed in the arguments under "extra_stamp_card". Dagger fills the
 * injected fields in onCreate. onViewCreated embeds a StampCardNcaFragment with the same
 * arguments, sets the subtitle from the card's details and wires the toolbar back arrow. onStart
 * reports the card's retailer to analytics, and onStop disposes the presenter. Views are looked up
 * through an id-keyed cache that onDestroyView empties.
 */
package com.norrarex.norrarex.stampcard2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class StampCardNcaDetailFragment extends PublishLifecycleFragment implements StampCardDetailView, HasSupportFragmentInjector {

    @Inject
    public StampCardDetailPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public Navigator userSession;
    @Inject
    public RetailerAnalytics analytics;
    private HashMap viewCache;

    /**
     * Child fragments that call AndroidSupportInjection search their parent fragments first, so
     * they get their injector from this fragment's graph.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so the fields are set before the base class and
        // every later lifecycle method run.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_stamp_card_nca_detail, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        int stamp_detail_card = R.id.stamp_detail_card;
        StampCardNcaFragment detailFragment = new StampCardNcaFragment();
        // The child fragment gets the same Bundle, so it sees the same stamp card.
        detailFragment.setArguments(getArguments());
        // replace removes any fragment already in the container, so recreating the view does not
        // stack copies.
        transaction.replace(stamp_detail_card, detailFragment, StampCardNcaFragment.class.getSimpleName());
        transaction.commit();
        Bundle arguments = getArguments();
        // Missing arguments or a missing card both give None through toOption.
        arrow.core.Option cardOption = arrow.core.OptionKt.toOption(arguments != null ? (StampCard) arguments.getParcelable("extra_stamp_card") : null);
        if (cardOption instanceof arrow.core.None) {
            // no card, so the subtitle stays empty
        } else if (cardOption instanceof arrow.core.Some) {
            StampCard card = (StampCard) ((arrow.core.Some) cardOption).getT();
            String details = card.getDetails();
            // A card with null details shows an empty subtitle, not "null".
            showSubtitle(details == null ? "" : details);
        } else {
            // Option is sealed to None and Some, so this branch only completes the exhaustive
            // check.
            throw new NoWhenBranchMatchedException();
        }

        ((Toolbar) findViewCached(R.id.stamp_detail_toolbar)).setNavigationIcon(R.drawable.ic_nca_stamp_detail_toolbar);
        ((Toolbar) findViewCached(R.id.stamp_detail_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity is null once the fragment is detached, and then a click does
                // nothing.
                FragmentActivity activity = StampCardNcaDetailFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        arrow.core.Option cardOption = arrow.core.OptionKt.toOption(arguments != null ? (StampCard) arguments.getParcelable("extra_stamp_card") : null);
        if (cardOption instanceof arrow.core.None) {
            // With no card there is no retailer to track, so only a Crashlytics breadcrumb is
            // recorded.
            FirebaseCrashlytics.getInstance().log("StampCardNcaDetailFragment Retailer is empty");
        } else if (cardOption instanceof arrow.core.Some) {
            StampCard card = (StampCard) ((arrow.core.Some) cardOption).getT();
            RetailerAnalytics retailerAnalytics = this.analytics;
            // This runs on every start, so each return to the screen reports the retailer again.
            retailerAnalytics.trackRetailer(card.getRetailerId());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        StampCardDetailPresenter stampCardDetailPresenter = this.presenter;
        // The presenter is disposed on every stop, not only when the fragment is destroyed.
        stampCardDetailPresenter.dispose();
    }

    public void showSubtitle(String details) {
        TextView stamp_detail_subtitle = (TextView) findViewCached(R.id.stamp_detail_subtitle);
        stamp_detail_subtitle.setText(details);
    }

    @Override
    public View findViewCached(int id) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // With no view hierarchy the method returns null and caches nothing, so a later call
            // after the view exists still finds the view.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A null lookup result is stored as well, but get returns null for it, so the id is
            // searched again next time.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing them makes the next view's
        // lookups find fresh instances.
        clearViews();
    }
}
