/*
 * Pairs the sections screen's presenter and view: loadSections takes a numeric id, and the view,
 * also a Lifecycle and LoadingView, receives either a section list or an error string.
 */
package com.norrarex.zendeskportal.sections;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import zendesk.support.Section;

public interface SectionsContract {

    interface SectionsPresenter extends MvpPresenter<SectionsView> {

        public void loadSections(long articleId);

         }

     interface SectionsView extends Lifecycle, LoadingView {

         void showSections(List<? extends Section> sections);

         void showError(String error);

     }
}
