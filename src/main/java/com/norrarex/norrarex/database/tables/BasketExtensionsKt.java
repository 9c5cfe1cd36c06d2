package com.norrarex.norrarex.database.tables;

import com.norrarex.lib.io.model.yoyo.Basket;

import java.util.ArrayList;
import java.util.Collection;

public final class BasketExtensionsKt {
    public static final Basket basket(BasketRecord $this$basket) {
        // Copies both lists, so the Basket does not share them with the record. A null items or
        // total list throws NullPointerException.
        return new Basket($this$basket.getBasketId(), new ArrayList((Collection) $this$basket.getItems()), new ArrayList((Collection) $this$basket.getTotal()), $this$basket.getSelectedService(), null, 16, null);
    }
}
