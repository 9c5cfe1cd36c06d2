/*
 * Maps each user to a one-item Observable of that same user, so flatMap with this shared instance
 * re-emits the user stream unchanged.
 */
package com.norrarex.norrarex.refresh.userprofile;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class UserWrapper<T, R> implements Function {
    public static final UserWrapper INSTANCE = new UserWrapper();

    @Override
    public Object apply(Object o) {
        return wrapUser((User) o);
    }

    public final Observable<User> wrapUser(User it) {
        return Observable.just(it);
    }

    UserWrapper() {
    }
}
