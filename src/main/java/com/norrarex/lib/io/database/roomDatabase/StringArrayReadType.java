/*
 * Gson TypeToken for String arrays, used when decoding JSON column text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class StringArrayReadType extends TypeToken<String[]> {
	StringArrayReadType() { }
}
