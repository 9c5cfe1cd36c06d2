/*
 * Recycler row for one entry in the store list, and the view half of its presenter pair. The
 * constructor creates the presenter with this holder as its view, and getPresenter exposes it for
 * binding. The show methods fill the name, address, distance and opening-hours texts, looking each
 * view up by id on every call. The two listener setters decide what a row tap does.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storeFinder.ui.adapter.OutletClickListener;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreViewHolder extends RecyclerView.ViewHolder implements StoreListContract.StoreListView {
    private final StoreListPresenter presenter;

    @NotNull
    public final StoreListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showName(@NotNull String name) {
        View itemView = this.itemView;
        TextView nameView = (TextView) itemView.findViewById(R.id.tv_store_name);
        nameView.setText(name);
    }

    @Override
    public void showAddress(@NotNull String address) {
        View itemView = this.itemView;
        TextView addressView = (TextView) itemView.findViewById(R.id.tv_store_address);
        addressView.setText(address);
    }

    @Override
    public void showDistance(@Nullable Double distance) {
        View itemView = this.itemView;
        TextView distanceTv = (TextView) itemView.findViewById(R.id.tv_store_distance);
        // A non-null distance shows the view and formats it with DistanceFormatter. A null
        // distance makes the view gone, so the row collapses that line.
        if (distance != null) {
            double distanceValue = ((Number) distance).doubleValue();
            ViewExtensionsKt.showView(distanceTv);
            Context context = distanceTv.getContext();
            DistanceFormatter formatter = new DistanceFormatter(context, Double.valueOf(distanceValue), null, 4, null);
            Object distanceText = formatter.formatDistance();
            distanceTv.setText((CharSequence) distanceText);
        } else {
            ViewExtensionsKt.goneView(distanceTv);
        }

    }

    @Override
    public void showClosed() {
        View itemView = this.itemView;
        TextView openUntilTv = (TextView) itemView.findViewById(R.id.tv_store_open_until);
        // The closed and hours-unavailable states both clear every compound drawable (0 means no
        // resource). This undoes the clock icon that showOpenUntil may have left on a recycled
        // row.
        openUntilTv.setText(openUntilTv.getResources().getString(R.string.store_closed));
        openUntilTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void showHoursUnavailable() {
        View itemView = this.itemView;
        TextView openUntilTv = (TextView) itemView.findViewById(R.id.tv_store_open_until);
        openUntilTv.setText(openUntilTv.getResources().getString(R.string.store_opening_hours_unavailable));
        openUntilTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void showOpenUntil(@Nullable String closeTime) {
        View itemView = this.itemView;
        TextView openUntilTv = (TextView) itemView.findViewById(R.id.tv_store_open_until);
        Resources resources = openUntilTv.getResources();
        int openUntilRes = R.string.store_list_open_until;
        Object[] formatArgs = new Object[1];
        String formattedCloseTime;
        // A non-null close time is formatted through formatTimeFromSettings with the row's
        // context. A null one is passed as the format argument unchanged.
        if (closeTime != null) {
            View rootView = this.itemView;
            Context rootContext = rootView.getContext();
            formattedCloseTime = DateUtilsKt.formatTimeFromSettings$default(closeTime, rootContext, null, null, 6, null);
        } else {
            formattedCloseTime = null;
        }

        formatArgs[0] = formattedCloseTime;
        openUntilTv.setText(resources.getString(openUntilRes, formatArgs));
        Context context = openUntilTv.getContext();
        // Only this state puts the clock icon on the left.
        openUntilTv.setCompoundDrawablesWithIntrinsicBounds(ContextExtensionsKt.getAppCompatDrawable(context, R.drawable.ic_clock_store), null, null, null);
    }

    /**
     * The tap opens the store detail screen for this outlet through StoreClickListener.
     */
    @Override
    public void setClickListener(@NotNull final Outlet outlet, int position) {
        View itemView = this.itemView;
        ((LinearLayoutCompat) itemView.findViewById(R.id.item_store_layout))
                .setOnClickListener(new StoreClickListener(itemView, outlet));
    }

    /**
     * Uses the same item_store_layout view as setClickListener, so whichever setter runs last for
     * a bind decides the tap action.
     */
    @Override
    public void setRetailerClickListener(@NotNull final Outlet outlet, @NotNull final OutletClickListener outletClickListener) {
        ((LinearLayoutCompat) itemView.findViewById(R.id.item_store_layout))
                .setOnClickListener(new RetailerClickListener(outletClickListener, outlet));
    }

    public StoreViewHolder(@NotNull View itemView) {
        super(itemView);
        // OutletItemPresenterImpl receives this holder as its StoreListView.
        this.presenter = (StoreListPresenter) (new OutletItemPresenterImpl((StoreListContract.StoreListView) this));
    }
}
