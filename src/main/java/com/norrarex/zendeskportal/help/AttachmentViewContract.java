/*
 * Contract between the attachment presenter and the tile that draws it. One pair of methods shows
 * a preview and the other wires clicks, separately for local files and for Zendesk attachments.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;

import zendesk.support.Attachment;

public interface AttachmentViewContract {

    interface AttachmentView {

        void showFilePreview(File file);

        void showAttachmentPreview(Attachment attachment);

        void bindFileClick(File file, TagView tagView);

        void bindAttachmentClick(Attachment attachment, AttachmentCallback callback);
    }

}
