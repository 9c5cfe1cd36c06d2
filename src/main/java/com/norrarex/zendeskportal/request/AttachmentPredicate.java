/*
 * RxJava filter that passes an upload response only when it carries an attachment;
 * RequestPresenter.uploadAttachment uses the single stateless instance to drop responses without
 * one before reading their token.
 */
package com.norrarex.zendeskportal.request;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import zendesk.support.UploadResponse;

final class AttachmentPredicate<T> implements Predicate {

    public static final AttachmentPredicate INSTANCE = new AttachmentPredicate();


    @Override
    public boolean test(Object o) {
        return hasAttachment((UploadResponse) o);
    }

    public final boolean hasAttachment(@NotNull UploadResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (it.getAttachment() != null);
    }

}
