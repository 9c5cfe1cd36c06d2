package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemKt {
	/**
	 * Stamp types Bonus, Prize, Promo and Referral count as bonus; any other type string does not.
	 */
	public static final boolean isBonus(StampItem isBonus) {
		kotlin.e.b.k.b(isBonus, "$this$isBonus");
		return kotlin.e.b.k.a( (Object) isBonus.getType(), (Object) "Bonus" ) || kotlin.e.b.k.a( (Object) isBonus.getType(), (Object) "Prize" ) || kotlin.e.b.k.a( (Object) isBonus.getType(), (Object) "Promo" ) || kotlin.e.b.k.a( (Object) isBonus.getType(), (Object) "Referral" );
	}
}
