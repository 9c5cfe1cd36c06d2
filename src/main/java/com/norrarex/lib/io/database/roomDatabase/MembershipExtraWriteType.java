/*
 * TypeToken for MembershipExtra, giving Gson the source type when encoding it to JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

public final class MembershipExtraWriteType extends TypeToken<MembershipExtra> {
	MembershipExtraWriteType() { }
}
