/*
 * TypeToken for a list of TermsLink, passed to Gson when encoding the list as JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

public final class TermsLinkListWriteType extends TypeToken<List<? extends TermsLink>> {
	TermsLinkListWriteType() { }
}
