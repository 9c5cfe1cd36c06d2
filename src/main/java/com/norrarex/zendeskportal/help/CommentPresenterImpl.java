/*
 * Passes each comment unchanged to the view given at construction. reset only calls the shared
 * applyDefaults hook, whose body is empty, so reset changes nothing in the view.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.CommentResponse;

public final class CommentPresenterImpl implements CommentPresenter {
    private final CommentContract.CommentView view;

    public CommentPresenterImpl(CommentContract.CommentView view) {
        this.view = view;
    }

    @Override
    public void showComment(CommentResponse commentResponse) {
        this.view.bindComment(commentResponse);
    }

    @Override
    public void reset() {
        CommentPresenter.CommentPresenterDefaults.applyDefaults(this);
    }
}
