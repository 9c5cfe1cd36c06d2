package com.norrarex.zendeskportal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.zendeskportal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help centre as a signed-up user opens it, on the Zendesk stand-in holding its data file's content. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreScreensTest extends BackendTestBase {
    private HelpCentreActivity screen;

    private View open(String email) {
        signUp(email, "secret-12");
        screen = Robolectric.buildActivity(HelpCentreActivity.class, new Intent(context, HelpCentreActivity.class)).setup().get();
        return screen.getWindow().getDecorView();
    }

    /** The help centre's screen once it is of the given type and has its view. */
    private <F extends Fragment> F showing(Class<F> type) {
        return await(() -> {
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout);
            return type.isInstance(shown) && shown.getView() != null ? type.cast(shown) : null;
        });
    }

    /** Taps the text, or the view around it (up to its list row) that takes the tap. */
    private static void tap(View root, String text) {
        View target = await(() -> withText(root, text));
        while (!target.hasOnClickListeners() && target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView)) target = (View) target.getParent();
        target.performClick();
    }

    @Test
    public void aCategoryLeadsToItsSectionsAndArticlesAndAnArticleIsReadAndVotedOn() {
        View root = open("reader@example.com");
        await(() -> withText(root, "Where is my order?")); // a popular article of the back end

        tap(root, "Payments");
        showing(SectionsFragment.class);
        await(() -> withText(root, "Vouchers and rewards"));
        tap(root, "Cards");
        showing(ArticleListFragment.class);
        await(() -> withText(root, "Removing a card"));
        tap(root, "How do I add a card?");

        View article = showing(DetailedArticleFragment.class).requireView();
        assertEquals("How do I add a card?", ((TextView) article.findViewById(R.id.detailed_article_toolbar_text)).getText().toString());
        String html = shadowOf((WebView) article.findViewById(R.id.detailed_article_body)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("tap Add card and enter the card details"));
        // a helpful vote goes back to the section's articles; an unhelpful one offers more help
        article.findViewById(R.id.detailed_article_yes_footer_image).performClick();
        showing(ArticleListFragment.class);
        tap(root, "Removing a card");
        showing(DetailedArticleFragment.class).requireView().findViewById(R.id.detailed_article_no_footer_image).performClick();
        assertNotNull(await(() -> screen.getSupportFragmentManager().findFragmentByTag("HelpfulOptionsArticle")));
    }

    @Test
    public void theSearchButtonOpensASearchThatListsTheMatchesAndSaysWhenNothingMatches() {
        View root = open("searcher@example.com");
        await(() -> withText(root, "How do I add a card?"));

        screen.findViewById(R.id.help_centre_search_btn).performClick();
        View search = showing(SearchArticlesFragment.class).requireView();
        ((SearchView) search.findViewById(R.id.fragment_search_et)).setQuery("remove card", false);
        assertNotNull(await(() -> withText(search, "Removing a card")));

        ((SearchView) search.findViewById(R.id.fragment_search_et)).setQuery("zebra", false);
        TextView none = search.findViewById(R.id.fragment_search_articles_empty_state_title_text);
        await(() -> none.isShown() ? none : null);
        assertTrue(none.getText().toString(), none.getText().toString().contains("zebra"));
        assertEquals(View.GONE, search.findViewById(R.id.fragment_search_article_rv).getVisibility());
    }
}
