/*
 * RxJava calls for logging in, with a credentials object or with four separate strings, checking
 * whether an email is registered, fetching retailer loyalty stats and resetting a password.
 * Resetting a password returns a Completable, which carries only success or error. A nested helper
 * lets callers omit any of login's four strings.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.app.model.YoyoRegisterUser;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface LoginApi {

    Observable<User> loginWithCredentials(YoyoRegisterUser yoyoRegisterUser);

    Observable<Boolean> isUserRegistered(String email);

    Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(String beaconIds, String deprecatedGateway);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class LoginApiDefaults {

        /**
         * Every parameter can be omitted: bits 1, 2, 4 and 8 replace deviceCode, fields, username
         * and password with null. Example: mask 3 calls login(null, null, username, password).
         */
        public static Observable login$default(LoginApi api, String deviceCode, String fields, String username,
                String password, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            return api.login((mask & 1) != 0 ? (String) null : deviceCode, (mask & 2) != 0 ? (String) null : fields,
                    (mask & 4) != 0 ? (String) null : username, (mask & 8) != 0 ? (String) null : password);
        }
    }

    Observable<User> login(String deviceCode, String fields, String username, String password);

    Completable resetPassword(String username);
}
