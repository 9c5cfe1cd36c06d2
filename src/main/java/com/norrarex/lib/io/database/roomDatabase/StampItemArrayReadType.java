/*
 * TypeToken for StampItem arrays, so Gson decodes each JSON element as a StampItem.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemArrayReadType extends TypeToken<StampItem[]> {
	StampItemArrayReadType() { }
}
