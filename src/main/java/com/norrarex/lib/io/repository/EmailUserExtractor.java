/*
 * Reads the user out of the response to the service's updateEmail call, used by
 * UserApiImpl.refreshUser.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class EmailUserExtractor<T, R> implements Function<T, R> {
    public static final EmailUserExtractor INSTANCE = new EmailUserExtractor();

    EmailUserExtractor() {
    }

    /**
     * The raw signature lets the singleton fit the map call; input that is not a Response fails
     * the cast.
     */
    @Override
    public Object apply(Object o) {
        return extractUser((Response) o);
    }

    public final User extractUser(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
