/*
 * Turns a tags Response into its tag list and serves as the map step of the tag pipeline in
 * ContentRepository.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class TagListMapper<T, R> implements Function<T, R> {
    public static final TagListMapper instance = new TagListMapper();

    @Override
    public Object apply(Object o) {
        return extractTags((Response) o);
    }

    public final List<Tag> extractTags(Response<? extends DataTags> it) {
        // A null response fails here before getData is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If getData returns null, this line throws NullPointerException, which the map step
        // delivers as an error.
        return it.getData().getTags();
    }

    TagListMapper() {
    }
}
