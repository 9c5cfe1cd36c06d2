/*
 * Checks that the article list presenter sends a section's articles to its view once, and that a
 * section with no articles leads to no further view call, neither a list nor an error.
 */
package com.norrarex.zendeskportal.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArticleListPresenterTest extends HelpCentreTestBase {

    @Test
    public void aSectionListsItsArticlesAndAnUnknownSectionKeepsTheScreenAsItWas() {
        ViewRecorder view = new ViewRecorder();
        ArticleListPresenter presenter = new ArticleListPresenter(ViewRecorder.of(ArticleListContract.View.class, view), lifecycle, helpCentre);

        // The view's argument is read right after this returns, so the test relies on the
        // presenter answering before loadArticles returns.
        presenter.loadArticles(70L);
        // Titles are copied before the second load, so nothing it might pass could change what is
        // compared; the count check below catches any second list.
        List<String> titles = new ArrayList<>();
        for (Article article : (ArrayList<Article>) view.arg("showArticles")) titles.add(article.getTitle());
        presenter.loadArticles(79L);

        assertEquals(List.of("How do I add a card?", "Removing a card"), titles);
        assertEquals(1, view.calls.stream().filter("showArticles"::equals).count());
        assertFalse(view.calls.contains("showError"));
    }
}
