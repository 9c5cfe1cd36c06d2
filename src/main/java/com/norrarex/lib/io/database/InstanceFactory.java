/*
 * Creates the database helper for YoyoSQLiteOpenHelper's lazy singleton: the Lazy calls invoke on
 * first access, which builds a helper from SessionManager's Context.
 */
package com.norrarex.lib.io.database;

import com.norrarex.lib.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<YoyoSQLiteOpenHelper> implements Function0<YoyoSQLiteOpenHelper> {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public YoyoSQLiteOpenHelper invoke() {
        return create();
    }

    public final YoyoSQLiteOpenHelper create() {
        return new YoyoSQLiteOpenHelper(SessionManager.INSTANCE.getContext(), null);
    }

    InstanceFactory() {
        // Arity 0, matching Function0's argument-free invoke.
        super(0);
    }
}
