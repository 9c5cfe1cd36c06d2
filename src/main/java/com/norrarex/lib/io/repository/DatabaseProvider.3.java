package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy roomDatabase field. It builds ApplicationDatabase from the context held by
 * SessionManager.AppContainer.
 */
final class DatabaseProvider extends Lambda implements Function0 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    DatabaseProvider() {
        super(0);
    }

    public final ApplicationDatabase createDatabase() {
        return ApplicationDatabase.Companion.getInstance(SessionManager.AppContainer.getContext());
    }

    @Override
    public Object invoke() {
        return this.createDatabase();
    }
}
