/*
 * Implementation bound to StampCardService; Dagger builds it through the @Inject constructor,
 * which keeps the given StampCardApi.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.api.StampCardApi;

import javax.inject.Inject;

public final class StampCardServiceImpl implements StampCardService {

    private final StampCardApi stampsRequester;

    @Inject
    public StampCardServiceImpl(StampCardApi stampsRequester) {
        this.stampsRequester = stampsRequester;
    }
}
