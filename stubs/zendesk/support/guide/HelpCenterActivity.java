// Stand-in for the Zendesk Support SDK's help-centre screen: lists the articles that the Support
// stand-in holds (of the sections asked for, or all), each opening ViewArticleActivity.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.ProviderStore;
import zendesk.support.Support;

/**
 * Of the builder options, only the section ids reach this screen; the contact-us,
 * category-collapsing and label options are accepted and dropped, whereas the SDK applies them to
 * the screen it shows.
 */
public class HelpCenterActivity extends Activity {

    private static final String EXTRA_SECTION_IDS = "zendesk.support.guide.SECTION_IDS";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        ProviderStore store = Support.INSTANCE.provider();
        if (store == null) {
            addText(list, "Help centre is not set up");
            return;
        }
        final List<Article> articles = new ArrayList<>();
        ZendeskCallback<List<Article>> collect = new ZendeskCallback<List<Article>>() {
            @Override
            public void onSuccess(List<Article> result) {
                articles.addAll(result);
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        };
        long[] sectionIds = getIntent().getLongArrayExtra(EXTRA_SECTION_IDS);
        if (sectionIds == null || sectionIds.length == 0) {
            store.helpCenterProvider().getArticles(null, collect);
        } else {
            for (long sectionId : sectionIds) {
                store.helpCenterProvider().getArticles(sectionId, collect);
            }
        }
        if (articles.isEmpty()) {
            addText(list, "No articles");
        }
        for (final Article article : articles) {
            addText(list, article.getTitle()).setOnClickListener(v -> ViewArticleActivity.builder(article.getId()).show(this));
        }
    }

    private TextView addText(LinearLayout list, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        list.addView(view);
        return view;
    }

    public static class Builder {
        private long[] sectionIds = new long[0];

        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        public Builder withCategoriesCollapsed(boolean collapsed) {
            return this;
        }

        /**
         * Labels do not filter the list in this stub, unlike the SDK, where only articles carrying
         * the given labels are shown.
         */
        public Builder withLabelNames(String... labelNames) {
            return this;
        }

        public Builder withArticlesForSectionIds(long... sectionIds) {
            this.sectionIds = sectionIds;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class).putExtra(EXTRA_SECTION_IDS, sectionIds);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
