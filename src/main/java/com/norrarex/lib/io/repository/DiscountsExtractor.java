/*
 * Stateless singleton Rx mapping function that turns a discounts response into its discount list,
 * used as the map step after HTTP error parsing in the discounts stream.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.data.DataDiscounts;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class DiscountsExtractor implements Function<Response<DataDiscounts>, List<Discount>> {

    public static final DiscountsExtractor INSTANCE = new DiscountsExtractor();

    @Override
    public List<Discount> apply(Response<DataDiscounts> it) {
        return extractDiscounts(it);
    }

    public final List<Discount> extractDiscounts(Response<DataDiscounts> it) {
        // A response whose data is null throws here, and Rx delivers that exception downstream as
        // an error.
        return it.getData().getDiscounts();
    }

    DiscountsExtractor() {
    }
}
