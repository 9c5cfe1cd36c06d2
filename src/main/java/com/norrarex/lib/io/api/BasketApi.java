/*
 * Basket and order contract in RxJava types: basket status and message by int id, menus and
 * ordering menus for a retailer, paying a basket, and listing or fetching orders. Creating and
 * updating a basket return a Single of ValidatedBasket, so each yields exactly one result or an
 * error, while status and list calls return Observable streams. A nested helper supplies the one
 * default argument that createBasket has.
 */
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BasketApi {

    Observable<String> getBasketStatus(int ordersBasketsId);

    Observable<String> getBasketMessage(int ordersBasketsId, String onBehalfOfUser);

    Observable<List<Menu>> getMenus(long retailerId);

    Observable<List<OrderingMenu>> getOrderingMenus(long retailerId, long moduleId, MenuType type);

    Observable<DataBasketPayment> payBasket(BasketPrePayment prePayment, String deprecatedCheckBin, List<Integer> selectedTermsIds, String note);

    Observable<DataOrdersList> getOrders(boolean forceRefresh);

    /**
     * Takes the basket id as a String, while getBasketStatus and getBasketMessage take an int
     * ordersBasketsId, so a caller holding one form must convert it.
     */
    Single<DataOrder> getOrder(String ordersBasketsId);

    /**
     * Takes the same arguments as createBasket, with the id of the basket to update in front. It has no defaults
     * helper, so every argument must be given.
     */
    Single<ValidatedBasket> updateBasket(String basketId, List<SelectedMenuItem> items, String note, int betId, OrderService orderingService, double tipAmount, List<Integer> ordersOrdersTypesId, MenuType type);

    Single<ValidatedBasket> createBasket(List<SelectedMenuItem> items, String note, int betId, OrderService orderingService, double tipAmount, List<Integer> ordersOrdersTypesId, MenuType type);

    Observable<String> getOrderStatus(String menuOrderId);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class BasketApiDefaults {

        /**
         * Only ordersOrdersTypesId has a default: it is the sixth parameter, index 5, so its bit
         * is 0x20. Example: mask 0x20 passes null for it and leaves items, note, betId,
         * orderingService, tipAmount and type as given; no other bit is checked.
         */
        public static Single createBasket$default(BasketApi api, List items, String note, int betId,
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
