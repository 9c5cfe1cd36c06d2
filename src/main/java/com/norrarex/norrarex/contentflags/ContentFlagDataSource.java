/*
 * Declares how content flags are read: as a list, optionally forcing a refresh, as a list fetched
 * from a starting id, or from a BehaviorSubject that replays the latest cached list. The nested
 * helper fills in the refresh flag from a bit mask.
 */
package com.norrarex.norrarex.contentflags;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.Observable;

import java.util.List;

public interface ContentFlagDataSource {
  Observable<List<ContentFlag>> getContentFlags(boolean forceRefresh);

  Observable<List<ContentFlag>> getContentFlags(long startAt);

  io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> getContentFlagsSubject();

  // Default-argument helpers: a set bit in mask means that parameter takes its default value.
  public static final class ContentFlagDataSourceDefaults {
    public static Observable getContentFlags(ContentFlagDataSource source, boolean forceRefresh, int mask, Object superCall) {
      // A non-null superCall always throws, so callers pass null there.
      if (superCall != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContentFlags"); 
      // Bit 1 is the only parameter bit, so mask 1 forces true even when forceRefresh is false,
      // and mask 0 keeps the caller's value.
      return source.getContentFlags((mask & 1) != 0 ? true : forceRefresh);
    }
  }
}
