/*
 * RxJava calls for the user account: reading the user, the profile and the balances, refreshing or
 * authenticating, updating details, changing the password and deleting the user. Changing the
 * password and deleting the user return Completables, which report only success or error. A nested
 * helper resolves omitted arguments for updateUserDetails and getBalances before calling the
 * instance.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface UserApi {

    Completable changePassword(String oldPassword, String changePassword);

    Observable<User> getUser(String onBehalfOfUser);

    /**
     * deviceCode is a nullable Boolean, so null is a third value distinct from true and false.
     */
    Observable<User> updateUserDetails(String addressLine1, String addressLine2, Date tokenRequiredDate, String addressLine3, String forename, Boolean deviceCode);

    Observable<List<Balance>> getBalances(String onBehalfOfUser, boolean useCache);

    Observable<User> refreshUser(String fields);

    Observable<User> authenticateUser(String onBehalfOfUser, String password);

    Completable deleteUser(String onBehalfOfUser);

    Observable<User> getUserProfile(String fields);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class UserApiDefaults {

        /**
         * All six parameters can be omitted. Bits 1 to 0x20 replace addressLine1, addressLine2,
         * tokenRequiredDate, addressLine3, forename and deviceCode with null, in that order.
         * Example: mask 0x3F passes six nulls.
         */
        public static Observable updateUserDetails$default(UserApi api, String addressLine1, String addressLine2,
                Date tokenRequiredDate, String addressLine3, String forename, Boolean deviceCode, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            return api.updateUserDetails((mask & 1) != 0 ? (String) null : addressLine1,
                    (mask & 2) != 0 ? (String) null : addressLine2, (mask & 4) != 0 ? (Date) null : tokenRequiredDate,
                    (mask & 8) != 0 ? (String) null : addressLine3, (mask & 0x10) != 0 ? (String) null : forename,
                    (mask & 0x20) != 0 ? (Boolean) null : deviceCode);
        }

        /**
         * onBehalfOfUser (bit 1) has no default; bit 2 forces useCache true.
         */
        public static Observable getBalances$default(UserApi api, String onBehalfOfUser, boolean useCache, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBalances");
            }
            return api.getBalances(onBehalfOfUser, (mask & 2) != 0 ? true : useCache);
        }
    }
}
