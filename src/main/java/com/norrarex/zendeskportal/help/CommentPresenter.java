/*
 * Presenter contract for one comment row: showComment takes a comment, and applyDefaults is a
 * static hook with an empty body.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.CommentResponse;

public interface CommentPresenter extends com.norrarex.norrarex.viewholder.Bindable{
    void showComment(CommentResponse commentResponse);

    public final class CommentPresenterDefaults {
        public static void applyDefaults(CommentPresenter commentPresenter){}
    }
}
