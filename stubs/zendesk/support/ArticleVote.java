// Stand-in for the Zendesk Support SDK's ArticleVote: one user's vote (+1 or -1) on an article.
package zendesk.support;

public class ArticleVote {

    private final Long id;
    private final Long articleId;
    private final Long userId;
    private final int value;

    ArticleVote(Long id, Long articleId, Long userId, int value) {
        this.id = id;
        this.articleId = articleId;
        this.userId = userId;
        this.value = value;
    }

    Long getUserId() {
        return userId;
    }

    Long getArticleId() {
        return articleId;
    }

    int getValue() {
        return value;
    }
}
