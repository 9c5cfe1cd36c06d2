/*
 * Declares the callback invoked when an attachment is chosen, with its title.
 */
package com.norrarex.zendeskportal.ui;

import zendesk.support.Attachment;

public interface AttachmentCallback {
    void onAttachmentSelected(Attachment attachment, String title);
}
