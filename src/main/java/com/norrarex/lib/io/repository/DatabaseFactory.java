/*
 * Supplies the database for ContentRepository's lazy roomDatabase field by asking
 * ApplicationDatabase.Companion.getInstance for the instance tied to the SessionManager context.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseFactory extends Lambda implements Function0 {
    public static final DatabaseFactory instance = new DatabaseFactory();
    /**
     * The same object as instance, under a second name.
     */
    public static final DatabaseFactory INSTANCE = instance;

    @Override
    public Object invoke() {
        return createDatabase();
    }

    public final ApplicationDatabase createDatabase() {
        return ApplicationDatabase.Companion.getInstance(SessionManager.INSTANCE.getContext());
    }

    DatabaseFactory() {
        // An arity of zero matches the no-argument invoke of Function0.
        super(0);
    }
}
