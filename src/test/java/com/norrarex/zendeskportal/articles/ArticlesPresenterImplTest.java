/*
 * Exercises the articles presenter against the seeded back end: categories and popular articles
 * reach the view, and popular articles the help centre does not hold are dropped, whether listed
 * first or last. The update prompt follows two stored timestamps. Each test builds fresh
 * presenters that share one recorded view, so calls from all of them land in the same call list.
 */
package com.norrarex.zendeskportal.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArticlesPresenterImplTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();
    private final SharedPreferenceService store = new SharedPreferenceService(context);

    /** The back end also names, first, a popular article 9999 that the help centre does not hold. */
    @Override
    protected Path seed() throws Exception {
        // The lambda rewrites the seed's help centre articles: a new array is built so the unknown
        // popular article comes before every seeded one.
        return withSeed(data -> {
            JsonObject missing = new JsonObject();
            missing.addProperty("sourceId", 9999);
            missing.addProperty("popular", true);
            missing.addProperty("title", "Gone");
            JsonArray articles = new JsonArray();
            articles.add(missing);
            articles.addAll(data.getAsJsonObject("helpCentre").getAsJsonArray("articles"));
            data.getAsJsonObject("helpCentre").add("articles", articles);
        });
    }

    private ArticlesPresenterImpl presenter() {
        return new ArticlesPresenterImpl(ViewRecorder.of(ArticlesContract.ArticlesView.class, view), lifecycle, helpCentre, store, support);
    }

    @Test
    public void theHelpCentreShowsTheBackEndsCategoriesAndThePopularArticlesThatZendeskHolds() {
        // The two loads run on separate presenters and answer from the back end's own thread, so
        // the test waits for both before reading.
        presenter().loadCategories();
        presenter().loadPopularArticles();
        view.await("showCategories", 1).await("showArticles", 1);

        List<Category> categories = (List<Category>) view.arg("showCategories");
        assertEquals(2, categories.size());
        assertEquals("Payments", categories.get(0).getName());
        List<String> titles = new ArrayList<>();
        for (Article article : (ArrayList<Article>) view.arg("showArticles")) titles.add(article.getTitle());
        // No "Gone" here: the popular article the help centre lacks is left out, rather than shown
        // or turned into an error.
        assertEquals(List.of("How do I add a card?", "Where is my order?"), titles);
        assertTrue(view.calls.contains("hidePopularLoading"));
        assertFalse(view.calls.contains("showPopularError"));
    }

    @Test
    public void thePopularArticlesAreShownWhenTheLastOneFailsToLoad() throws Exception {
        // Here the unknown popular article is appended after the seeded ones, so the last lookup
        // is the one that fails, and the list must still be shown.
        restartBackend(data -> {
            JsonObject missing = new JsonObject();
            missing.addProperty("sourceId", 9999);
            missing.addProperty("popular", true);
            missing.addProperty("title", "Gone");
            data.getAsJsonObject("helpCentre").getAsJsonArray("articles").add(missing);
        });
        // A new account is signed up on the restarted back end, under an address that differs from
        // the base one.
        signUp("last-" + email, "secret-1");

        presenter().loadPopularArticles();
        view.await("showArticles", 1);

        List<String> titles = new ArrayList<>();
        for (Article article : (ArrayList<Article>) view.arg("showArticles")) titles.add(article.getTitle());
        assertEquals(List.of("How do I add a card?", "Where is my order?"), titles);
        assertTrue(view.calls.contains("hidePopularLoading"));
    }

    @Test
    public void theUpdatePromptShowsOnlyWhileTheTicketListChangedAfterItWasLastSeen() {
        // Worked case: the list changed at 2000 but was last seen at 1000, so the first check
        // shows the prompt; once seen is raised to 2000, the stamps are equal and the second check
        // hides it.
        store.putLong("LAST_UPDATED_TICKET_LIST", 2000L);
        store.putLong("LAST_UPDATED_TICKET_LIST_SEEN", 1000L);
        presenter().checkForUpdates();
        store.putLong("LAST_UPDATED_TICKET_LIST_SEEN", 2000L);
        presenter().checkForUpdates();

        // Comparing the whole call list also proves checkForUpdates makes no other view call and
        // answers before it returns.
        assertEquals(List.of("showUpdatePrompt", "hideUpdatePrompt"), view.calls);
    }
}
