/*
 * Declares how a tag, an attachment file or an error message resource is displayed.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.io.File;

public interface TagView {
    void showTag(Tag tag);
    void showAttachmentFile(File file, String title);
    void showError(int messageId);
}
