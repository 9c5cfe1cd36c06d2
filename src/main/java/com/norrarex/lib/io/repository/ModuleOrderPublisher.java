/*
 * Pushes each mapped module order into LocalDataCache's module-order subject. Its observers get
 * the new list synchronously, before the database write that follows in the chain.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ModuleOrderPublisher implements Consumer<List<? extends ModuleOrderType>> {
    public static final ModuleOrderPublisher INSTANCE = new ModuleOrderPublisher();

    @Override
    public final void accept(List<? extends ModuleOrderType> it) {
        LocalDataCache.INSTANCE.getModuleOrderSubject().onNext((List<ModuleOrderType>) it);
    }
}
