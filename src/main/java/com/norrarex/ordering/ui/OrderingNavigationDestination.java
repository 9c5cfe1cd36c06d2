/*
 * Defines the destinations the ordering flow can be sent to as Parcelable singletons, LiveOrders
 * and OrderStatus. Each writes only the int 1 when parcelled, and its CREATOR maps a non-zero int
 * back to the shared instance. A destination read from a parcel is therefore the same object and
 * can be compared by identity.
 */
package com.norrarex.ordering.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OrderingNavigationDestination implements Parcelable {

    private OrderingNavigationDestination() {
    }

    /**
     * The marker argument is ignored; this constructor exists so the nested subclasses can reach
     * the private one.
     */
    public OrderingNavigationDestination(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class LiveOrders extends OrderingNavigationDestination {

        public static final LiveOrders instance = new LiveOrders();

        private LiveOrders() {
            super(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The written 1 carries no data; it only tells createFromParcel to return the shared
            // instance.
            parcel.writeInt(1);
        }

        public final static Creator CREATOR = new LiveOrdersCreator();

        public static final class LiveOrdersCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // A 0 read here yields null rather than an instance.
                return in.readInt() != 0 ? LiveOrders.instance : null;
            }

            @Override
            public final Object[] newArray(int size) {
                // Arrays are typed to the subclass, as Parcelable arrays require.
                return new LiveOrders[size];
            }
        }
    }

    public static final class OrderStatus extends OrderingNavigationDestination {

        public static final OrderStatus instance = new OrderStatus();

        private OrderStatus() {
            super(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public final static Creator CREATOR = new OrderStatusCreator();

        public static final class OrderStatusCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // As with LiveOrders, a non-zero int returns the shared OrderStatus instance and 0
                // returns null.
                return in.readInt() != 0 ? OrderStatus.instance : null;
            }

            @Override
            public final Object[] newArray(int size) {
                return new OrderStatus[size];
            }
        }
    }
}
