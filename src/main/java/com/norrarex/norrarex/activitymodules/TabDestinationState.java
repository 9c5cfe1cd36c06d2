/*
 * A Destination holding one required BottomNav tab, compared, hashed and printed by that tab only.
 */
package com.norrarex.norrarex.activitymodules;

import com.norrarex.norrarex.nav.BottomNav;

import kotlin.jvm.internal.Intrinsics;

public final class TabDestinationState extends Destination {

    private final BottomNav tabDestination;

    public TabDestinationState(BottomNav bottomNav) {
        super(null);
        // Throws on null, so tabDestination is always set.
        Intrinsics.checkParameterIsNotNull(bottomNav, "tabDestination");
        this.tabDestination = bottomNav;
    }

    public final BottomNav getTabDestination() {
        return this.tabDestination;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof excludes null and every other Destination subtype, so only another tab state
        // with an equal tab matches.
        if (obj instanceof TabDestinationState) {
            TabDestinationState state = (TabDestinationState) obj;

            if (Intrinsics.areEqual(this.tabDestination, state.tabDestination)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        BottomNav bottomNav = this.tabDestination;
        if (bottomNav != null) {
            return bottomNav.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The printed label starts with BottomNav rather than the class name, which matters when
        // reading logs.
        return "BottomNav(tabDestination=" + this.tabDestination + ")";
    }
}
