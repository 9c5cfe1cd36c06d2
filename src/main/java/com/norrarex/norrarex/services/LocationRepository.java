/*
 * Location updates as a ValueHolder stream, location results as a LocaleData stream, plus a
 * synchronous read of the current result.
 */
package com.norrarex.norrarex.services;

import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.utils.ValueHolder;

public interface LocationRepository {
    io.reactivex.Observable<ValueHolder> getLocationUpdates();

    io.reactivex.Observable<LocaleData> getLocationResults();

    LocaleData getCurrentResult();
}
