/*
 * Zip function for getSessionUser: it rejects null inputs, unboxes the user id and pairs it with
 * the token in a UserIdAndToken. It holds no state, so one shared INSTANCE serves every zip.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.io.repository.UserIdAndToken;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class UserIdAndTokenZipper<T1, T2, R> implements BiFunction<Long, String, UserIdAndToken> {

	@Override
	public final UserIdAndToken apply(Long userId, String sessionToken) {
		Intrinsics.checkParameterIsNotNull(userId, "userId");
		Intrinsics.checkParameterIsNotNull(sessionToken, "sessionToken");

		return new UserIdAndToken(userId.longValue(), sessionToken);
	}

	public static final UserIdAndTokenZipper INSTANCE = new UserIdAndTokenZipper();

}
