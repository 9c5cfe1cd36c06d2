/*
 * Checks the search presenter's view calls for a match, a miss and an empty query. It also checks
 * that search offers the popular articles that an articles presenter, built on the same help
 * centre and store, loaded earlier.
 */
package com.norrarex.zendeskportal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;
import com.norrarex.zendeskportal.articles.ArticlesContract;
import com.norrarex.zendeskportal.articles.ArticlesPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.SearchArticle;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchPresenterImplTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();
    private final SharedPreferenceService store = new SharedPreferenceService(context);

    private SearchPresenterImpl presenter() {
        return new SearchPresenterImpl(ViewRecorder.of(SearchContract.SearchView.class, view), lifecycle, helpCentre, store);
    }

    @Test
    public void aSearchShowsTheMatchingArticlesAndAnUnknownWordShowsNoResults() {
        // Results are read without waiting, so the search answers before searchArticles returns.
        presenter().searchArticles("card");
        List<String> titles = new ArrayList<>();
        for (SearchArticle found : (List<SearchArticle>) view.arg("showResults")) titles.add(found.getArticle().getTitle());
        presenter().searchArticles("zebra");

        assertEquals(List.of("How do I add a card?", "Removing a card"), titles);
        // Worked sequence: the "card" search clears, hides loading and shows results; the "zebra"
        // search makes only one call, showNoResults with the query.
        assertEquals(List.of("clearResults", "hideLoading", "showResults", "showNoResults"), view.calls);
        assertEquals("zebra", view.arg("showNoResults"));
    }

    @Test
    public void anEmptyQueryAsksNothing() {
        // An empty query makes no view call at all, not even a clear.
        presenter().searchArticles("");

        assertTrue(view.calls.isEmpty());
    }

    @Test
    public void searchOffersThePopularArticlesTheHelpCentreKept() {
        // Nothing is saved before any popular articles have been loaded.
        assertTrue(presenter().getSavedArticles().isEmpty());
        ViewRecorder articles = new ViewRecorder();
        new ArticlesPresenterImpl(ViewRecorder.of(ArticlesContract.ArticlesView.class, articles), lifecycle, helpCentre, store, support)
                .loadPopularArticles();
        // The popular load answers from the back end's thread, hence the wait before the saved
        // list is read.
        articles.await("showArticles", 1);

        assertEquals("How do I add a card?", presenter().getSavedArticles().get(0).getTitle());
        assertEquals(2, presenter().getSavedArticles().size());
    }
}
