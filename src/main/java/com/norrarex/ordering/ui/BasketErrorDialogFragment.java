/*
 * Shows a basket error: the fragment is built with the Throwable to report and two optional
 * listeners, and once its view exists it dismisses itself and passes the Throwable to the injected
 * presenter's onError. Its BasketErrorContract.View methods then turn each error kind into an
 * action. That action is either an AlertDialog built here (retry, or back to menu), a dialog shown
 * through the activity interface's displayDialogWithButton helper, or a direct activity call. The
 * presenter and activity interface are injected at the start of onCreate and are null before that.
 * Looked-up views are cached by id, and the cache is emptied when the view is destroyed.
 */
package com.norrarex.ordering.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.norrarex.ordering.R;
import com.norrarex.ordering.basketerror.BasketErrorContract;
import com.norrarex.norrarex.offersheet.PaymentDismissListener;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class BasketErrorDialogFragment extends BehaviorLifecycleFragment implements BasketErrorContract.View {

    /**
     * Maps a boxed view id to the View found for it. It is created on first lookup and cleared in
     * onDestroyView, so views from a destroyed hierarchy are not handed back.
     */
    private HashMap viewCache;

    /**
     * Used by the retry button of the timeout dialog; if null, that button does nothing.
     */
    private final PaymentDismissListener retryListener;
    /**
     * When non-null, showError picks the back-to-menu dialog, whose retry button calls
     * showProgress on this; when null, showError falls back to the activity's menu error dialog.
     */
    private final MenuSelectionView menuErrorListener;
    /**
     * Reported to the presenter once, in onViewCreated.
     */
    private final Throwable error;
    /**
     * Assigned by BasketErrorDialogFragment_MembersInjector during onCreate.
     */
    @Inject
    public BasketErrorContract.Presenter presenter;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;

    /**
     * Stores the three inputs as final fields; the two listeners are null-checked where they are
     * used.
     */
    public BasketErrorDialogFragment(PaymentDismissListener retryListener, MenuSelectionView menuErrorListener, Throwable error) {
        super();
        this.retryListener = retryListener;
        this.menuErrorListener = menuErrorListener;
        this.error = error;
    }

    /**
     * Read by the back-to-menu button's click handler to reach the activity.
     */
    public final OrderingActivityInterface getOrderingActivityInterface() {
        return this.orderingActivityInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_ordering_payment, container, false);
        // getDialog and getWindow may each return null, and in that case the window background is
        // left unchanged.
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                // Color 0 is fully transparent, so the window's default background is removed and
                // only the inflated layout is drawn.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                Drawable backgroundDrawable = colorDrawable;
                window.setBackgroundDrawable(backgroundDrawable);
            }
        }
    
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so presenter and orderingActivityInterface are set before any
        // later lifecycle method uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Style 1 with theme 0; it is set in onCreate so it is in place before the dialog is
        // created.
        this.setStyle(1, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCancelable(true);
        // The fragment closes right away, and only then is the error reported. What the user sees
        // comes from the show methods below, which use the activity or their own AlertDialogs
        // rather than this layout.
        this.dismiss();
        this.presenter.onError(this.error);
    }

    /**
     * Inserts the invalid-item description into basket_error_message and shows an edit-basket
     * dialog through the activity helper.
     */
    @Override
    public void showInvalidItems(String finalDescription) {
        OrderingActivityInterface activityInterface = this.orderingActivityInterface;
        String title = this.getString(R.string.basket_error);
        String message = this.getString(R.string.basket_error_message, finalDescription);
        String button = this.getString(R.string.basket_edit);
        // mask 88 leaves the fourth, fifth and seventh arguments at their defaults
        OrderingActivityInterface.OrderingDialogs.displayDialogWithButton(activityInterface, title, message, button, null, null, true, null, 88, null);
    }

    /**
     * Out of stock only hides the activity's progress indicator; no dialog is shown.
     */
    @Override
    public void showOutOfStock() {
        this.orderingActivityInterface.hideProgress();
    }

    @Override
    public void showClosed() {
        this.orderingActivityInterface.showOrderingMenu();
    }

    @Override
    public void showError(String error) {
        // Example: with a menu listener and error "x", an AlertDialog titled menu_error shows "x"
        // with back-to-menu and retry buttons. Without a menu listener, "x" goes to the activity's
        // dialog with a got_it button.
        if(this.menuErrorListener != null) {
            String title = this.getString(R.string.menu_error);
            this.showBackToMenuDialog(title, error);
        } else {
            this.showMenuErrorDialog(error);
        }
    }

    @Override
    public void showNoConnection() {
        // Reuses the showError routing, with the connectivity_error text as the message.
        String message = this.getString(R.string.connectivity_error);
        this.showError(message);
    }

    @Override
    public void showTimeout() {
        String title = this.getString(R.string.ordering_payment_dialog_title);
        String message = this.getString(R.string.ordering_payment_dialog_description);
        this.showRetryDialog(title, message);
    }

    /**
     * The dialog is not cancelable, so back or outside taps do not close it. The user must pick
     * retry, which calls retryListener.onDismiss if set, or the menu-switch button, which
     * dismisses this fragment.
     */
    private final void showRetryDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this.requireSafeContext()).setTitle(title).setMessage(message).setPositiveButton(this.getString(R.string.basket_retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PaymentDismissListener listener = BasketErrorDialogFragment.this.retryListener;
                if(listener != null) {
                    listener.onDismiss();
                }

            }
        }).setNegativeButton(this.getString(R.string.error_menu_switch), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                BasketErrorDialogFragment.this.dismiss();
            }
        }).setCancelable(false).create();
        dialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE. The lookup comes after show() because the buttons
        // are only available once the dialog is shown; the positive button is then tinted with the
        // accent color.
        Button button = dialog.getButton(-1);
        int alligator_accent_2 = R.color.alligator_accent_2;
        Context context = this.requireSafeContext();
        int color = ContextCompat.getColor(context, alligator_accent_2);
        button.setTextColor(color);
    }

    /**
     * Non-cancelable dialog whose positive button goes back through the activity's onBackPressed
     * and whose negative retry button calls showProgress on menuErrorListener if it is set.
     */
    private final void showBackToMenuDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this.requireSafeContext()).setTitle(title).setMessage(message).setPositiveButton(this.getString(R.string.basket_back_to_menu), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                OrderingActivityInterface activityInterface = BasketErrorDialogFragment.this.getOrderingActivityInterface();
                activityInterface.onBackPressed();
            }
        }).setNegativeButton(this.getString(R.string.basket_retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MenuSelectionView listener = BasketErrorDialogFragment.this.menuErrorListener;
                if(listener != null) {
                    listener.showProgress();
                }

            }
        }).setCancelable(false).create();
        dialog.show();
        // Same positive-button tint as in showRetryDialog, also applied after show().
        Button button = dialog.getButton(-1);
        int alligator_accent_2 = R.color.alligator_accent_2;
        Context context = this.requireSafeContext();
        int color = ContextCompat.getColor(context, alligator_accent_2);
        button.setTextColor(color);
    }

    /**
     * Used by showError when there is no menu listener; display is left to the activity's
     * displayDialogWithButton helper.
     */
    private final void showMenuErrorDialog(String message) {
        OrderingActivityInterface activityInterface = this.orderingActivityInterface;
        String title = this.getString(R.string.menu_error);
        String button = this.getString(R.string.got_it);
        // mask 88 leaves the fourth, fifth and seventh arguments at their defaults
        OrderingActivityInterface.OrderingDialogs.displayDialogWithButton(activityInterface, title, message, button, null, null, true, null, 88, null);
    }

    /**
     * Returns null without caching while the fragment has no view. A found view is stored under
     * its id so later calls skip findViewById. A null result is stored too, but a null get counts
     * as a miss, so that id is searched again next time.
     */
    @Override
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
 
        return view;
    }
    
    @Override
    public void clearViews() {
        // Empties the map but keeps it; findViewCached refills it on demand.
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that references into the destroyed hierarchy are
        // dropped and a later view is looked up afresh.
        this.clearViews();
    }
}
