/*
 * Supplies the application database from the session's context when a Kotlin lazy value first asks
 * for it. UserApiImpl wraps this singleton in LazyKt.lazy.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda implements Function0 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    DatabaseProvider() {
        // The arity of 0 marks invoke as taking no arguments, matching Function0.
        super(0);
    }

    public final ApplicationDatabase createDatabase() {
        return ApplicationDatabase.Companion.getInstance(SessionManager.INSTANCE.getContext());
    }

    @Override
    public final Object invoke() {
        return createDatabase();
    }
}
