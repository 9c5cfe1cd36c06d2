/*
 * Kotlin one-argument function object that captures an announcement id, name and position and,
 * when invoked with a RetailerScreenListener, forwards them to onAnnouncementSelected and returns
 * Unit.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RetailerBannerEventLambda extends Lambda implements Function1 {
    final int id;
    final String name;
    final int position;

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if invoke is handed anything other than a
        // RetailerScreenListener.
        this.applyTo((RetailerScreenListener)o);
        return Unit.INSTANCE;
    }

    public final void applyTo(@NotNull RetailerScreenListener receiver) {
      receiver.onAnnouncementSelected(id, name, position);
    }

    RetailerBannerEventLambda(int id, String name, int position) {
    super(1);
        this.id = id;
        this.name = name;
        this.position = position;
    }
}
