/*
 * Shows the sections of one help-centre category, read from the fragment arguments under
 * "CATEGORY", as the view half of a presenter contract. onViewCreated sets up the toolbar and
 * title and asks the injected presenter for that category's sections by source id; showSections,
 * showError, showLoading and hideLoading are the contract's outputs. onStop disposes presenter
 * work and raises sectionsDisposed, which onStart reads to ask again when the view survived
 * without an adapter. Views are found through a per-view cache that onDestroyView empties.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.help.SectionsAdapter;
import com.norrarex.zendeskportal.sections.SectionsContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.Section;

public final class SectionsFragment extends PublishLifecycleFragment implements SectionsContract.SectionsView {

    @Inject
    public SectionsContract.SectionsPresenter presenter;

    @Inject
    public HelpCentreActivityInterface helpCentreActivityInterface;

    private Category category;
    /**
     * This raw map goes from a boxed view id to the View found for it. It is created on first
     * lookup.
     */
    private HashMap viewCache;
    /**
     * This flag is true from onStop until the next load request, and tells onStart whether work
     * was dropped.
     */
    private boolean sectionsDisposed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and helpCentreActivityInterface are
        // set before any later callback uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        Category argument;
        Bundle arguments = getArguments();
        // A missing arguments bundle is handled the same way as a missing category.
        if (arguments != null) {
            argument = (Category)arguments.getParcelable("CATEGORY");
        } else {
            argument = null;
        }

        Category parcelable = argument;
        if (parcelable != null) {
            this.category = parcelable;
        } else {
            // Without a category there is nothing to show, so the fragment takes itself off
            FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction = transaction.remove(this);
                    if (transaction != null) {
                        // commitAllowingStateLoss lets the removal go through even after state has
                        // been saved, where a plain commit would throw IllegalStateException.
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: the app is backgrounded before sections arrive, so onStop sets the flag while
        // the view stays. On return the view exists and the adapter is still null, so sections are
        // requested again. If the adapter was already set, nothing is reloaded.
        if (this.sectionsDisposed && this.getView() != null && this.category != null
                && ((RecyclerView)this.findViewCached(R.id.section_rv)).getAdapter() == null) {
            this.sectionsDisposed = false;
            this.presenter.loadSections(this.category.getSourceId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Presenter work is disposed on every stop. Sections are requested again from
        // onViewCreated, or from onStart when the view was kept and none are shown yet.
        SectionsContract.SectionsPresenter presenter = this.presenter;
        presenter.dispose();
        this.sectionsDisposed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sections, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar)this.findViewCached(R.id.section_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar)this.findViewCached(R.id.section_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = SectionsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        TextView titleText = (TextView)this.findViewCached(R.id.section_title_text);
        Category shownCategory = this.category;
        // The flag is cleared before loading because onViewCreated precedes onStart. That keeps
        // onStart from sending a second request for a freshly built view.
        this.sectionsDisposed = false;
        // Without a category, the toolbar is set up but the title stays empty and nothing is
        // loaded; onCreate has already queued the fragment's removal.
        if (shownCategory == null) {
            return;
        }

        titleText.setText(shownCategory.getName());
        SectionsContract.SectionsPresenter sectionsPresenter = this.presenter;

        Category sourceCategory = this.category;

        sectionsPresenter.loadSections(sourceCategory.getSourceId());
    }

    @Override
    public void showSections(List<? extends Section> sectionList) {
        ((RecyclerView)this.findViewCached(R.id.section_rv)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.section_rv);
        Context ctx = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        recyclerView = (RecyclerView)this.findViewCached(R.id.section_rv);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)this.findViewCached(R.id.section_rv);
        Context context = recyclerView.getContext();
        // The spacing follows the layout manager's orientation and uses the space_pico dimension.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context, layoutManager.getOrientation(), R.dimen.space_pico);
        ((RecyclerView)this.findViewCached(R.id.section_rv)).addItemDecoration(spacingItemDecoration);
        HelpCentreActivityInterface activityInterface = this.helpCentreActivityInterface;

        // The adapter gets the same host interface the fragment holds.
        SectionsAdapter adapter = new SectionsAdapter(sectionList, activityInterface);
        RecyclerView sectionRecyclerView = (RecyclerView)this.findViewCached(R.id.section_rv);
        sectionRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored to the section_content CoordinatorLayout and shown for the long
        // duration.
        Snackbar.make((CoordinatorLayout)this.findViewCached(R.id.section_content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The progress bar comes from the base class.
        this.getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        this.getProgressBar().hide();
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A miss also happens when an earlier lookup stored null, so that id is searched again.
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is gone, this returns null and caches nothing.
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
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared here so that a later view hierarchy never receives views from the
        // destroyed one.
        this.clearViews();
    }
}
