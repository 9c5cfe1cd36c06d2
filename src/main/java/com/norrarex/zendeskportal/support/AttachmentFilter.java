/*
 * Filters upload responses for TicketPresenter's upload path: test delegates to hasAttachment,
 * which passes a response only when its attachment is non-null.
 */
package com.norrarex.zendeskportal.support;

import io.reactivex.functions.Predicate;

import zendesk.support.UploadResponse;

/**
 * Lets through only uploads that produced an attachment.
 */
final class AttachmentFilter<T> implements Predicate<UploadResponse> {
    public static final AttachmentFilter INSTANCE = new AttachmentFilter();

    @Override
    public boolean test(UploadResponse it) {
        return hasAttachment(it);
    }

    public final boolean hasAttachment(UploadResponse it) {
        return it.getAttachment() != null;
    }
}
