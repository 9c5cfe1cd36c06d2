package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function; super(0) gives its arity. It is used as the lazy initializer.
 */
final class DatabaseFactory extends Lambda implements Function0<ApplicationDatabase> {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        super(0);
    }

    @Override
    public final ApplicationDatabase invoke() {
        return createDatabase();
    }

    public final ApplicationDatabase createDatabase() {
        // The application context must be set in SessionManager.AppContainer before the database
        // is first used.
        return ApplicationDatabase.Companion.getInstance(SessionManager.AppContainer.getApplicationContext());
    }
}
