package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;

import io.reactivex.l;

import java.util.List;

public interface TermsApi {

    l<List<Term>> getTermsList();

    /**
     * ids and versionIds are separate lists. The V2 calls return DataTermsV2, and the others
     * return DataTerms.
     */
    l<DataTermsV2> getTermsV2ByIds(List<Integer> ids, List<Integer> versionIds);

    l<DataTerms> getTermsByCodes(String[] codes);

    l<DataTermsV2> getTermsV2();

    l<DataTerms> getTerms();
}
