/*
 * Implements the content-flag source with no state of its own beyond the API client. List requests
 * go to the injected ContentFlagApi, and the subject comes from the LocalDataCache singleton.
 * Callers therefore get fresh requests from the API and cached emissions from the subject.
 */
package com.norrarex.norrarex.contentflags;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.ContentFlagApi;

import io.reactivex.Observable;

import java.util.List;

public final class ContentFlagRepository implements ContentFlagDataSource {
  private final ContentFlagApi contentFlagRequester;

  @Override
  public Observable<List<ContentFlag>> getContentFlags(boolean forceRefresh) {
    return this.contentFlagRequester.getContentFlags(forceRefresh);
  }

  @Override
  public Observable<List<ContentFlag>> getContentFlags(long startAt) {
    // The long overload goes to the by-id request, passing startAt through unchanged.
    return this.contentFlagRequester.getContentFlagsById(startAt);
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> getContentFlagsSubject() {
    // No request is made here; the subject belongs to the cache singleton, so all instances of
    // this repository hand out the same cache object.
    return LocalDataCache.INSTANCE.getContentFlagSubject();
  }

  public ContentFlagRepository(ContentFlagApi yoyoContentFlagRequester) {
    this.contentFlagRequester = yoyoContentFlagRequester;
  }
}
