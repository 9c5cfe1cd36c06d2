// Stand-in for the Zendesk Support SDK's HelpCenterProvider: the help centre's sections and articles, read
// from its data file (DATA) when the app initialises Zendesk, are listed, searched, read and voted on; each
// answer goes to the callback before the call returns.
package zendesk.support;

import com.google.gson.Gson;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HelpCenterProvider {

    private final Map<Long, Section> sections = new LinkedHashMap<>();
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    private final List<ArticleVote> votes = new ArrayList<>();
    private long lastVoteId;

    /** The content that the help centre's server holds: {"sections": [{id, categoryId, name}], "articles": [{id, sectionId, title, body}]}. */
    public static final String DATA = "stubs/zendesk-data/help-centre.json";

    /** The help centre's content as it is read from DATA. */
    private static final class Content {
        List<Section> sections;
        List<Article> articles;
    }

    HelpCenterProvider() {
        try (Reader data = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            Content content = new Gson().fromJson(data, Content.class);
            for (Section section : content.sections) {
                addSection(section);
            }
            for (Article article : content.articles) {
                addArticle(article);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a section to the help centre, or replaces the one with its id. */
    private synchronized void addSection(Section section) {
        sections.put(section.getId(), section);
    }

    /** Adds an article to the help centre, or replaces the one with its id. */
    private synchronized void addArticle(Article article) {
        articles.put(article.getId(), article);
    }

    /** The sections of a category, in the order they were added. */
    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        List<Section> found = new ArrayList<>();
        synchronized (this) {
            for (Section section : sections.values()) {
                if (section.getCategoryId() != null && section.getCategoryId().equals(categoryId)) {
                    found.add(section);
                }
            }
        }
        callback.onSuccess(found);
    }

    /** The articles of a section (of every section when sectionId is null), in the order they were added. */
    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        List<Article> found = new ArrayList<>();
        synchronized (this) {
            for (Article article : articles.values()) {
                if (sectionId == null || sectionId.equals(article.getSectionId())) {
                    found.add(article);
                }
            }
        }
        callback.onSuccess(found);
    }

    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        Article article;
        synchronized (this) {
            article = articles.get(articleId);
        }
        if (article == null) {
            callback.onError(new ErrorResponse(404, "Not Found", ""));
        } else {
            callback.onSuccess(article);
        }
    }

    /** Articles whose title or text (tags left out) holds every word of the query, in any case; none for a blank one. */
    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        String query = search.getQuery() == null ? "" : search.getQuery().trim().toLowerCase(Locale.ROOT);
        List<SearchArticle> found = new ArrayList<>();
        synchronized (this) {
            for (Article article : articles.values()) {
                String text = (article.getTitle() + " " + (article.getBody() == null ? "" : article.getBody().replaceAll("<[^>]*>", " ")))
                        .toLowerCase(Locale.ROOT);
                boolean all = !query.isEmpty();
                for (String word : query.split("\\s+")) {
                    all &= text.contains(word);
                }
                if (all) {
                    found.add(new SearchArticle(article));
                }
            }
        }
        callback.onSuccess(found);
    }

    public void upvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, 1, callback);
    }

    public void downvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, -1, callback);
    }

    /** A user's new vote on an article replaces the user's earlier one. */
    private void vote(Long articleId, int value, ZendeskCallback<ArticleVote> callback) {
        User user = Support.INSTANCE.currentUser();
        if (user == null) {
            callback.onError(new ErrorResponse(0, "No identity is set", null));
            return;
        }
        ArticleVote vote;
        synchronized (this) {
            Article article = articles.get(articleId);
            if (article == null) {
                vote = null;
            } else {
                for (int i = votes.size() - 1; i >= 0; i--) {
                    if (votes.get(i).getArticleId().equals(articleId) && votes.get(i).getUserId().equals(user.getId())) {
                        votes.remove(i);
                    }
                }
                vote = new ArticleVote(++lastVoteId, articleId, user.getId(), value);
                votes.add(vote);
                int sum = 0;
                int count = 0;
                for (ArticleVote each : votes) {
                    if (each.getArticleId().equals(articleId)) {
                        sum += each.getValue();
                        count++;
                    }
                }
                article.setVotes(sum, count);
            }
        }
        if (vote == null) {
            callback.onError(new ErrorResponse(404, "Not Found", ""));
        } else {
            callback.onSuccess(vote);
        }
    }
}
