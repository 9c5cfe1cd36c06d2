/*
 * Supplies the zero-argument factory that BasketSQLiteOpenHelper's lazy singleton calls once to
 * build its helper, using the application context taken from YoyoApplication's shared instance.
 */
package com.norrarex.norrarex.database.tables;

import android.content.Context;

import com.norrarex.norrarex.YoyoApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BasketHelperFactory extends Lambda<BasketSQLiteOpenHelper> implements Function0<BasketSQLiteOpenHelper> {
    public static final BasketHelperFactory INSTANCE = new BasketHelperFactory();

    BasketHelperFactory() {
        // The 0 is the lambda's arity, matching Function0's empty parameter list.
        super(0);
    }

    @Override
    public final BasketSQLiteOpenHelper invoke() {
        Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
        return new BasketSQLiteOpenHelper(applicationContext);
    }
}
