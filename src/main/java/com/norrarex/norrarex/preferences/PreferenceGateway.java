/*
 * Declares the app's preference operations. Saving preferences, reading preference group metadata
 * and marketing opt-in are reactive calls. Checking a single preference flag and checking
 * marketing security are plain synchronous booleans.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;

import io.reactivex.Observable;

import java.util.List;

public interface PreferenceGateway {

    io.reactivex.Completable savePreferences(List<UserPreference> preferences);

    Observable<PreferenceGroupMeta> getPreferenceGroupMeta();

    boolean isPreferenceEnabled(String preferenceFlag);

    Observable<DataMarketingOptIn> optInMarketing();

    /**
     * The user's marketing opt-in is determined or given (SessionStore).
     */
    boolean isSecurityEnabled();
}
