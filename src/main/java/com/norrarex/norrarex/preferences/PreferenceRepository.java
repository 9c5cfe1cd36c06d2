/*
 * Implements the preference gateway in two ways. The three reactive calls pass straight to the
 * marketing preferences API. The two boolean checks are answered from local stores. The flag check
 * reads the key-value store and then depends on the opt-in state held by the session store, so
 * both checks change with that session state.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import io.reactivex.Observable;

import java.util.List;

public final class PreferenceRepository implements PreferenceGateway {

    private final ExperimentService experimentService;
    private final SessionStore securedPreferenceService;
    private final KeyValueStore preferenceService;
    private final MarketingPreferencesApi userPreferencesRequester;

    public PreferenceRepository(ExperimentService experimentService, SessionStore securedPreferenceService, KeyValueStore preferenceService, MarketingPreferencesApi userPreferencesRequester) {
        this.experimentService = experimentService;
        this.securedPreferenceService = securedPreferenceService;
        this.preferenceService = preferenceService;
        this.userPreferencesRequester = userPreferencesRequester;
    }

    @Override
    public io.reactivex.Completable savePreferences(List<UserPreference> preferences) {
        // Only the API is called here; no local store is written, so saving does not change what
        // isPreferenceEnabled reads in this class.
        return userPreferencesRequester.updatePreferences(preferences);
    }

    @Override
    public Observable<PreferenceGroupMeta> getPreferenceGroupMeta() {
        return userPreferencesRequester.getPreferenceGroupMeta();
    }

    @Override
    public Observable<DataMarketingOptIn> optInMarketing() {
        return userPreferencesRequester.optInMarketing();
    }

    @Override
    public boolean isPreferenceEnabled(String preferenceFlag) {
        // Returns true only when the stored boolean for the flag reads false and isSecurityEnabled
        // is true. For example, a stored true gives false whatever the opt-in state. Because &&
        // short-circuits, a stored true also skips the session store lookup.
        return !preferenceService.getBoolean(preferenceFlag) && isSecurityEnabled();
    }

    @Override
    public boolean isSecurityEnabled() {
        // Either a determined opt-in or an opted-in user is enough on its own.
        return securedPreferenceService.isUserOptInDetermined() || securedPreferenceService.getUserOptInStatus();
    }

}
