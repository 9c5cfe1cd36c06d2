/*
 * Groups the contents of a create-session response as a Data payload: balances, user, session and
 * a MetaSocial meta block. The constructor requires user and session but accepts null balances and
 * meta, so callers of getBalances and getMeta must handle null.
 */
package com.norrarex.lib.io.model.yoyo.data;


import com.norrarex.lib.io.model.yoyo.meta.MetaSocial;
import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataCreateSession implements Data {

    public final List<Balance> getBalances() {
        return balances;
    }

    public final User getUser() {
        return user;
    }

    public final Session getSession() {
        return session;
    }

    public final MetaSocial getMeta() {
        return meta;
    }

    /**
     * Both null checks run before any field is assigned, so a failing argument stops construction
     * before the object is partly filled.
     */
    public DataCreateSession(List<Balance> balances, @NotNull User user, @NotNull Session session, MetaSocial meta) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(session, "session");
        this.balances = balances;
        this.user = user;
        this.session = session;
        this.meta = meta;
    }

    @Expose
    private final List<Balance> balances;
    @Expose
    private final User user;
    @Expose
    private final Session session;
    @Expose
    private final MetaSocial meta;
}
