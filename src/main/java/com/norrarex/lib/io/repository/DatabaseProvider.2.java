package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the repository's database Lazy. It runs once, on the first getRoomDatabase()
 * call.
 */
final class DatabaseProvider extends Lambda implements Function0 {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public Object invoke() {
        return createDatabase();
    }

    public final ApplicationDatabase createDatabase() {
        // Reads the application context from SessionManager.AppContainer, so that must be set
        // before the first database access.
        return ApplicationDatabase.Companion.getInstance(SessionManager.AppContainer.getApplicationContext());
    }

    DatabaseProvider() {
        super(0);
    }
}
