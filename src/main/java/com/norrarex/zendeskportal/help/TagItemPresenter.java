/*
 * Presenter contract for one tag row: showTag takes a tag, and applyDefaults is a static hook with
 * an empty body.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.viewholder.Bindable;

public interface TagItemPresenter extends Bindable {
    void showTag(Tag tag);

    public final class TagItemPresenterDefaults {
        public static void applyDefaults(TagItemPresenter tagItemPresenter){
        }
    }
}
