/*
 * Unwraps a TabDestinationState into the BottomNav it carries; MainNavigator uses the shared
 * INSTANCE as the map step of its tab pipeline.
 */
package com.norrarex.main;

import com.norrarex.norrarex.activitymodules.TabDestinationState;
import com.norrarex.norrarex.nav.BottomNav;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NavigationEventMapper implements Function {
    public static final NavigationEventMapper INSTANCE = new NavigationEventMapper();

    NavigationEventMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // The cast relies on the upstream ofType filter, and any other input throws
        // ClassCastException.
        return getNavigationEvent((TabDestinationState) obj);
    }

    public final BottomNav getNavigationEvent(TabDestinationState tabDestinationState) {
        Intrinsics.checkParameterIsNotNull(tabDestinationState, "it");
        return tabDestinationState.getTabDestination();
    }
}
