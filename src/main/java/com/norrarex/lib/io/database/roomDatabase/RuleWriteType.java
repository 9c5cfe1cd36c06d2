/*
 * Gson TypeToken carrying the Rule type for encoding it to JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.Rule;

public final class RuleWriteType extends TypeToken<Rule> {
	RuleWriteType() { }
}
