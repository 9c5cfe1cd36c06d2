package com.norrarex.norrarex.services;

import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.utils.ValueHolder;

public interface LocationRepository {
    io.reactivex.l<ValueHolder> getLocationUpdates();

    io.reactivex.l<LocaleData> getLocationResults();

    /**
     * Unlike getLocationResults, this returns the current value directly.
     */
    LocaleData getCurrentResult();
}
