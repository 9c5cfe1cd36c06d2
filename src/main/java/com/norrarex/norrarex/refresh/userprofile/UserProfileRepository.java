/*
 * Declares user profile operations: fetching and streaming the current user, updating details,
 * email and opt-in, and a login check. The nested helper supplies Kotlin-style default arguments
 * for updateUserDetails.
 */
package com.norrarex.norrarex.refresh.userprofile;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

public interface UserProfileRepository {

    Observable<User> getUser();

    io.reactivex.subjects.BehaviorSubject<User> getUserStream();

    Observable<User> updateUserDetails(String firstName, String lastName, Date dateOfBirth, String gender, String city);

    Observable<User> updateEmail(String updatedEmail);

    Observable<User> updateOptIn(boolean optIn);

    Observable<User> getRefreshedUser();

    boolean isLoggedIn();


    public static final class UserProfileRepositoryDefaults {
        // Bits of mask mark arguments left at their default values.
        public static Observable updateUserDetails$default(UserProfileRepository repository, String firstName, String lastName, Date dateOfBirth, String gender, String city, int mask, Object handler) {
            // Callers pass null for handler; any other value throws before the repository is
            // called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            // Bit 8 marks gender (the fourth parameter) and 0x10 marks city (the fifth) as
            // defaulted, and both then become null. For example, mask 24 sends null for both, and
            // mask 0 passes both through.
            return repository.updateUserDetails(firstName, lastName, dateOfBirth, (mask & 8) != 0 ? null : gender, (mask & 0x10) != 0 ? null : city);
        }
    }
}
