/*
 * Event recording whether announcements are opted in, as one boolean value object whose equality
 * and hash follow that flag.
 */
package com.norrarex.norrarex.actions;

public final class RetailerAnnouncementOptinState extends RetailerEventBase {
    private final boolean announcementsOptedIn;

    public final boolean getAnnouncementsOptedIn() {
        return this.announcementsOptedIn;
    }

    public RetailerAnnouncementOptinState(boolean announcementsOptedIn) {
        super(null);
        this.announcementsOptedIn = announcementsOptedIn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerAnnouncementOptinState) {
                RetailerAnnouncementOptinState that = (RetailerAnnouncementOptinState)other;
                // Distinct instances with the same flag are equal.
                if (this.announcementsOptedIn == that.announcementsOptedIn) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Maps the flag to an int: true gives 1 and false gives 0. The check that follows only
        // resets a non-zero value to 1, so the result stays 0 or 1, consistent with equals
        // comparing the flag directly.
        int announcementsOptedIn = this.announcementsOptedIn ? 1 : 0;
        if (announcementsOptedIn != 0) {
            announcementsOptedIn = 1;
        }

        return announcementsOptedIn;
    }

    @Override
    public String toString() {
        return "RetailerAnnouncementOptinState(announcementsOptedIn=" + this.announcementsOptedIn + ")";
    }
}
