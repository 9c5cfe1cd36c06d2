/*
 * Supplies the initializer that LazyKt.lazy stores for CompetitionDatabaseHelper: when the lazy
 * value is first read, invoke calls createInstance, which builds the helper. The helper gets its
 * context from the running YoyoApplication, so that application object must exist before the first
 * getInstance() call.
 */
package com.norrarex.norrarex.database.tables;

import android.content.Context;

import com.norrarex.norrarex.YoyoApplication;

final class CompetitionHelperProvider extends kotlin.jvm.internal.Lambda<com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper> implements kotlin.jvm.functions.Function0<com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper> {
    public final static com.norrarex.norrarex.database.tables.CompetitionHelperProvider instance = new CompetitionHelperProvider();

    @java.lang.Override()
    public com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper invoke() {
        return createInstance();
    }

    @org.jetbrains.annotations.NotNull()
    public final com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper createInstance() {
        // Uses the application context rather than a caller's context, because the single helper
        // outlives any screen that asks for it.
        Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
        return new CompetitionDatabaseHelper(applicationContext);
    }

    CompetitionHelperProvider() {
        super(0);
    }
}
