/*
 * Pairs an order-ahead view, which adds showUrl to lifecycle, error and loading behaviour, with a
 * presenter whose getUrl takes an OrderAheadType, an int and an optional string. The nested
 * Defaults classes hold static helpers that give these interfaces shared bodies.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.orderahead.OrderAheadType;

import kotlin.jvm.internal.Intrinsics;

public interface OrderAheadContract {

    public interface OrderAheadView extends Lifecycle, ErrorView, LoadingView {
        void showUrl(String str);

        public final class ViewDefaults {
            /**
             * Rejects a null error, then passes it with this view to ErrorView's shared
             * handleError.
             */
            public static void showError(OrderAheadView orderAheadView, Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "error");
                ErrorView.ErrorDefaults.handleError(orderAheadView, th);
            }
        }
    }

    public interface Presenter extends MvpPresenter<OrderAheadView> {
        void getUrl(OrderAheadType orderAheadType, int i, String str);

        public final class PresenterDefaults {
            /**
             * The value 4 in i2 marks str as omitted, so str becomes null; for example, i2 = 4
             * calls getUrl(type, i, null). A non-null obj throws.
             */
            public static /* synthetic */ void getUrl$default(Presenter presenter, OrderAheadType orderAheadType, int i, String str, int i2, Object obj) {
                if (obj == null) {
                    if ((i2 & 4) != 0) {
                        str = null;
                    }
                    presenter.getUrl(orderAheadType, i, str);
                    return;
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUrl");
            }
        }
    }
}
