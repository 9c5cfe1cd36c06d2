/*
 * TypeToken for MembershipExtra, giving Gson the target type when decoding stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

public final class MembershipExtraReadType extends TypeToken<MembershipExtra> {
	MembershipExtraReadType() { }
}
