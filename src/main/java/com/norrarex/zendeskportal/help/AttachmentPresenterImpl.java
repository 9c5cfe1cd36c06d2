/*
 * Presenter for one attachment preview tile, working either with a local File or with an
 * Attachment already on a ticket. Each bind call forwards to the view, first drawing the preview
 * and then attaching the click handler for the same item.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;

import zendesk.support.Attachment;

public final class AttachmentPresenterImpl implements AttachmentPreviewPresenter {

    private final AttachmentViewContract.AttachmentView view;

    public AttachmentPresenterImpl(AttachmentViewContract.AttachmentView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        // reset only delegates to the shared default initDefaults. This presenter keeps no state
        // besides its view.
        AttachmentPreviewPresenter.AttachmentPreviewPresenterDefaults.initDefaults(this);
    }

    /**
     * The preview and the click binding both use the same file, and the tag view receives the
     * click later through FileClickListener.
     */
    @Override
    public void bindFile(File file, TagView createTicketFragmentInterface) {
        view.showFilePreview(file);
        view.bindFileClick(file, createTicketFragmentInterface);
    }

    /**
     * The callback is not used for drawing; it is only stored in the click listener that the view
     * attaches.
     */
    @Override
    public void bindAttachment(Attachment attachment, AttachmentCallback ticketThreadFragmentInterface) {
        view.showAttachmentPreview(attachment);
        view.bindAttachmentClick(attachment, ticketThreadFragmentInterface);
    }
}
