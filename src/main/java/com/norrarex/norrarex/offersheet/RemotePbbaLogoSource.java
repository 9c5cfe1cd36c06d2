/*
 * Logo source that wraps LogoFetcher in a Single. Single.create is lazy, so nothing downloads
 * until a subscription, and each subscriber starts its own download.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import javax.inject.Inject;

public final class RemotePbbaLogoSource implements PbbaLogoSource {

    @Inject
    public RemotePbbaLogoSource() {
    }

    @Override
    public Single<List<PBBALogo>> loadLogos() {
        Single create = Single.create((SingleOnSubscribe) LogoFetcher.INSTANCE);

        return create;
    }
}
