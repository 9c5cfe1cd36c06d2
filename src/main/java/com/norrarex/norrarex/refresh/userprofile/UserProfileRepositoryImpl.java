/*
 * Implements the user profile repository over a UserApi and the shared LocalDataCache. Fetches and
 * updates go to the API, and user fetches are tagged with the fixed source "home". The user stream
 * and the refreshed user come from the cache's user subject. The login check reads
 * SessionManager's session token.
 */
package com.norrarex.norrarex.refresh.userprofile;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

public final class UserProfileRepositoryImpl implements UserProfileRepository {
    private final UserApi userRequester;
    private final String source;

    @Override
    public Observable<User> getUser() {
        return this.userRequester.getUser(this.source);
    }


    @Override
    public Observable<User> updateUserDetails(String firstName, String lastName, Date dateOfBirth, String gender,
                                     String city) {

        // Mask 32 is bit 5, so only the sixth parameter, the null opt-in flag, takes its default;
        // the five detail arguments pass through.
        return UserApi.UserApiDefaults.updateUserDetails$default(this.userRequester, firstName, lastName, dateOfBirth, gender, city, null, 32, null);
    }

    @Override
    public Observable<User> updateOptIn(boolean optIn) {
        // Mask 31 sets bits 0 to 4, so the five detail arguments take their defaults and only the
        // opt-in Boolean is sent as given.
        return UserApi.UserApiDefaults.updateUserDetails$default(this.userRequester, null, null, null, null, null, Boolean.valueOf(optIn), 31, null);
    }


    @Override
    public Observable<User> getRefreshedUser() {
        Observable<User> refreshedUser = LocalDataCache.INSTANCE.getUserSubject().flatMap(UserWrapper.INSTANCE);
        return refreshedUser;
    }

    @Override
    public Observable<User> updateEmail(String updatedEmail) {
        return this.userRequester.refreshUser(updatedEmail);
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<User> getUserStream() {
        return LocalDataCache.INSTANCE.getUserSubject();
    }

    @Override
    public boolean isLoggedIn() {
        return SessionManager.hasSessionToken();
    }

    public UserProfileRepositoryImpl(UserApi userRequester) {
        this.userRequester = userRequester;
        this.source = "home";
    }


}
