/*
 * Turns an app details response into the ordered list of module types by converting each string
 * key in its module ordering.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class ModuleOrderMapper implements Function<Response<DataAppDetails>, List<ModuleOrderType>> {
    public static final ModuleOrderMapper INSTANCE = new ModuleOrderMapper();

    @Override
    public final List<ModuleOrderType> apply(Response<DataAppDetails> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Iterable moduleOrdering = it.getData().getModuleOrdering();
        // The list is presized to the source size when the source is a Collection, and to 10
        // otherwise. It grows as needed either way.
        Collection modules = new ArrayList(CollectionsKt.collectionSizeOrDefault(moduleOrdering, 10));
        Iterator iterator = moduleOrdering.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            String key = (String) item;
            ModuleOrderType.Companion companion = ModuleOrderType.Companion;
            // Keys are mapped one to one and in order, so duplicates stay duplicated and an empty
            // ordering yields an empty list.
            ModuleOrderType type = companion.from(key);
            modules.add(type);
        }

        return (List) modules;
    }
}
