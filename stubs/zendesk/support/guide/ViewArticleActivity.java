// Stand-in for the Zendesk Support SDK's article screen: shows the title and text of an article
// that the Support stand-in holds.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.support.Article;
import zendesk.support.ProviderStore;
import zendesk.support.Support;

/**
 * The builder accepts the contact-us option and drops it here, whereas the SDK uses it to show or
 * hide a contact-us button on the article screen.
 */
public class ViewArticleActivity extends Activity {

    private static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 24, 32, 24);
        final TextView title = new TextView(this);
        title.setTextSize(20);
        final TextView body = new TextView(this);
        page.addView(title);
        page.addView(body);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
        ProviderStore store = Support.INSTANCE.provider();
        if (store == null) {
            title.setText("Help centre is not set up");
            return;
        }
        store.helpCenterProvider().getArticle(getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1), new ZendeskCallback<Article>() {
            @Override
            public void onSuccess(Article article) {
                title.setText(article.getTitle());
                body.setText(Html.fromHtml(article.getBody() == null ? "" : article.getBody()));
            }

            @Override
            public void onError(ErrorResponse error) {
                title.setText("Article not found");
            }
        });
    }

    public static class Builder {
        private final long articleId;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, ViewArticleActivity.class).putExtra(EXTRA_ARTICLE_ID, articleId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
