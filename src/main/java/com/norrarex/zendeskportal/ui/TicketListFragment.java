/*
 * Shows the user's support requests as a current list and a closed list, with empty, offline and
 * error states, and passes taps on to the hosting screen. Dagger fills the injected fields in
 * onCreate before super.onCreate. onViewCreated wires the toolbar, the create-ticket button and
 * pull-to-refresh, then asks the presenter to load. The presenter answers through the RequestsView
 * callbacks showRequests, showClosedRequests, showEmpty, showNoConnection, showError, showLoading
 * and hideLoading. onStop disposes the presenter and marks the load as cut off so that onStart can
 * start it again, and every view lookup goes through a per-view cache that onDestroyView clears.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.requests.RequestsContract;
import com.norrarex.zendeskportal.help.RequestsAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import zendesk.support.Request;

/**
 * Serves both as the presenter's view and as a RequestCallback, but the adapters are given the
 * injected ticketListFragmentInterface rather than this fragment. Row taps reach onRequestSelected
 * here only if that binding resolves to this instance.
 */
public final class TicketListFragment extends PublishLifecycleFragment implements RequestsContract.RequestsView, RequestCallback {

    /**
     * The injected fields are public so the injector in this package can assign them. Each read
     * below checks for null and throws UninitializedPropertyAccessException naming the field if
     * injection has not run.
     */
    @Inject
    public RequestsContract.RequestsPresenter presenter;
    @Inject
    public HelpCentreActivityInterface helpCentreActivityInterface;
    @Inject
    public AnalyticsTracker analyticsServiceInterface;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public RequestCallback ticketListFragmentInterface;
    /**
     * Holds whichever adapter was built last: showRequests and showClosedRequests both overwrite
     * it, so after both have run it refers to the closed list's adapter.
     */
    public RequestsAdapter ticketsAdapter;
    /**
     * Created lazily by findViewCached and maps a view id to the view found for it in the current
     * hierarchy.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Stays empty unless the CHECK_TICKETS argument is a non-empty string; showEmpty compares it
     * against two fixed keys.
     */
    private String whereFrom = "";
    /**
     * True from onStop until the next load starts; onStart uses it to tell whether a load was
     * interrupted.
     */
    private boolean requestsDisposed;

    /**
     * Returns the injected presenter or throws if injection has not run; the click and refresh
     * lambdas use it so that they read the field at the moment they fire.
     */
    public final RequestsContract.RequestsPresenter getPresenter() {
        RequestsContract.RequestsPresenter requestsPresenter = this.presenter;
        if (requestsPresenter == null)
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return requestsPresenter;
    }

    public final HelpCentreActivityInterface getHelpCentreActivityInterface() {
        HelpCentreActivityInterface helpCentreActivityInterface = this.helpCentreActivityInterface;
        if (helpCentreActivityInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("helpCentreActivityInterface");
        return helpCentreActivityInterface;
    }

    /**
     * Records a screen view on every resume, so coming back from another screen counts as a new
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsServiceInterface = this.analyticsServiceInterface;
        if (analyticsServiceInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("analyticsServiceInterface");
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        if (analyticsStrings2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        analyticsServiceInterface.trackScreen(analyticsStrings2.getTicketListViewed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before onCreateView,
        // onViewCreated and onResume read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts only when all three hold: an earlier onStop disposed the presenter, the view
        // survived the stop, and the progress bar is still up because hideLoading never ran.
        // Example: the user leaves mid-load and comes back, so the flag is true, the view exists
        // and the bar shows, and exactly one reload starts. If the view was destroyed instead,
        // onViewCreated loads again.
        if (this.requestsDisposed && getView() != null && getProgressBar().isShowing()) {
            this.requestsDisposed = false;
            getPresenter().loadRequests();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RequestsContract.RequestsPresenter requestsPresenter = this.presenter;
        if (requestsPresenter == null)
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Stops the presenter whenever the fragment leaves the screen. This class calls
        // loadRequests again in onViewCreated, on pull-to-refresh, and from onStart when the view
        // was kept and a load was cut off with its progress dialog still showing.
        requestsPresenter.dispose();
        this.requestsDisposed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ticket_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) findViewCached(R.id.ticket_list_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) findViewCached(R.id.ticket_list_toolbar)).setNavigationOnClickListener(v -> {
            FragmentActivity fragmentActivity = TicketListFragment.this.getActivity();
            if (fragmentActivity != null) fragmentActivity.onBackPressed();
        });
        Bundle bundle1 = getArguments();
        String string = null;
        CharSequence charSequence = bundle1 != null ? bundle1.getString("CHECK_TICKETS") : null;
        // Only remember where the user came from when the argument is set
        if (!(charSequence == null || charSequence.length() == 0)) {
            // Reads the same key a second time; the null check below only guards the assignment,
            // since the outer test already found a non-empty value.
            Bundle bundle2 = getArguments();
            if (bundle2 != null)
                string = bundle2.getString("CHECK_TICKETS");
            if (string == null)
                Intrinsics.throwNpe();
            this.whereFrom = string;
        }
        ((AppCompatButton) findViewCached(R.id.ticket_list_create_new_ticket_button)).setOnClickListener(v -> {
            TicketListFragment.this.getHelpCentreActivityInterface().openArticle("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET", "");
        });
        RequestsContract.RequestsPresenter requestsPresenter = this.presenter;
        if (requestsPresenter == null)
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // Clears the flag before loading, so a stop during this load is detected again by the next
        // onStop and onStart pair.
        this.requestsDisposed = false;
        requestsPresenter.loadRequests();
        ((SwipeRefreshLayout) findViewCached(R.id.ticket_list_pull_to_refresh)).setOnRefreshListener(() -> {
            TicketListFragment.this.getPresenter().loadRequests();
            ((SwipeRefreshLayout) TicketListFragment.this.findViewCached(R.id.ticket_list_pull_to_refresh)).setRefreshing(false);
        });
    }

    @Override
    public void showRequests(List<? extends Request> requestListTickets) {
        Intrinsics.checkParameterIsNotNull(requestListTickets, "requestListTickets");
        TextView textView = (TextView) findViewCached(R.id.ticket_list_current_supported_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ticket_list_current_supported_text");
        ViewExtensionsKt.showView(textView);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "ticket_list_current_supported_rv");
        ViewExtensionsKt.showView(recyclerView);
        ((RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv)).setHasFixedSize(true);
        RecyclerView recyclerView1 = (RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "ticket_list_current_supported_rv");
        Context context = recyclerView1.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "ticket_list_current_supported_rv");
        recyclerView2.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "ticket_list_current_supported_rv");
        Context context1 = recyclerView3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "ticket_list_current_supported_rv.context");
        int orientation = linearLayoutManager.getOrientation();
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context1, orientation, R.dimen.space_pico_mini);
        // The spacing decoration is added only when the list has none yet, so repeated loads from
        // refresh or onStart do not stack extra spacing between rows.
        if (recyclerView3.getItemDecorationCount() == 0)
            ((RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv)).addItemDecoration(spacingItemDecoration);
        RequestCallback ticketListFragmentInterface = this.ticketListFragmentInterface;
        if (ticketListFragmentInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("ticketListFragmentInterface");
        AnalyticsTracker analyticsServiceInterface = this.analyticsServiceInterface;
        if (analyticsServiceInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("analyticsServiceInterface");
        // Builds a fresh adapter from the given list, the injected callback and the tracker,
        // replacing any adapter built by an earlier call.
        this.ticketsAdapter = new RequestsAdapter(requestListTickets, ticketListFragmentInterface, analyticsServiceInterface);
        RecyclerView recyclerView5 = (RecyclerView) findViewCached(R.id.ticket_list_current_supported_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "ticket_list_current_supported_rv");
        RequestsAdapter requestsAdapter = this.ticketsAdapter;
        if (requestsAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("showCurrentSupportTicketsAdapter");
        recyclerView5.setAdapter(requestsAdapter);
    }

    @Override
    public void showClosedRequests(List<? extends Request> requestListClosedTickets) {
        Intrinsics.checkParameterIsNotNull(requestListClosedTickets, "requestListClosedTickets");
        TextView textView = (TextView) findViewCached(R.id.ticket_list_current_closed_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ticket_list_current_closed_text");
        ViewExtensionsKt.showView(textView);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "ticket_list_current_closed_rv");
        ViewExtensionsKt.showView(recyclerView);
        ((RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv)).setHasFixedSize(true);
        RecyclerView recyclerView1 = (RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "ticket_list_current_closed_rv");
        Context context = recyclerView1.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "ticket_list_current_closed_rv");
        recyclerView2.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "ticket_list_current_closed_rv");
        Context context1 = recyclerView3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "ticket_list_current_closed_rv.context");
        int orientation = linearLayoutManager.getOrientation();
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context1, orientation, R.dimen.space_pico_mini);
        // Same guard as for the current list, so each list carries at most one spacing decoration.
        if (recyclerView3.getItemDecorationCount() == 0)
            ((RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv)).addItemDecoration(spacingItemDecoration);
        RequestCallback ticketListFragmentInterface = this.ticketListFragmentInterface;
        if (ticketListFragmentInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("ticketListFragmentInterface");
        AnalyticsTracker analyticsServiceInterface = this.analyticsServiceInterface;
        if (analyticsServiceInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("analyticsServiceInterface");
        this.ticketsAdapter = new RequestsAdapter(requestListClosedTickets, ticketListFragmentInterface, analyticsServiceInterface);
        RecyclerView recyclerView5 = (RecyclerView) findViewCached(R.id.ticket_list_current_closed_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "ticket_list_current_closed_rv");
        RequestsAdapter requestsAdapter = this.ticketsAdapter;
        if (requestsAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("showCurrentSupportTicketsAdapter");
        recyclerView5.setAdapter(requestsAdapter);
    }

    @Override
    public void onRequestSelected(Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        HelpCentreActivityInterface helpCentreActivityInterface = this.helpCentreActivityInterface;
        if (helpCentreActivityInterface == null)
            Intrinsics.throwUninitializedPropertyAccessException("helpCentreActivityInterface");
        helpCentreActivityInterface.openRequest(request);
    }

    @Override
    public void showError(String message) {
        // Shows the message as a long Snackbar attached to the scroll container; it adds no retry
        // action.
        Intrinsics.checkParameterIsNotNull(message, "message");
        Snackbar.make((NestedScrollView) findViewCached(R.id.ticket_list_create_new_ticket_layout), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        if (this.whereFrom.equals("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET") || this.whereFrom.equals("WHERE_FROM_SEARCH_ARTICLES_TO_CREATION_TICKET")) {
            HelpCentreActivityInterface helpCentreActivityInterface = this.helpCentreActivityInterface;
            if (helpCentreActivityInterface == null)
                Intrinsics.throwUninitializedPropertyAccessException("helpCentreActivityInterface");
            helpCentreActivityInterface.openArticle(this.whereFrom, "");
        }
        ImageView imageView = (ImageView) findViewCached(R.id.ticket_list_chat_inactive_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ticket_list_chat_inactive_image");
        ViewExtensionsKt.showView(imageView);
        ImageView imageView1 = (ImageView) findViewCached(R.id.ticket_list_chat_inactive_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView1, "ticket_list_chat_inactive_image");
        // Sets the empty-state illustration as a vector drawable through ImageUtils.
        ImageUtils.setVectorDrawable(imageView1, R.drawable.ic_illustration_tickets_empty_state);
        TextView textView = (TextView) findViewCached(R.id.ticket_list_chat_inactive_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ticket_list_chat_inactive_text");
        ViewExtensionsKt.showView(textView);
        TextView textView1 = (TextView) findViewCached(R.id.ticket_list_chat_inactive_description_text);
        Intrinsics.checkExpressionValueIsNotNull(textView1, "ticket_list_chat_inactive_description_text");
        ViewExtensionsKt.showView(textView1);
    }

    @Override
    public void showNoConnection() {
        ImageView imageView = (ImageView) findViewCached(R.id.ticket_list_connectivity_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ticket_list_connectivity_image");
        ViewExtensionsKt.showView(imageView);
        ImageView imageView1 = (ImageView) findViewCached(R.id.ticket_list_connectivity_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView1, "ticket_list_connectivity_image");
        ImageUtils.setVectorDrawable(imageView1, R.drawable.ic_bottomsheet_error);
        TextView textView = (TextView) findViewCached(R.id.ticket_list_connectivity_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ticket_list_connectivity_text");
        ViewExtensionsKt.showView(textView);
        TextView textView1 = (TextView) findViewCached(R.id.ticket_list_connectivity_description_text);
        Intrinsics.checkExpressionValueIsNotNull(textView1, "ticket_list_connectivity_description_text");
        ViewExtensionsKt.showView(textView1);
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    // Looks views up by id once and keeps them until the view is destroyed
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A cached null reads as a miss, so an id missing from the layout is searched again on
        // every call.
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before a view exists or after it is gone, the method returns null and caches
            // nothing, so no entry can point into a destroyed hierarchy.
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
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super.onDestroyView, so later lookups find no root and return
        // null.
        super.onDestroyView();
        clearViews();
    }
}
