/*
 * Declares the two content-flag streams the presenter uses: the sub-flags fetched for one flag,
 * and the loyalty-only flag.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.Observable;

import java.util.List;

public interface ContentFlagInteractor {

    Observable<List<ContentFlag>> getSubFlags(ContentFlag flag);

    Observable<ContentFlag> getLoyaltyFlagStream();
}
