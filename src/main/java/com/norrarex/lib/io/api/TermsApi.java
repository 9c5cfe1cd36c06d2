/*
 * Argument-free RxJava calls return the terms list and both DataTerms and DataTermsV2 results.
 * Other calls look up V2 terms by id and version-id lists, and terms by a code array.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;

import io.reactivex.Observable;

import java.util.List;

public interface TermsApi {

    Observable<List<Term>> getTermsList();

    Observable<DataTermsV2> getTermsV2ByIds(List<Integer> ids, List<Integer> versionIds);

    Observable<DataTerms> getTermsByCodes(String[] codes);

    Observable<DataTermsV2> getTermsV2();

    Observable<DataTerms> getTerms();
}
