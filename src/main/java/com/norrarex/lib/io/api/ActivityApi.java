/*
 * Declares RxJava calls that return activities, the open entry for one event id, and competition
 * entries. A nested static helper lets callers leave out the boolean flag of the two list calls.
 * The caller passes the implementation, the raw flag, a mask and a null handler, and the helper
 * resolves defaults before calling the instance method.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;

import io.reactivex.Observable;

import java.util.List;

public interface ActivityApi {

    Observable<List<Activity>> getActivities(boolean bool);

    Observable<OpenEntry> getOpenEntry(int eventId);

    Observable<List<CompetitionEntry>> getCompetitionEntries(boolean bool);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class ActivityApiDefaults {

        /**
         * A non-null handler always throws instead of forwarding. Here bool is index 0, so bit 1
         * governs it: mask 1 makes getActivities receive true whatever bool holds, and mask 0
         * passes bool through unchanged.
         */
        public static Observable getActivities$default(ActivityApi api, boolean bool, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivities");
            }
            return api.getActivities((mask & 1) != 0 ? true : bool);
        }

        public static Observable getCompetitionEntries$default(ActivityApi api, boolean bool, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCompetitionEntries");
            }
            return api.getCompetitionEntries((mask & 1) != 0 ? true : bool);
        }
    }
}
