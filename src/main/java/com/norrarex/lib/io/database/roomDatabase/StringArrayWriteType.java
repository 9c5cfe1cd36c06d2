/*
 * Gson TypeToken for String arrays, used when encoding them to JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class StringArrayWriteType extends TypeToken<String[]> {
	StringArrayWriteType() { }
}
