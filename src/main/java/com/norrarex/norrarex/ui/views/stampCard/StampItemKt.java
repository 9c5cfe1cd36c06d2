/*
 * Decides from a StampItem's type string whether the item counts as a bonus.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemKt {
	public static final boolean isBonus(StampItem isBonus) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(isBonus, "$this$isBonus");
		// The type must exactly match one of four strings, case included, so a null type or
		// "bonus" in lower case returns false.
		return kotlin.jvm.internal.Intrinsics.areEqual( isBonus.getType(), "Bonus" ) || kotlin.jvm.internal.Intrinsics.areEqual( isBonus.getType(), "Prize" ) || kotlin.jvm.internal.Intrinsics.areEqual( isBonus.getType(), "Promo" ) || kotlin.jvm.internal.Intrinsics.areEqual( isBonus.getType(), "Referral" );
	}
}
