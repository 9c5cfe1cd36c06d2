/*
 * Unwraps the branch URL string from a response's data payload; it is the last map step of the
 * voucher barcode request, applied after its error handler.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class BranchUrlExtractor implements Function<Response<DataBranchUrl>, String> {
    public static final BranchUrlExtractor INSTANCE = new BranchUrlExtractor();

    BranchUrlExtractor() {
    }

    @Override
    public final String apply(Response<DataBranchUrl> response) {
        return response.getData().getBranchUrl();
    }
}
