/*
 * Row view for PreODay ordering that also builds its own presenter. The constructor inflates the
 * row layout, wraps the parent's Context in AndroidOrderingResources and creates a
 * PreODayOrderingPresenter with this holder as its view. The presenter calls back into
 * setIconResource, setLabel and bindClickAction. On a tap, the click listener uses the funding and
 * phone flags to choose between posting a navigation event on the ViewEventsSource stream and
 * showing a dialog. The OK buttons of both dialogs also post to that stream, so every outgoing
 * action goes through eventsInterface.events().
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.actions.DismissEvent;
import com.norrarex.norrarex.actions.NavigateToLinkCardEvent;
import com.norrarex.norrarex.actions.NavigateToPreODayEvent;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class PreODayViewHolder extends ListenerViewHolder implements PreODayContract.PreODayView {

    /**
     * The presenter built in the constructor; getBinder hands it out cast to Bindable.
     */
    private final RetailerOrderingDataBinder dataBinder;
    /**
     * The same source is given to the ListenerViewHolder superclass, and its stream carries every
     * event this row posts.
     */
    private final ViewEventsSource eventsInterface;

    @Override
    public Bindable getBinder() {
        // The cast throws ClassCastException if the presenter is not also a Bindable.
        return (Bindable) getPresenter();
    }

    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public PreODayViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_ordering_retailer_preoday_alligator, parent, eventsInterface);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        // Passing this during construction works because the presenter constructor only stores the
        // reference; the view methods run later, from bind.
        PreODayContract.PreODayView preODayView = this;
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // Resources are built on the parent's Context, so texts follow the configuration of the
        // hosting screen.
        OrderingResourceProvider resourceProvider = new AndroidOrderingResources(context);
        this.dataBinder = new PreODayOrderingPresenter(preODayView, resourceProvider);
    }

    public RetailerOrderingDataBinder getPresenter() {
        return this.dataBinder;
    }

    @Override
    public void setLabel(String label) {
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The label is looked up with findViewById on every call, and the not-null check throws if
        // the inflated layout lacks this id.
        AppCompatTextView view = (AppCompatTextView) itemView.findViewById(R.id.view_item_ordering_pre_o_day_label);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.view_item_ordering_pre_o_day_label");
        view.setText(label);
    }

    @Override
    public void setIconResource(int iconResource) {
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Unlike setLabel, the found view goes straight to setImageResource with no Kotlin check
        // in between.
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.view_item_ordering_pre_o_day_icon);
        appCompatImageView.setImageResource(iconResource);
    }

    /**
     * Shows the card-not-linked dialog on the item view's Context. If the user confirms, value is
     * carried into the card-linking event; from bindClickAction it is the order-ahead action-bar
     * text.
     */
    private final void buildCardNotLinkedDialog(String value) {
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_card_not_linked_title);
        builder.setMessage(R.string.dialog_card_not_linked_text);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed first, then the event is posted with the value
                        // captured from the enclosing call.
                        dialog.dismiss();
                        postCardLinkEvent(value);
                    }
                });
        // "Not now" uses one shared, stateless listener that only closes the dialog, so no
        // listener object is created per dialog.
        builder.setNegativeButton(R.string.dialog_not_now_text, CardNotLinkedDismissListener.instance);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the phone-not-verified dialog. OK posts through postPhoneVerificationEvent, and "Not
     * now" just closes it.
     */
    private final void buildPhoneNotVerifiedDialog() {
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_phone_not_verified_title);
        builder.setMessage(R.string.dialog_phone_not_verified_text);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        postPhoneVerificationEvent();
                    }
                });
        builder.setNegativeButton(R.string.dialog_not_now_text, PhoneNotVerifiedDismissListener.instance);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private final void postCardLinkEvent(String value) {
        // Wraps value in a NavigateToLinkCardEvent and emits it on the shared events stream.
        this.eventsInterface.events().onNext(new NavigateToLinkCardEvent(value));
    }

    private final void postPhoneVerificationEvent() {
        // Emits the DismissEvent singleton; no data from the row goes with it.
        this.eventsInterface.events().onNext(DismissEvent.INSTANCE);
    }

    @Override
    public void bindClickAction(boolean hasFunding, final boolean phoneVerified,
                                final OrderingResourceProvider resourceProvider, final int retailerId) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        // Setting the listener replaces any listener from an earlier bind, so a reused row does
        // not keep old flags.
        this.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Both flags true navigates; otherwise a missing phone verification wins
                        // over missing funding. For example, hasFunding=false with
                        // phoneVerified=false shows only the phone dialog, while hasFunding=false
                        // with phoneVerified=true shows the card dialog.
                        if (hasFunding && phoneVerified) {
                            // retailerId is the value captured when bindClickAction ran, not read
                            // again at click time.
                            getEventsInterface().events().onNext(new NavigateToPreODayEvent(retailerId));
                        } else if (!phoneVerified) {
                            buildPhoneNotVerifiedDialog();
                        } else if (!hasFunding) {
                            // The order-ahead action-bar text is read at click time and travels
                            // into the card-linking event.
                            buildCardNotLinkedDialog(resourceProvider.getOrderAheadActionBarText());
                        }
                    }
                });
    }

    /**
     * Dismiss-only listener kept as one shared instance for every card-not-linked dialog.
     */
    static final class CardNotLinkedDismissListener implements DialogInterface.OnClickListener {
        public static final CardNotLinkedDismissListener instance = new CardNotLinkedDismissListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Dismiss-only listener kept as one shared instance for every phone-not-verified dialog.
     */
    static final class PhoneNotVerifiedDismissListener implements DialogInterface.OnClickListener {
        public static final PhoneNotVerifiedDismissListener instance = new PhoneNotVerifiedDismissListener();

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
