/*
 * TypeToken naming the Term.State enum for Gson when encoding it to JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.Term;

public final class TermStateWriteType extends TypeToken<Term.State> {
	TermStateWriteType() { }
}
