/*
 * Reads the user out of the DataUserWithPromo reply to a details update; the other parts of that
 * payload are dropped at this step.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUserWithPromo;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class UserWithPromoExtractor<T, R> implements Function<T, R> {
    public static final UserWithPromoExtractor INSTANCE = new UserWithPromoExtractor();

    UserWithPromoExtractor() {
    }

    /**
     * The raw Object signature lets the singleton fit the map call; an input that is not a
     * Response fails the cast.
     */
    @Override
    public Object apply(Object o) {
        return extractUser((Response) o);
    }

    public final User extractUser(Response<DataUserWithPromo> it) {
        return it.getData().getUser();
    }
}
