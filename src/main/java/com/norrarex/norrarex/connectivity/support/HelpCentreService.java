package com.norrarex.norrarex.connectivity.support;

import android.content.Context;

import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.norrarex.R;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.IOException;
import java.util.List;

import zendesk.support.ArticleVote;
import zendesk.support.HelpCenterProvider;
import zendesk.support.HelpCenterSearch;
import zendesk.support.ProviderStore;
import zendesk.support.SearchArticle;
import zendesk.support.Section;
import zendesk.support.Support;

/**
 * Implements HelpCentreApi by two routes. Article and category lists come straight from the
 * injected CatalogApi. Sections, section articles, single articles, search and votes each wrap one
 * Zendesk Support SDK callback in an Observable. Each SDK-backed method looks up the help-centre
 * provider when it is subscribed, not when the method is called, so it queries whatever SDK setup
 * is in place at that moment. SDK failures reach subscribers as plain Throwables whose text comes
 * from errorMessage, which reads its fallback string through the injected Context.
 */
public final class HelpCentreService implements HelpCentreApi {

    /**
     * Static bridge to the private errorMessage; the anonymous SDK callbacks in this class call it
     * with HelpCentreService.this.
     */
    public static final String errorMessageFor(HelpCentreService handleError, ErrorResponse errorResponse) {
      return handleError.errorMessage(errorResponse);
    }

  /**
   * Used only by getArticles and getCategories; every other method goes through the Zendesk SDK.
   */
  private final CatalogApi zendeskRequester;
  private final Context context;

  public HelpCentreService(Context context, CatalogApi yoyoZendeskRequester) {
    this.context = context;
    this.zendeskRequester = yoyoZendeskRequester;
  }

  @Override
  public Observable<List<Article>> getArticles() {
    return this.zendeskRequester.getArticles();
  }

  @Override
  public Observable<List<Category>> getCategories() {
      return zendeskRequester.getCategories();
  }

  @Override
  public Observable<List<Section>> getSections(long categoryId) {
    // Each upstream subscription starts one SDK call, and share() lets overlapping subscribers
    // reuse that call instead of each starting their own. The callback emits its result once and
    // never calls onComplete, so the stream stays open after its value.
    Observable sections = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        // When the SDK returns no provider store, or no help-centre provider, nothing is requested
        // and the subscriber gets neither a value nor an error.
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            provider.getSections(categoryId, new ZendeskCallback() {
              public void onSuccess(Object result) {
                handleSections((List) result);
              }

              public void handleSections(List sectionsList) {
                emitter.onNext(sectionsList);
              }

              // The SDK error becomes a plain Throwable carrying only errorMessage's text; the
              // ErrorResponse itself is not passed on.
              public void onError(ErrorResponse error) {
                    emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return sections;
  }

  @Override
  public Observable<List<zendesk.support.Article>> getSectionArticles(final long sectionId) {
    // Same pattern as getSections, keyed by section id. The list holds SDK Article objects, not
    // the catalog Article type that getArticles returns.
    Observable sectionArticles = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            provider.getArticles(sectionId, new ZendeskCallback() {
              public void onSuccess(Object result) {
                handleArticles((List) result);
              }

              public void handleArticles(List articleList) {
                emitter.onNext(articleList);
              }

              public void onError(ErrorResponse error) {
                emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return sectionArticles;
  }

  @Override
  public Observable<zendesk.support.Article> getArticle(final long articleId) {
    // Same pattern, emitting a single SDK Article; ZendeskSupportService.openArticleInApp shows
    // it, or navigates elsewhere on error.
    Observable article = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            provider.getArticle(articleId, new ZendeskCallback() {
              public void onSuccess(Object result) {
                  handleArticle((zendesk.support.Article) result);
              }

              public void handleArticle(zendesk.support.Article article) {
                  emitter.onNext(article);
              }

              public void onError(ErrorResponse error) {
                emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return article;
  }

  @Override
  public Observable<List<SearchArticle>> searchArticles(final String query) {
    Observable searchedArticles = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            // The search is built from the query text alone, with no other builder option set.
            provider.searchArticles((new HelpCenterSearch.Builder()).withQuery(query).build(), new ZendeskCallback() {
              public void onSuccess(Object result) {
                handleSearchResults((List) result);
              }

              public void handleSearchResults(List searchResults) {
                emitter.onNext(searchResults);
              }

              public void onError(ErrorResponse error) {
                emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return searchedArticles;
  }

  @Override
  public Observable<ArticleVote> upvoteArticle(final long articleId) {
    // Same pattern as getSections; downvoteArticle below differs only in the provider method it
    // calls.
    Observable o = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            provider.upvoteArticle(articleId, new ZendeskCallback() {
              public void onSuccess(Object result) {
                handleArticleVote((ArticleVote) result);
              }

              public void handleArticleVote(ArticleVote articleVote) {
                emitter.onNext(articleVote);
              }

              public void onError(ErrorResponse error) {
                emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return o;
  }

  @Override
  public Observable<ArticleVote> downvoteArticle(final long articleId) {
    Observable o = Observable.unsafeCreate((ObservableSource) (new ObservableSource() {
      public final void subscribe(final Observer emitter) {
        ProviderStore store = Support.INSTANCE.provider();
        if (store != null) {
          HelpCenterProvider provider = store.helpCenterProvider();
          if (provider != null) {
            provider.downvoteArticle(articleId, new ZendeskCallback() {
              public void onSuccess(Object result) {
                handleArticleVote((ArticleVote) result);
              }

              public void handleArticleVote(ArticleVote articleVote) {
                emitter.onNext(articleVote);
              }

              public void onError(ErrorResponse error) {
                emitter.onError(new Throwable(errorMessageFor(HelpCentreService.this, error)));
              }
            });
          }
        }
      }
    })).share();
    return o;
  }

  /**
   * Picks the text for a failed SDK call. By default it is the localized any_error_zendesk string.
   * That is replaced by the raw response body when the error is an HTTP error with a non-empty
   * body. Example: an HTTP error whose body holds text returns that text, while a null error or a
   * non-HTTP error returns the resource string.
   */
  private final String errorMessage(ErrorResponse error) {
    String errorMessage = this.context.getString(R.string.any_error_zendesk);

    if (error != null && error.isHTTPError()) {
      try {
        // Never runs; keeps the IOException handler below compilable
        if (false) {
          throw new IOException();
        }
        CharSequence sequence = error.getResponseBody();
        // Null and zero-length bodies both count as empty and keep the default message; a body
        // made only of spaces is not empty, so it is returned as is.
        boolean isEmpty = sequence == null || sequence.length() == 0;
        if (!isEmpty) {
          String str = error.getResponseBody();
          return str;
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }

    return errorMessage;
  }
}
