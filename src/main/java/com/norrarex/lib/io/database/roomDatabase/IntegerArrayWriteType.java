/*
 * Gson TypeToken for Integer arrays, used when encoding them as JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class IntegerArrayWriteType extends TypeToken<Integer[]> {
	IntegerArrayWriteType() { }
}
