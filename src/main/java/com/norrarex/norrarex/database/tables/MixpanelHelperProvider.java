/*
 * Supplies the initializer that LazyKt.lazy stores for MixpanelDatabaseHelper: invoke runs when
 * the lazy value is first read and builds the helper from the running YoyoApplication's
 * application context. It calls the public constructor that takes a marker, because the
 * one-argument constructor is private.
 */
package com.norrarex.norrarex.database.tables;

import android.content.Context;

import com.norrarex.norrarex.YoyoApplication;

final class MixpanelHelperProvider extends kotlin.jvm.internal.Lambda<com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper> implements kotlin.jvm.functions.Function0<com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper> {
    public final static com.norrarex.norrarex.database.tables.MixpanelHelperProvider instance = new MixpanelHelperProvider();

    @java.lang.Override()
    public com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper invoke() {
        return createInstance();
    }

    @org.jetbrains.annotations.NotNull()
    public final com.norrarex.norrarex.database.tables.MixpanelDatabaseHelper createInstance() {
        Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
        // Uses the application context so the long-lived helper does not hold on to a screen's
        // context. The null marker is ignored by that constructor.
        return new MixpanelDatabaseHelper(applicationContext, null);
    }

    MixpanelHelperProvider() {
        super(0);
    }
}
