/*
 * Gson TypeToken carrying the Rule type for decoding JSON text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.Rule;

public final class RuleReadType extends TypeToken<Rule> {
	RuleReadType() { }
}
