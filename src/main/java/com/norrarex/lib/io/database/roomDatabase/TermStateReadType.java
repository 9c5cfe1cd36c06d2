/*
 * TypeToken naming the Term.State enum, so Gson can decode its JSON value.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.Term;

public final class TermStateReadType extends TypeToken<Term.State> {
	TermStateReadType() { }
}
