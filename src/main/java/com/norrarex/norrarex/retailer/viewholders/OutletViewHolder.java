/*
 * A row holder for an outlet. Its OutletDetailsPresenter, returned as the binder, gets this holder
 * as its RetailerView. Each view method here finds a view in itemView and sets its text or a click
 * listener. Six methods write the status view: three pair an opening state with a formatted
 * distance through outlet_distance_formatter, and three write the state alone. The link and
 * favourite clicks push events into eventsInterface.events(), with removal of a favourite going
 * through a confirmation dialog first. The directions button opens a map through
 * DirectionsClickListener.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.FavouriteRetailerEvent;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedView;
import com.norrarex.norrarex.actions.UnfavouriteRetailerEvent;
import com.norrarex.norrarex.presenters.OutletDetailsPresenter;
import com.norrarex.norrarex.u.c.contracts.RetailerContract;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class OutletViewHolder extends ListenerViewHolder implements RetailerContract.RetailerView {

    private final ViewGroup parent;
    /**
     * The same object given to the superclass. The click handlers reach it through
     * getEventsInterface to post events.
     */
    private final ViewEventsSource eventsInterface;
    private final DataHolderListener presenter;


    public OutletViewHolder(@NonNull ViewGroup parent, @NonNull ViewEventsSource eventsInterface) {
        super(R.layout.view_outlet_alligator, parent, eventsInterface);

        this.parent = parent;
        this.eventsInterface = eventsInterface;

        // The presenter drives this holder through RetailerContract.RetailerView. The cast throws
        // if the listener is not a ViewEventsSource.
        presenter = new OutletDetailsPresenter(this, (ViewEventsSource) this.getListener());
    }

    @NonNull
    @Override
    public DataHolderListener getBinder() {
        return presenter;
    }

    /**
     * Used by the anonymous click listeners and the dialog's positive button to reach the event
     * stream.
     */
    public final ViewEventsSource getEventsInterface() {
        return eventsInterface;
    }

    @Override
    public void showName(@NonNull String outletName) {
        AppCompatTextView outletTitle = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_title);
        outletTitle.setText(outletName);
    }

    @Override
    public void showAddress(@NonNull String outletAddress) {
        AppCompatTextView outletAddressView = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_address);
        outletAddressView.setText(outletAddress);
    }

    /**
     * Open state with distance. closingHour is formatted with the item context's time settings and
     * wrapped in store_list_open_until. That text and the distance, formatted by
     * DistanceFormatter, then fill outlet_distance_formatter in order: state first, distance
     * second.
     */
    @Override
    public void showDistance(@NonNull String closingHour, double distance) {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        Resources resources = outletStatus.getResources();

        String openUntil = outletStatus.getResources().getString(R.string.store_list_open_until, DateUtilsKt.formatTimeFromSettings$default(closingHour, this.itemView.getContext(), null, null, 6, null));
        String formattedDistance = new DistanceFormatter(outletStatus.getContext(), Double.valueOf(distance), null, 4, null).formatDistance();
        outletStatus.setText(resources.getString(R.string.outlet_distance_formatter, openUntil, formattedDistance));
    }

    /**
     * The same two-part format as showDistance, with store_closed as the first part; the distance
     * is formatted the same way.
     */
    @Override
    public void showLatitude(double distance) {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        Resources resources = outletStatus.getResources();

        String closed = outletStatus.getResources().getString(R.string.store_closed);
        String formattedDistance = new DistanceFormatter(outletStatus.getContext(), Double.valueOf(distance), null, 4, null).formatDistance();
        outletStatus.setText(resources.getString(R.string.outlet_distance_formatter, closed, formattedDistance));
    }

    /**
     * Writes only the open-until text, with closingHour formatted as in showDistance and no
     * distance shown.
     */
    @Override
    public void showPhone(@NonNull String closingHour) {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        outletStatus.setText(outletStatus.getResources().getString(R.string.store_list_open_until, DateUtilsKt.formatTimeFromSettings$default(closingHour, this.itemView.getContext(), null, null, 6, null)));
    }

    /**
     * Sets the status to the store_closed text alone, without a distance.
     */
    @Override
    public void showLoading() {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        outletStatus.setText(outletStatus.getResources().getString(R.string.store_closed));
    }

    /**
     * Pairs the store_opening_hours_unavailable text with the formatted distance through
     * outlet_distance_formatter.
     */
    @Override
    public void showLongitude(double distance) {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        Resources resources = outletStatus.getResources();

        String hoursUnavailable = outletStatus.getResources().getString(R.string.store_opening_hours_unavailable);
        String formattedDistance = new DistanceFormatter(outletStatus.getContext(), Double.valueOf(distance), null, 4, null).formatDistance();
        outletStatus.setText(resources.getString(R.string.outlet_distance_formatter, hoursUnavailable, formattedDistance));
    }

    /**
     * Sets the status to the store_opening_hours_unavailable text alone, without a distance.
     */
    @Override
    public void hideLoading() {
        AppCompatTextView outletStatus = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_status);
        outletStatus.setText(outletStatus.getResources().getString(R.string.store_opening_hours_unavailable));
    }

    @Override
    public void showWebsite(String status) {
        AppCompatTextView retailerType = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_retailer_type);
        retailerType.setText(status);
    }

    /**
     * Underlines the whole link text. On click it posts a NavigateToOutletDetailedView carrying
     * the outlet and retailer captured at this call. Each call replaces the previous listener.
     */
    @Override
    public void showOutlet(@NonNull final Outlet outlet, @NonNull final RetailerSpace retailer) {
        AppCompatTextView outletLink = (AppCompatTextView) this.itemView.findViewById(R.id.outlet_view_link);
        TextViewKt.underlineFullText(outletLink);
        outletLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getEventsInterface().events().onNext(new NavigateToOutletDetailedView(outlet, retailer));
            }
        });
    }

    /**
     * Binds the directions button to a new DirectionsClickListener holding this location and
     * address; the map opens only when the button is tapped.
     */
    @Override
    public void showLocation(@NonNull Location rawLocation, @NonNull String address) {
        final AppCompatButton outletCtaButton = (AppCompatButton) this.itemView.findViewById(R.id.outlet_view_directions);
        outletCtaButton.setOnClickListener(new DirectionsClickListener(outletCtaButton, rawLocation, address));
    }

    /**
     * Favourited state: the full icon and the favourited label. A click opens the removal
     * confirmation instead of unfavouriting at once.
     */
    @Override
    public void showTitleForIndex(final int retailerId, final String retailerName) {
        AppCompatButton outletCtaButton = (AppCompatButton) this.itemView.findViewById(R.id.outlet_view_favourite);
        // The leading "0" is a placeholder character that the icon span replaces
        SpannableString favouriteSpannableString = new SpannableString("0 " + outletCtaButton.getResources().getString(R.string.outlet_view_favourited));
        Context context = outletCtaButton.getContext();
        // The span covers index 0 to 1, exactly the placeholder. For a label L the text is "0 " +
        // L: the icon replaces the 0 and the space keeps it apart from L. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the span.
        favouriteSpannableString.setSpan(createIconSpan(context, R.drawable.ic_favourite_full), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        outletCtaButton.setText(favouriteSpannableString);
        outletCtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the static helper with the outer instance, which then calls the
                // private dialog method.
                dispatchRemoveFavourite(OutletViewHolder.this, retailerId, retailerName);
            }
        });
    }

    /**
     * Not-favourited state: the empty icon and the favourite label. A click posts
     * FavouriteRetailerEvent directly, with no confirmation step.
     */
    @Override
    public void showCount(final int retailerId) {
        AppCompatButton outletCtaButton = (AppCompatButton) this.itemView.findViewById(R.id.outlet_view_favourite);
        SpannableString favouriteSpannableString = new SpannableString("0 " + outletCtaButton.getResources().getString(R.string.outlet_view_favourite));
        Context context = outletCtaButton.getContext();
        favouriteSpannableString.setSpan(createIconSpan(context, R.drawable.ic_favourite_empty), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        outletCtaButton.setText(favouriteSpannableString);
        outletCtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getEventsInterface().events().onNext(new FavouriteRetailerEvent(retailerId));
            }
        });
    }

    /**
     * Gives the same context and id to both argument pairs of CenteredImageSpan. The 0 is
     * ImageSpan.ALIGN_BOTTOM, though CenteredImageSpan's draw positions the icon itself.
     */
    private final ImageSpan createIconSpan(Context context, @DrawableRes int icon) {
        return new CenteredImageSpan(context, icon, context, icon, 0);
    }

    /**
     * A static bridge so the anonymous click listener can reach the private dialog method on the
     * given instance.
     */
    public static final void dispatchRemoveFavourite(OutletViewHolder instance, int retailerId, String retailerName) {
        instance.showRemoveFavouriteDialog(retailerId, retailerName);
    }

    /**
     * Builds a confirmation dialog titled with the retailer name. Only the positive button posts
     * UnfavouriteRetailerEvent; the negative one only dismisses.
     */
    private final void showRemoveFavouriteDialog(final int retailerId, String retailerName) {
        Context context = this.itemView.getContext();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(this.itemView.getContext().getString(R.string.discover_favorite_remove_title, retailerName));
        alertDialog.setMessage(R.string.discover_favorite_remove_description);
        alertDialog.setPositiveButton(R.string.discover_favorite_remove_positive_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is dismissed first and the event is posted after, carrying the
                // retailerId captured when the dialog was built.
                dialogInterface.dismiss();
                getEventsInterface().events().onNext(new UnfavouriteRetailerEvent(retailerId));
            }
        });
        alertDialog.setNegativeButton(R.string.discover_favorite_remove_negative_button, DismissClickListener.INSTANCE);

        // A new dialog is built and shown on each tap, and no reference to it is kept.
        alertDialog.create().show();
    }

}
