/*
 * Maps a clicked Zendesk attachment to a media kind and passes the attachment and that kind to the
 * callback. The part of the content type before the first "/" chooses the kind. "video" and
 * "image" are passed on as they are, and a null content type or any other type becomes the empty
 * string.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;

import com.norrarex.zendeskportal.ui.AttachmentCallback;

import java.util.List;

import kotlin.text.StringsKt;
import zendesk.support.Attachment;

final class AttachmentClickListener implements View.OnClickListener {
    final Attachment attachment;
    final AttachmentCallback callback;

    AttachmentClickListener(Attachment attachment, AttachmentCallback callback) {
        this.attachment = attachment;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        // The split keeps empty parts. "image/png" gives ["image", "png"], and an empty content
        // type gives [""], which falls to the default branch.
        List<String> type = attachment.getContentType() != null ? StringsKt
                .split(attachment.getContentType(), new String[]{"/"}, false, 0) : null;
        String mediaType = type != null ? type.get(0) : null;

        if (mediaType == null) {
            callback.onAttachmentSelected(attachment, "");
        } else {
            switch (mediaType) {
                case "video":
                    callback.onAttachmentSelected(attachment, "video");
                    return;
                case "image":
                    callback.onAttachmentSelected(attachment, "image");
                    return;
                default:
                    callback.onAttachmentSelected(attachment, "");
            }
        }
    }
}
