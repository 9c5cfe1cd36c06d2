/*
 * Contract for loading logo entries as one asynchronous result.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.Single;

import java.util.List;

public interface PbbaLogoSource {

    Single<List<PBBALogo>> loadLogos();
}
