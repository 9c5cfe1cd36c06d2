/*
 * Presenter for a help-centre section row. bindSection hands a section to the view, and the
 * defaults class offers an empty onDestroy for implementations to call.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.norrarex.viewholder.Bindable;

import zendesk.support.Section;

public interface SectionPresenter extends Bindable {

    void bindSection(Section section);

    final class SectionPresenterDefaults {
        public static void onDestroy(SectionPresenter $self) {
        }
    }

}
