/*
 * Lets the user view and edit a free-text basket note capped at 170 characters. onCreate injects
 * dependencies, logs the screen and reads the starting note from the fragment arguments.
 * onViewCreated then wires the toolbar and the note field, whose text listener keeps the shared
 * notes field and the characters-left counter in step. The save menu item logs an event, hands
 * notes to the host activity's snackbar and goes back, while the navigation icon hands notes to
 * the presenter instead. Views are looked up through a per-view cache that onDestroyView empties.
 */
package com.norrarex.ordering.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.ordering.R;
import com.norrarex.ordering.voucherprompt.VoucherPromptContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.EditTextKt;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Implements the View2 callbacks enableSubmit and disableSubmit, which drive the confirm-and-leave
 * flow further down.
 */
public final class AddNotesFragment extends PublishLifecycleFragment implements VoucherPromptContract.View2 {

    /**
     * Create instances through factory.newInstance so the starting note arrives in the arguments
     * that onCreate reads.
     */
    public static final Companion factory = new Companion(null);

    /**
     * The four injected fields stay null until AndroidSupportInjection.inject runs at the start of
     * onCreate.
     */
    @Inject
    public VoucherPromptContract.Presenter presenter;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStringService analyticsStringService;

    /**
     * These getters return the injected fields as they are, with no null check, so they only give
     * usable values after onCreate has injected.
     */
    public final VoucherPromptContract.Presenter getPresenter() {
        VoucherPromptContract.Presenter presenter = this.presenter;
        return presenter;
    }

    public final OrderingActivityInterface getOrderingActivityInterface() {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        return orderingActivityInterface;
    }

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        return analyticsTracker;
    }

    public final AnalyticsStringService getAnalyticsStringService() {
        AnalyticsStringService analyticsStringService = this.analyticsStringService;
        return analyticsStringService;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection has to come first, because the lines just after it use analytics and
        // analyticsStringService to track the screen.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        AnalyticsTracker analyticsTracker = this.analytics;
        AnalyticsStringService analyticsStringService = getAnalyticsStringService();
        analyticsTracker.trackScreen(analyticsStringService.getAddBasketNotes());
        // Arguments are null when the fragment was not built through newInstance; notes then stays
        // null, so the field starts empty with 170 characters left.
        Bundle arguments = getArguments();
        if (arguments != null) {
            notes = arguments.getString("EXTRA_TO_BASKET_NOTES");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_notes, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setup steps rely on findViewCached, which returns null while getView() is null, so
        // they run here once the view exists.
        setupToolbar();
        setupCharacterCount();
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewCached(R.id.add_notes_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // Leaving through the navigation icon passes the current notes, which are null when blank,
        // to the presenter instead of closing the screen directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getPresenter().onVoucherCodeChanged(notes);
            }
        });
        ((Toolbar) findViewCached(R.id.add_notes_toolbar)).inflateMenu(R.menu.add_notes_menu_save);
        ((Toolbar) findViewCached(R.id.add_notes_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.add_notes_toolbar_save) {
                    AnalyticsTracker analytics = getAnalytics();
                    AnalyticsStringService analyticsStringService = getAnalyticsStringService();
                    analytics.trackMessage(analyticsStringService.getSaveBasketNotes());
                    getOrderingActivityInterface().showSnackbar(notes);
                    getOrderingActivityInterface().onBackPressed();
                } else {
                    AddNotesFragment.super.onOptionsItemSelected(menuItem);
                }
                return true;
            }
        });
    }

    private final void setupCharacterCount() {
        TextView textView = (TextView) findViewCached(R.id.add_notes_characters_left_text);
        // Notes are limited to 170 characters
        int notesLeftCount = 170 - (notes != null ? notes.length() : 0);
        Object[] objArr = new Object[1];
        // The same count is computed again as the format argument: the quantity picks the plural
        // form and the argument fills in the number.
        objArr[0] = Integer.valueOf(170 - (notes != null ? notes.length() : 0));
        textView.setText(getResources().getQuantityString(R.plurals.fragment_add_notes_number_of_characters, notesLeftCount, objArr));
        ((YoyoEditText) findViewCached(R.id.add_notes_edit_text)).setText(notes);
        Context context = requireContext();
        Drawable drawable = ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_clear_edit_text);
        YoyoEditText notesInputYoyoEditText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);
        EditText editText = notesInputYoyoEditText;
        // The clear icon appears only when there is starting text; null or empty notes show no
        // icon.
        EditTextKt.addRightIconDrawable(editText, notes == null || notes.length() == 0 ? null : drawable);
        YoyoEditText notesInputYoyoEditText2 = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);

        // Function1 called by afterTextChanged with the field's new text. It keeps notes current,
        // so the toolbar actions see the latest edit.
        final class NotesTextListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onNotesChanged((String) o);
                return Unit.INSTANCE;
            }

            public final void onNotesChanged(String text) {
                // Counts the raw text, so typing "abc" leaves 167.
                int charactersLeft = 170 - text.length();
                // Blank notes are stored as no notes
                notes = StringsKt.isBlank(text) ? null : text;
                // A note of three spaces therefore sets notes to null yet still shows 167 left,
                // because the counter counts raw length.
                TextView charactersLeftView = (TextView) findViewCached(R.id.add_notes_characters_left_text);
                charactersLeftView.setText(getResources().getQuantityString(R.plurals.fragment_add_notes_number_of_characters, charactersLeft, Integer.valueOf(charactersLeft)));
                YoyoEditText notesEditText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);
                // The icon test is on length, not blankness, so whitespace-only text keeps the
                // clear icon visible.
                EditTextKt.addRightIconDrawable((EditText) notesEditText, text.length() == 0 ? null : drawable);
                TextView charactersLeftView2 = (TextView) findViewCached(R.id.add_notes_characters_left_text);
                // The counter view is disabled only when exactly 0 characters remain, which
                // happens at 170 characters.
                charactersLeftView2.setEnabled(charactersLeft != 0);
            }

            NotesTextListener() {
                // Arity 1 matches the single text argument that invoke receives.
                super(1);
            }
        }

        // From here on, each text change goes through onNotesChanged, which updates notes, the
        // counter and the clear icon together.
        EditTextKt.afterTextChanged((EditText) notesInputYoyoEditText2, new NotesTextListener());
        YoyoEditText notesInputYoyoEditText3 = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);
        // Touching the right-hand icon runs ClearTextAction, which empties the field's Editable.
        EditTextKt.setOnTouchRightIcon((EditText) notesInputYoyoEditText3, ClearTextAction.instance);
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled by back or an outside tap. The
     * positive button dismisses it and calls disableSubmit, which leaves the screen, while the
     * negative button only dismisses it.
     */
    @Override
    public void enableSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireSafeContext());
        builder.setTitle(R.string.fragment_basket_notes_alert_title);
        builder.setMessage(R.string.fragment_basket_notes_alert_text);
        builder.setPositiveButton(getString(R.string.fragment_basket_notes_alert_yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                disableSubmit();
            }
        });
        builder.setNegativeButton(getString(R.string.fragment_basket_notes_alert_no), CancelClickListener.instance);
        builder.setCancelable(false);
        AlertDialog create = builder.create();
        create.show();
    }

    /**
     * Only navigates back through the host activity; it neither saves nor passes on notes.
     */
    @Override
    public void disableSubmit() {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        orderingActivityInterface.onBackPressed();
    }

    /**
     * Looks each view up by id once and keeps it in viewCache, and returns null when the fragment
     * has no view. A null from findViewById is stored too, but because null counts as a miss, the
     * lookup is simply repeated on the next call.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap viewMap = this.viewCache;
        Object obj = viewMap.get(Integer.valueOf(i));
        if (obj == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            obj = view.findViewById(i);
            viewMap.put(Integer.valueOf(i), obj);
        }
        return (View) obj;
    }

    /**
     * Empties the cache; onDestroyView calls it so a recreated view hierarchy is not served views
     * from the destroyed one.
     */
    @Override
    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null notes argument is allowed and ends up as an empty field when onCreate reads the
         * same key.
         */
        public final AddNotesFragment newInstance(String notes) {
            AddNotesFragment fragment = new AddNotesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TO_BASKET_NOTES", notes);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
    /**
     * Current note text, null when there is none or it is blank; shared by onCreate, the text
     * listener and both toolbar actions.
     */
    private String notes;
    /**
     * Id-to-view map, created lazily on the first findViewCached call.
     */
    private HashMap viewCache;
}
