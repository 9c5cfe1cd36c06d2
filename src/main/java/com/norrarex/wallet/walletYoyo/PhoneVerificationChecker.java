/*
 * Turns a User into a Boolean through PhoneVerficationExtKt.isPhoneVerificationNotRequired.
 * WalletYoyoInteractorImpl maps the cached user stream with INSTANCE to get the card-switcher
 * flag.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Function;

final class PhoneVerificationChecker implements Function<User, Boolean> {
	public static final PhoneVerificationChecker INSTANCE = new PhoneVerificationChecker();

	@Override
	public Boolean apply(User user) {
		return isVerificationNotRequired(user);
	}

	public final boolean isVerificationNotRequired(User it) {
		return PhoneVerficationExtKt.isPhoneVerificationNotRequired(it);
	}
}
