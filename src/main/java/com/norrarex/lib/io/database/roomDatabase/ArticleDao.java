package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.Single;

import java.util.List;

/**
 * Articles table access: the popular help-centre articles last fetched. Inserts replace a row with
 * the same sourceId.
 */
public interface ArticleDao {
    void insertArticles(List<Article> articles);

    void deleteAll();

    Single<List<Article>> getArticles();
}
