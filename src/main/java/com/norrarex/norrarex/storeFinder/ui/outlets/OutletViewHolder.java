/*
 * Recycler row for one outlet in the ordering list, and the view half of its presenter pair. The
 * constructor builds an OutletPresenterImpl around this holder, and getPresenter exposes it so
 * callers can run bindOutlet, which calls back into the show, hide, enable and bind methods here.
 * Each of those methods looks its widget up by id in itemView on every call instead of caching it.
 * Today's day of week is read once per holder through a lazy delegate and used to pick today's
 * opening period.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OutletViewHolder extends RecyclerView.ViewHolder implements OutletContract.OutletView {
    /**
     * Lazy holder for today's day of week. It is filled on the first getDayOfWeek call and kept
     * for the life of the holder.
     */
    private final Lazy dayOfWeekDelegate;
    private final OutletPresenter presenter;
    /**
     * Reflective reference to the dayOfWeek property, whose getter getDayOfWeek returns an int.
     * getDayOfWeek reads its single element.
     */
    static final KProperty[] dayOfWeekProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutletViewHolder.class), "dayOfWeek", "getDayOfWeek()I"))};

    @NotNull
    public final OutletPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showName(@NotNull String outletName) {
        View itemView = this.itemView;
        TextView nameView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        nameView.setText(outletName);
    }

    @Override
    public void showAddress(@NotNull String outletAddress) {
        View itemView = this.itemView;
        TextView addressView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        addressView.setText(outletAddress);
    }

    @Override
    public void showDistance(@Nullable Double outletDistance) {
        View itemView = this.itemView;
        TextView distanceView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        // A null distance removes the view from the layout with goneView. A value shows it again,
        // which undoes an earlier gone state on a recycled row, and then formats it with
        // DistanceFormatter.
        if (outletDistance == null) {
            ViewExtensionsKt.goneView(distanceView);
        } else {
            ViewExtensionsKt.showView(distanceView);
            Context context = distanceView.getContext();
            DistanceFormatter formatter = new DistanceFormatter(context, outletDistance, null, 4, null);
            Object distanceText = formatter.formatDistance();
            distanceView.setText((CharSequence) distanceText);
        }

    }

    @Override
    public void showOpeningHours(@NotNull OpeningHours openingHours) {
        View itemView = this.itemView;
        TextView openUntilView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_open_until_text);
        // Shown first because hideOpenUntil may have made this view gone for an unavailable outlet
        // bound earlier to the same row.
        ViewExtensionsKt.showView(openUntilView);
        // When the outlet is not open now, the closed text shows and every compound drawable is
        // cleared; passing 0 as each resource id means no drawable.
        if (openingHours.getOpenNow()) {
            Iterator periodIterator = ((Iterable) openingHours.getPeriods()).iterator();
            Object found;

            // first period of today, if any
            do {
                if (!periodIterator.hasNext()) {
                    found = null;
                    break;
                }

                Object element = periodIterator.next();
                Period period = (Period) element;
                // getDayOfWeek runs once per period, but the lazy value means the day is computed
                // only once. Only the first matching period counts, so later periods for the same
                // day are ignored.
                if (period.getDay() == this.getDayOfWeek()) {
                    found = element;
                    break;
                }
            } while(true);

            Period todayPeriod = (Period) found;
            CharSequence closeText = todayPeriod != null ? todayPeriod.getClose() : null;
            boolean noCloseTime;
            // Example: periods are day 1 closing "22:00" and day 3 with an empty close, and today
            // is 3. The day-3 period is found, its close is empty, so the closed text shows even
            // though openNow was true. If today is 1, "22:00" is formatted instead. No matching
            // period also gives the closed text.
            if (closeText != null && closeText.length() != 0) {
                noCloseTime = false;
            } else {
                noCloseTime = true;
            }

            if (noCloseTime) {
                openUntilView.setText(openUntilView.getResources().getString(R.string.store_closed));
                openUntilView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                Resources resources = openUntilView.getResources();
                int openUntilRes = R.string.store_list_open_until;
                Object[] formatArgs = new Object[1];
                String closeTime;
                String formattedCloseTime;
                if (todayPeriod != null && (closeTime = todayPeriod.getClose()) != null) {
                    View rootView = this.itemView;
                    Context rootContext = rootView.getContext();
                    // The close time is reformatted through formatTimeFromSettings with the row's
                    // context, then substituted as the single argument of store_list_open_until.
                    formattedCloseTime = DateUtilsKt.formatTimeFromSettings$default(closeTime, rootContext, null, null, 6, null);
                } else {
                    formattedCloseTime = null;
                }
                formatArgs[0] = formattedCloseTime;
                openUntilView.setText(resources.getString(openUntilRes, formatArgs));
                Context context = openUntilView.getContext();
                // The clock icon is set on the left only in this branch, and both closed paths
                // clear it, so the icon always matches the text written here.
                openUntilView.setCompoundDrawablesWithIntrinsicBounds(ContextExtensionsKt.getAppCompatDrawable(context, R.drawable.ic_clock_store), null, null, null);
            }
        } else {
            openUntilView.setText(openUntilView.getResources().getString(R.string.store_closed));
            openUntilView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    @Override
    public void setInfoIcon(@NotNull final Outlet outlet, int outletPosition) {
        View itemView = this.itemView;
        ImageView infoImageView = (ImageView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_info_icon);
        // A new listener replaces the previous one on each bind, so a recycled row opens the
        // outlet that was bound last.
        infoImageView.setOnClickListener(new InfoClickListener(infoImageView, this, outlet));
    }

    /** Lets {@link InfoClickListener} reach the private {@link #openStoreDetail}. */
    public static final void openStoreDetailFrom(OutletViewHolder viewHolder, Context context, Outlet outlet) {
        viewHolder.openStoreDetail(context, outlet);
    }

    /**
     * Starts StoreDetailActivity through its companion with the given context and outlet, passing
     * null as the third argument.
     */
    private final void openStoreDetail(Context context, Outlet outlet) {
        StoreDetailActivity.Companion.start(context, outlet, null);
    }

    @Override
    public void bindSelection(@NotNull final Outlet outlet, final int outletPosition, int selectedOutletPosition, @NotNull final StoreListListener listener) {
        View itemView = this.itemView;
        RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.outlet_selector_ordering_item_view_rb);
        // showView undoes hideRadioButton from an earlier unavailable bind of this row.
        ViewExtensionsKt.showView(radioButton);
        // The button is checked only when the two positions are equal, so only the row whose
        // position equals selectedOutletPosition shows as checked. The row tap then goes to
        // listener.onOutletSelected with the position and outlet captured now.
        radioButton.setChecked(outletPosition == selectedOutletPosition ? true : false);
        ((LinearLayoutCompat)itemView.findViewById(R.id.outlet_selector_ordering_item_view_layout))
                .setOnClickListener(new RowClickListener(outletPosition, selectedOutletPosition, listener, outlet));
    }

    // 0x10 is the strike-through paint flag
    @Override
    public void enableItem() {
        // Removing the flag with & ~ keeps every other paint flag on the text. enableItem and
        // disableItem touch the same three views, name, address and distance, and leave the
        // open-until text alone.
        View itemView = this.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        textView.setEnabled(true);
        textView.setPaintFlags(textView.getPaintFlags() & ~0x10);
        textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        textView.setEnabled(true);
        textView.setPaintFlags(textView.getPaintFlags() & ~0x10);
        textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        textView.setEnabled(true);
        textView.setPaintFlags(textView.getPaintFlags() & ~0x10);

    }

    @Override
    public void disableItem() {
        // Setting the flag with | has no further effect when it is already set, so disabling an
        // already disabled row leaves it unchanged.
        View itemView = this.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_name_text);
        textView.setEnabled(false);
        textView.setPaintFlags(textView.getPaintFlags() | 0x10);
        textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_address_text);
        textView.setEnabled(false);
        textView.setPaintFlags(textView.getPaintFlags() | 0x10);
        textView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_distance_text);
        textView.setEnabled(false);
        textView.setPaintFlags(textView.getPaintFlags() | 0x10);

    }

    @Override
    public void hideOpenUntil() {
        View itemView = this.itemView;
        TextView openUntilView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_open_until_text);
        // goneView also frees the space the view took. showOpeningHours shows this view again, as
        // bindSelection does for the radio button.
        ViewExtensionsKt.goneView(openUntilView);
    }

    @Override
    public void hideRadioButton() {
        View itemView = this.itemView;
        RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.outlet_selector_ordering_item_view_rb);
        ViewExtensionsKt.goneView(radioButton);
    }

    @Override
    public void showOrderUnavailable() {
        View itemView = this.itemView;
        TextView unavailableView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_order_unavailable_text);
        // The warning icon is set again on every call, before the view is shown.
        TextViewKt.setDrawableLeftVector(unavailableView, R.drawable.ic_warning);
        ViewExtensionsKt.showView(unavailableView);
    }

    @Override
    public void hideOrderUnavailable() {
        View itemView = this.itemView;
        TextView unavailableView = (TextView) itemView.findViewById(R.id.outlet_selector_ordering_item_view_order_unavailable_text);
        ViewExtensionsKt.goneView(unavailableView);
    }

    /**
     * Returns the lazily computed day as an int. The first call runs DayOfWeekInitializer, and
     * later calls reuse that value.
     */
    private final int getDayOfWeek() {
        Lazy delegate = this.dayOfWeekDelegate;
        KProperty property = dayOfWeekProperties[0];
        return ((Number) delegate.getValue()).intValue();
    }

    public OutletViewHolder(@NotNull View itemView) {
        super(itemView);
        // The presenter gets this holder as its view, so the presenter and the holder refer to
        // each other and live as long as the row.
        this.presenter = (OutletPresenter)(new OutletPresenterImpl((OutletContract.OutletView)this));
        // The delegate is created here, but the day is not read until an open outlet with at least
        // one period is bound.
        this.dayOfWeekDelegate = LazyKt.lazy((Function0)(DayOfWeekInitializer.INSTANCE));
    }


}
