/*
 * Argument-free RxJava calls read preference group metadata and the marketing opt-in state, or opt
 * in. A Completable sends UserPreference updates and reports only success or error.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface MarketingPreferencesApi {

    Observable<PreferenceGroupMeta> getPreferenceGroupMeta();

    Observable<DataMarketingOptIn> getMarketingOptIn();

    Observable<DataMarketingOptIn> optInMarketing();

    Completable updatePreferences(List<UserPreference> userPreferences);
}
