/*
 * Packs a list of Transaction objects together with a Pagination object into one Data payload, so
 * a Response can return both; Gson writes each as its own JSON field.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Pagination;
import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataTransactions implements Data {

    @Expose
    private final Pagination pagination;

    @Expose
    private final List<Transaction> transactions;

    public DataTransactions(@NotNull Pagination pagination, @NotNull
    List<Transaction> transactions) {
        Intrinsics.checkParameterIsNotNull(pagination, "pagination");
        // Pagination is checked first, so when both arguments are null the error names pagination.
        Intrinsics.checkParameterIsNotNull(transactions, "transactions");
        this.pagination = pagination;
        this.transactions = transactions;
    }

    @NotNull
    public final Pagination getPagination() {
        return pagination;
    }

    @NotNull
    public final List<Transaction> getTransactions() {
        // Returns the stored list without copying it.
        return transactions;
    }
}
