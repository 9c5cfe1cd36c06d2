/*
 * Declares the view callback a comment presenter uses to display one comment.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.CommentResponse;

public interface CommentContract {
    public interface CommentView {
        void bindComment(CommentResponse commentResponse);
    }
}
