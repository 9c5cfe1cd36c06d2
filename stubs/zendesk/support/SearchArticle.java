// Stand-in for the Zendesk Support SDK's SearchArticle: an article found by a help-centre search.
package zendesk.support;

public class SearchArticle {

    private final Article article;

    SearchArticle(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }
}
