package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import io.reactivex.Completable;
import io.reactivex.l;

import java.util.List;

public interface MarketingPreferencesApi {

    l<PreferenceGroupMeta> getPreferenceGroupMeta();

    l<DataMarketingOptIn> getMarketingOptIn();

    l<DataMarketingOptIn> getMarketingOptInSettings();

    /**
     * Sends the whole list in one call and returns only completion or error, with no updated
     * preferences.
     */
    Completable updatePreferences(List<UserPreference> userPreferences);
}
