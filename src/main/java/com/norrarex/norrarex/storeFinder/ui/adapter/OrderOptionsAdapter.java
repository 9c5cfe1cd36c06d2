/*
 * Lists the order types of one outlet as tappable rows. setOutlet captures the outlet, its order
 * types and whether it is open now, then refreshes the list. onCreateViewHolder inflates a row
 * that holds the click callback, and bindHolder hands each row its menu type, the open flag, the
 * outlet and the type's paused flag. The holder sets the label and icon for the menu type and
 * enables the row only when the outlet is open, ordering is not unavailable today and the option
 * itself is usable. It reports taps by invoking the callback with the menu type.
 */
package com.norrarex.norrarex.storeFinder.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.OutletOrderingKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the row's MenuType on tap; every holder this adapter creates shares it.
     */
    private final Function1<MenuType, Unit> onItemClick;
    /**
     * Null until setOutlet runs, so getItemCount returns 0 before then.
     */
    private List<OrderType> orderTypes;
    private Outlet outlet;
    private Period todayPeriod;
    /**
     * Whether the outlet is open now, copied once in setOutlet and not updated afterwards.
     */
    private boolean open;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OrderOptionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) inflateHolder(parent, viewType);
    }

    public OrderOptionViewHolder inflateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options_ordering, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Function1<MenuType, Unit> clickHandler = this.onItemClick;
        return new OrderOptionViewHolder(view, clickHandler);
    }

    @Override
    public int getItemCount() {
        List<OrderType> orderTypes = this.orderTypes;
        return orderTypes != null ? orderTypes.size() : 0;
    }

    public void bindHolder(OrderOptionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<OrderType> orderTypes = this.orderTypes;
        // If any piece is missing (no list, a null entry, no outlet or no menu type), binding is
        // skipped and the holder is left untouched.
        if (orderTypes != null) {
            OrderType orderType = orderTypes.get(position);
            if (orderType != null) {
                Outlet outlet = this.outlet;
                if (outlet != null) {
                    MenuType menuType = orderType.getMenuType();
                    if (menuType != null) {
                        MenuType selectedType = menuType;
                        boolean open = this.open;
                        Outlet boundOutlet = outlet;
                        boolean paused = orderType.getPaused();
                        holder.bindOption(selectedType, open, boundOutlet, paused);
                    }
                }
            }
        }
    }

    public final void setOutlet(Outlet outlet) {
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        this.outlet = outlet;
        this.orderTypes = outlet.getOrderTypes();
        this.open = outlet.getOpeningHours().getOpenNow();
        // If several periods match today's day, the last one wins.
        for (Period period : outlet.getOpeningHours().getPeriods()) {
            if(period.getDay() == DateUtilsKt.getCurrentIsoDayOfWeek()) {
                this.todayPeriod = period;
            }
        }

        // Every row is rebound because the outlet, its types and the open flag may all have
        // changed.
        this.notifyDataSetChanged();
    }

    public OrderOptionsAdapter(Function1<? super MenuType, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        // The unchecked cast holds because the function is only ever invoked with a MenuType.
        this.onItemClick = (Function1<MenuType, Unit>) onItemClick;
    }

    public static final class OrderOptionViewHolder extends RecyclerView.ViewHolder {
        private final Function1<MenuType, Unit> clickListener;

        public final void bindOption(final MenuType menuType, boolean open, Outlet outlet, boolean paused) {
            Intrinsics.checkParameterIsNotNull(menuType, "menuType");
            Intrinsics.checkParameterIsNotNull(outlet, "outlet");
            boolean available = true;
            boolean enabled;
            switch(menuType) {
                case ORDER_AHEAD:
                    this.setLabel(R.string.ordering_option_order_ahead);
                    this.setIcon(R.drawable.ic_order_ahead);
                    // Order ahead is disabled only when the type is paused and the outlet is not
                    // accepting order ahead. A paused type at an outlet still accepting order
                    // ahead stays enabled.
                    if(paused && !outlet.isAcceptingOrderAhead()) {
                        enabled = false;
                    } else {
                        enabled = available;
                    }

                    this.updateEnabled(open, outlet, menuType, enabled);
                    break;
                case ORDER_AT_TABLE:
                    this.setLabel(R.string.ordering_option_order_to_table);
                    this.setIcon(R.drawable.ic_order_to_table);
                    // Order to table is disabled whenever its type is paused.
                    this.updateEnabled(open, outlet, menuType, !paused);
            }

            // For any other MenuType no label, icon or enabled state is set, but the click
            // listener is still installed. Setting a new listener on each bind replaces the one
            // left from the row's previous position.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OrderOptionViewHolder.this.clickListener.invoke(menuType);
                }
            });
        }

        private final void setLabel(int label) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Looks the label up inside this row's own view on every bind rather than caching it.
            TextView labelView = (TextView)itemView.findViewById(com.norrarex.norrarex.R.id.order_option_label);
            Intrinsics.checkExpressionValueIsNotNull(labelView, "itemView.order_option_label");
            labelView.setText(itemView.getContext().getString(label));
        }

        private final void setIcon(int resId) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((ImageView)itemView.findViewById(com.norrarex.norrarex.R.id.order_option_icon)).setImageResource(resId);
        }

        private final void updateEnabled(boolean open, Outlet outlet, MenuType menuType, boolean available) {
            boolean isUnAvailableToday = OutletOrderingKt.isOrderingUnavailableToday(outlet, menuType);
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // All three conditions must hold. For example, an open outlet with an available option
            // whose ordering is unavailable today for this menu type gives a disabled row.
            itemView.setEnabled(open && !isUnAvailableToday && available);
        }

        public OrderOptionViewHolder(View itemView, Function1<? super MenuType, Unit> onItemClick) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
            this.clickListener = (Function1<MenuType, Unit>) onItemClick;
        }
    }
}
