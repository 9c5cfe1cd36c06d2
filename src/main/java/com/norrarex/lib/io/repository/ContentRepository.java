/*
 * Fetches categories, popular articles and support tags for the current session user and keeps two
 * local copies of each up to date. Each public method builds the same chain. The session stream is
 * flat-mapped to a YoyoService call carrying the user token, and HttpErrors.onHttpErrorParseBody
 * wraps the request. A mapper then extracts the list, a cache writer pushes it to LocalDataCache,
 * an inline consumer replaces the matching Room table, and a type-specific handler reports errors.
 * The service and database are created lazily on first use and shared by all three chains, and
 * nothing runs until the returned Observable is subscribed.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.webservice.YoyoService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContentRepository implements CatalogApi {
    // Property metadata of the lazily initialised fields below
    static final KProperty[] delegatedProperties;

    /**
     * Static accessor through which the anonymous request stages reach the receiver's lazily
     * created service.
     */
    public static final YoyoService serviceOf(ContentRepository receiver) {
        return receiver.getService();
    }

    /**
     * Static accessor for the receiver's database; the first call anywhere creates it through
     * DatabaseFactory.
     */
    public static final ApplicationDatabase databaseOf(ContentRepository receiver) {
        return receiver.getRoomDatabase();
    }

    /**
     * The first call runs ServiceFactory to build the service; later calls return that same
     * object.
     */
    private final YoyoService getService() {
        Lazy service = this.service;
        KProperty property = delegatedProperties[0];
        return (YoyoService) service.getValue();
    }

    /**
     * kotlin lazy in its default synchronized mode, so concurrent first calls from different
     * threads still create only one service.
     */
    private final Lazy service = LazyKt.lazy(ServiceFactory.instance);

    /**
     * Resolves the database through the roomDatabase lazy, so DatabaseFactory is invoked once per
     * repository.
     */
    private final ApplicationDatabase getRoomDatabase() {
        Lazy roomDatabase = this.roomDatabase;
        KProperty property = delegatedProperties[1];
        return (ApplicationDatabase) roomDatabase.getValue();
    }

    private final Lazy roomDatabase = LazyKt.lazy(DatabaseFactory.instance);

    @Override
    public Observable<List<Category>> getCategories() {
        // Every UserIdAndToken the session stream emits starts its own request, and flatMap merges
        // the responses. A session that emits twice therefore causes two fetches and two table
        // rewrites.
        Observable<Response<DataCategory>> request = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return fetchCategories((UserIdAndToken) o);
            }

            public final Observable fetchCategories(UserIdAndToken it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only the token goes to the service, together with the literal "v5"; the user id
                // is not sent.
                return ContentRepository.serviceOf(ContentRepository.this).getCategories(it.getUserToken(),
                        "v5");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(request, "SessionProvider.userIdAn\u2026n, DEFAULT_API_VERSION) }");

        // The list reaches the in-memory subject before the database is rewritten. An exception
        // thrown by either doOnNext step becomes an error that CategoryErrorHandler re-emits, and
        // the subject emission is not undone in that case.
        Observable<List<Category>> result = com.norrarex.lib.io.webservice.HttpErrors.onHttpErrorParseBody(request).map((Function) CategoryListMapper.instance).doOnNext((Consumer) CategoryCacheWriter.instance).doOnNext((Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
                storeCategories((List) o);
            }

            public final void storeCategories(List<Category> categories) {
                ApplicationDatabase database = ContentRepository.databaseOf(ContentRepository.this);
                // A null database or DAO silently skips the delete; the insert below makes its own
                // null checks.
                if (database != null) {
                    com.norrarex.lib.io.database.roomDatabase.CategoryDao categoryDao = database.getCategoryDao();
                    // Clearing first means categories missing from the newest response do not
                    // linger, and an empty list leaves the table empty.
                    if (categoryDao != null) categoryDao.deleteAll();
                }

                // The database is looked up again rather than reused; the lazy holder returns the
                // same instance, so both steps hit one database.
                ApplicationDatabase databaseForInsert = ContentRepository.databaseOf(ContentRepository.this);
                if (databaseForInsert != null) {
                    com.norrarex.lib.io.database.roomDatabase.CategoryDao categoryDao = databaseForInsert.getCategoryDao();
                    if (categoryDao != null) {
                        Intrinsics.checkExpressionValueIsNotNull(categories, "categories");
                        categoryDao.insertCategories(categories);
                    }
                }
            }
        }).onErrorResumeNext((Function) CategoryErrorHandler.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "SessionProvider.userIdAn…          }\n            }");
        return result;
    }

    @Override
    public Observable<List<Article>> getArticles() {
        // Same chain as getCategories, but it calls getPopularArticles and uses ArticleListMapper,
        // ArticleCacheWriter and the article table.
        Observable<Response<DataPopularArticles>> request = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return fetchArticles((UserIdAndToken) o);
            }

            public final Observable fetchArticles(UserIdAndToken it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ContentRepository.serviceOf(ContentRepository.this).getPopularArticles(it.getUserToken(),
                        "v5");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(request, "SessionProvider.userIdAn\u2026n, DEFAULT_API_VERSION) }");

        // As with categories, the cache subject is updated before the table rewrite, and errors
        // from any stage go to ArticleErrorHandler.
        Observable<List<Article>> result = com.norrarex.lib.io.webservice.HttpErrors.onHttpErrorParseBody(request).map((Function) ArticleListMapper.instance).doOnNext((Consumer) ArticleCacheWriter.instance).doOnNext((Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
                storeArticles((List) o);
            }

            public final void storeArticles(List<Article> articles) {
                ApplicationDatabase database = ContentRepository.databaseOf(ContentRepository.this);
                if (database != null) {
                    com.norrarex.lib.io.database.roomDatabase.ArticleDao articleDao = database.getArticleDao();
                    // Deleting before the insert leaves only the articles from the latest response
                    // in the table.
                    if (articleDao != null) articleDao.deleteAll();
                }

                ApplicationDatabase databaseForInsert = ContentRepository.databaseOf(ContentRepository.this);
                if (databaseForInsert != null) {
                    com.norrarex.lib.io.database.roomDatabase.ArticleDao articleDao = databaseForInsert.getArticleDao();
                    if (articleDao != null) {
                        Intrinsics.checkExpressionValueIsNotNull(articles, "articles");
                        articleDao.insertArticles(articles);
                    }
                }
            }
        }).onErrorResumeNext((Function) ArticleErrorHandler.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "SessionProvider.userIdAn…          }\n            }");
        return result;
    }

    @Override
    public Observable<List<Tag>> getTags() {
        // Same chain again for support tags; the tag DAO is emptied with clearAll and filled with
        // insert.
        Observable<Response<DataTags>> request = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) new Function() {
            @Override
            public Object apply(Object o) {
                return fetchTags((UserIdAndToken) o);
            }

            public final Observable fetchTags(UserIdAndToken it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ContentRepository.serviceOf(ContentRepository.this).getSupportTags(it.getUserToken(),
                        "v5");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(request, "SessionProvider.userIdAn\u2026n, DEFAULT_API_VERSION) }");

        // Errors from the request, the mapping or either write step all end in TagErrorHandler.
        Observable<List<Tag>> result = com.norrarex.lib.io.webservice.HttpErrors.onHttpErrorParseBody(request).map((Function) TagListMapper.instance).doOnNext((Consumer) TagCacheWriter.instance).doOnNext((Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
                storeTags((List) o);
            }

            public final void storeTags(List<Tag> tags) {
                ApplicationDatabase database = ContentRepository.databaseOf(ContentRepository.this);
                if (database != null) {
                    com.norrarex.lib.io.database.roomDatabase.TagDao tagDao = database.getTagDao();
                    // clearAll empties the tag table, so only tags from this response remain after
                    // the insert.
                    if (tagDao != null) tagDao.clearAll();
                }

                ApplicationDatabase databaseForInsert = ContentRepository.databaseOf(ContentRepository.this);
                if (databaseForInsert != null) {
                    com.norrarex.lib.io.database.roomDatabase.TagDao tagDao = databaseForInsert.getTagDao();
                    if (tagDao != null) {
                        Intrinsics.checkExpressionValueIsNotNull(tags, "tags");
                        tagDao.insert(tags);
                    }
                }
            }
        }).onErrorResumeNext((Function) TagErrorHandler.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "SessionProvider.userIdAn…          }\n            }");
        return result;
    }

    static {
        // Slot 0 describes service and slot 1 describes roomDatabase; getService and
        // getRoomDatabase read them by position, so the order must stay in step.
        delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentRepository.class), "service", "getService()Lcom/norrarex/lib/io/webservice/YoyoService;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentRepository.class), "roomDatabase", "getRoomDatabase()Lcom/norrarex/lib/io/database/roomDatabase/ApplicationDatabase;"))};
    }
}
