/*
 * Declares the view callback a tag presenter uses to display one tag.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.response.Tag;

public interface TagItemContract {
    public interface TagItemView {
        void bindTag(Tag tag);
    }
}
