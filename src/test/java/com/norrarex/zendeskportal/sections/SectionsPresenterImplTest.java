/*
 * Checks that the sections presenter shows a category's sections once, and that a category without
 * sections leads to no view call, neither sections nor an error.
 */
package com.norrarex.zendeskportal.sections;

import static org.junit.Assert.assertEquals;

import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import zendesk.support.Section;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionsPresenterImplTest extends HelpCentreTestBase {

    @Test
    public void aCategoryShowsItsSectionsAndAnEmptyCategoryShowsNothing() {
        ViewRecorder view = new ViewRecorder();
        SectionsPresenterImpl presenter = new SectionsPresenterImpl(ViewRecorder.of(SectionsContract.SectionsView.class, view), lifecycle, helpCentre);

        presenter.loadSections(900L);
        // The list is taken before the second load; the count below then shows that the empty
        // category made no further showSections call.
        List<Section> sections = (List<Section>) view.arg("showSections");
        presenter.loadSections(555L);

        assertEquals(2, sections.size());
        assertEquals("Cards", sections.get(0).getName());
        assertEquals(1, view.calls.stream().filter("showSections"::equals).count());
        assertEquals(0, view.calls.stream().filter("showError"::equals).count());
    }
}
