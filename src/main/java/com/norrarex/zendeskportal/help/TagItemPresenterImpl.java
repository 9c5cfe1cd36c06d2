/*
 * Passes each tag unchanged to the view given at construction. reset only calls the empty
 * applyDefaults hook, so it leaves the view untouched.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.response.Tag;

public final class TagItemPresenterImpl implements TagItemPresenter {
    private final TagItemContract.TagItemView view;

    public TagItemPresenterImpl(TagItemContract.TagItemView view) {
        this.view = view;
    }

    @Override
    public void showTag(Tag tag) {
        this.view.bindTag(tag);
    }

    @Override
    public void reset() {
        TagItemPresenter.TagItemPresenterDefaults.applyDefaults(this);
    }
}
