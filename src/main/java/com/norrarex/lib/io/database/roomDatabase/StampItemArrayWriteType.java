/*
 * TypeToken for StampItem arrays, passed to Gson when encoding them to JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemArrayWriteType extends TypeToken<StampItem[]> {
	StampItemArrayWriteType() { }
}
