/*
 * Contract for help-centre reads and article votes, each returned as an Observable.
 * HelpCentreService serves articles and categories from the catalog API, and serves sections,
 * section articles, single articles, search and votes from the Zendesk Support SDK.
 */
package com.norrarex.norrarex.connectivity.support;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.Observable;

import java.util.List;

import zendesk.support.ArticleVote;
import zendesk.support.SearchArticle;
import zendesk.support.Section;

public interface HelpCentreApi {

  Observable<List<Article>> getArticles();

  Observable<List<Category>> getCategories();

  Observable<List<Section>> getSections(long categoryId);

  Observable<List<zendesk.support.Article>> getSectionArticles(long sectionId);

  Observable<zendesk.support.Article> getArticle(long articleId);

  Observable<List<SearchArticle>> searchArticles(String query);

  Observable<ArticleVote> upvoteArticle(long articleId);

  Observable<ArticleVote> downvoteArticle(long articleId);
}
