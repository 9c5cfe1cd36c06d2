/*
 * TypeToken for a TermsLink list; Gson uses the wildcard's upper bound, so the elements decode as
 * TermsLink.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

public final class TermsLinkListReadType extends TypeToken<List<? extends TermsLink>> {
	TermsLinkListReadType() { }
}
