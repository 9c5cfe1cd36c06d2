// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): told when the app user has been reset.
package com.dortevia.sdk;

public interface DorteviaResetUserListener {
    void finishedResettingUser();
}
