package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

import io.reactivex.l;
import io.reactivex.u;

import java.util.List;

public interface BasketApi {

    l<String> getBasketStatus(int ordersBasketsId);

    l<String> getBasketMessage(int ordersBasketsId, String onBehalfOfUser);

    l<List<Menu>> getMenus(long retailerId);

    l<List<OrderingMenu>> getOrderingMenus(long retailerId, long moduleId, MenuType type);

    l<DataBasketPayment> payBasket(BasketPrePayment prePayment, String deprecatedCheckBin, List<Integer> selectedTermsIds, String note);

    l<DataOrdersList> getOrders(boolean forceRefresh);

    /**
     * getOrder and the create calls return u, and the rest return l. ordersBasketsId is a String
     * here but an int in getBasketStatus.
     */
    u<DataOrder> getOrder(String ordersBasketsId);

    /**
     * Takes the same arguments as createBasket, with onBehalfOfUser in front. It has no defaults
     * helper, so every argument must be given.
     */
    u<ValidatedBasket> createBasketOnBehalfOf(String onBehalfOfUser, List<SelectedMenuItem> items, String note, int betId, OrderService orderingService, double tipAmount, List<Integer> ordersOrdersTypesId, MenuType type);

    u<ValidatedBasket> createBasket(List<SelectedMenuItem> items, String note, int betId, OrderService orderingService, double tipAmount, List<Integer> ordersOrdersTypesId, MenuType type);

    l<String> getOrderStatus(String menuOrderId);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class BasketApiDefaults {

        /**
         * Only bit 5 (0x20) is tested; it covers the sixth argument, ordersOrdersTypesId, which
         * then becomes null. items, note, betId, orderingService, tipAmount and type always pass
         * through as given. A non-null handler throws.
         */
        public static u createBasket$default(BasketApi api, List items, String note, int betId,
                OrderService orderingService, double tipAmount, List ordersOrdersTypesId, MenuType type, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createBasket");
            }
            return api.createBasket(items, note, betId, orderingService, tipAmount,
                    (mask & 0x20) != 0 ? (List) null : ordersOrdersTypesId, type);
        }
    }
}
