/*
 * Presenter contract for an attachment preview row, with one bind method per mode: a local file
 * plus the create-ticket TagView, or a ticket attachment plus its thread callback.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;

import zendesk.support.Attachment;

public interface AttachmentPreviewPresenter extends Bindable {
    void bindFile(File file, TagView createTicketFragmentTagView);

    void bindAttachment(Attachment attachment, AttachmentCallback ticketThreadFragmentInterface);

    final class AttachmentPreviewPresenterDefaults {
        // Default implementation of reset(): nothing to do.
        public static void initDefaults(AttachmentPreviewPresenter presenter) {
        }
    }
}
