/*
 * Contract for a LocaleData stream; LocaleDataRepository supplies it through combineLatest.
 */
package com.norrarex.lib.io.provider;

import io.reactivex.Observable;

public interface LocaleDataSource {

	Observable<LocaleData> getLocaleData();
}
