/*
 * Shared RxJava consumer that pushes each content flag list it receives into LocalDataCache's
 * content flag subject. accept does nothing but call publishContentFlags.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ContentFlagPublisher<T> implements Consumer<List<ContentFlag>> {
    public static final ContentFlagPublisher INSTANCE = new ContentFlagPublisher();

    ContentFlagPublisher() {
    }

    @Override
    public void accept(List<ContentFlag> list) {
        publishContentFlags(list);
    }

    public final void publishContentFlags(List<ContentFlag> list) {
        LocalDataCache.INSTANCE.getContentFlagSubject().onNext(list);
    }
}
