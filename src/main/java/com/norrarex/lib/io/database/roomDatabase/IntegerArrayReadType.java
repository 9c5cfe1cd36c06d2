/*
 * Gson TypeToken for Integer arrays, used when decoding stored JSON text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class IntegerArrayReadType extends TypeToken<Integer[]> {
	IntegerArrayReadType() { }
}
