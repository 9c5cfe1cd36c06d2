/*
 * Contract for sources that emit retailer-space lists as an RxJava Observable; the last-retailer
 * and retrying sources implement it.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

public interface RetailerSpaceSource {

    @org.jetbrains.annotations.NotNull
    io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces();
}
