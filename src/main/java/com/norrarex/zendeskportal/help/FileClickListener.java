/*
 * Click handler for a local file tile. It turns the file's MIME type into a media kind and passes
 * the file and that kind to the tag view.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;

import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

final class FileClickListener implements View.OnClickListener {
    final File file;

    final String mimeType;

    final TagView tagView;

    FileClickListener(File file, String mimeType, TagView tagView) {
        this.file = file;
        this.mimeType = mimeType;
        this.tagView = tagView;
    }

    @Override
    public final void onClick(View it) {
        // Nothing is sent when the file has no extension, or when the MIME type given at bind time
        // is null or empty. A type of "video/mp4" passes "video", and "text/plain" passes "".
        if (!FilesKt.getExtension(file).isEmpty()) {
            if (!(mimeType == null || mimeType.length() == 0)) {
                String mediaType = StringsKt.split(mimeType, new String[]{"/"}, false, 0).get(0);

                switch (mediaType) {
                    case "video":
                        tagView.showAttachmentFile(file, "video");
                        break;
                    case "image":
                        tagView.showAttachmentFile(file, "image");
                        break;
                    default:
                        tagView.showAttachmentFile(file, "");
                }
            }
        }
    }
}
