/*
 * Declares one bind overload for each row data type, so each holder's accept can call bind(this)
 * and the compiler picks the overload for that holder's exact class. Together with the holders
 * this forms double dispatch: the holder chooses its overload and the implementation decides how
 * the row looks. The nested defaults class holds static no-op bodies that an implementation can
 * delegate to for kinds it ignores; each bind default only checks that its argument is non-null,
 * and the reset default does nothing.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface RetailerOrderingDataBinder extends Bindable {
    void bind(RetailerOrderingDataHolder orderingHolder);

    void bind(RetailerOrderingFullWidthDataHolder orderingHolder);

    void bind(RetailerOrderingPartnerDataHolder orderingHolder);

    void bind(RetailerShopOnlineDataHolder orderingHolder);

    /**
     * Error rows go through the same visitor path as ordering rows.
     */
    void bind(ErrorState errorDataHolder);

    void bind(PreODayOrderingHolder orderingHolder);

    void bind(QikServeOrderingHolder orderingHolder);

    /**
     * Redeclared from Bindable so it sits with the bind overloads; callers use it to clear a
     * binder's state.
     */
    @Override
    void reset();

    public static final class RetailerOrderingDataBinderDefaults {
        public static void reset(RetailerOrderingDataBinder binder) {
        }

        public static void bind(RetailerOrderingDataBinder binder, RetailerOrderingDataHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, RetailerOrderingFullWidthDataHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, RetailerOrderingPartnerDataHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, RetailerShopOnlineDataHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, ErrorState errorDataHolder) {
            Intrinsics.checkParameterIsNotNull(errorDataHolder, "errorDataHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, PreODayOrderingHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }

        public static void bind(RetailerOrderingDataBinder binder, QikServeOrderingHolder orderingHolder) {
            Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        }
    }
}
