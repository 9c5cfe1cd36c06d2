/*
 * Passes each section straight to its view and holds no state besides that view; reset calls the
 * empty default, so nothing is cleared.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Section;

public final class SectionPresenterImpl implements SectionPresenter {
    private final SectionViewContract.SectionView view;

    @Override
    public void reset() {
        SectionPresenter.SectionPresenterDefaults.onDestroy(this);
    }

    public SectionPresenterImpl(SectionViewContract.SectionView view) {
        this.view = view;
    }

    @Override
    public void bindSection(Section section) {
        this.view.bindSection(section);
    }
}
