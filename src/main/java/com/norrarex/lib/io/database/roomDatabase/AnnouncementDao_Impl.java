/*
 * Writes and reads Announcement rows for the Room database handed to the constructor. The insert
 * adapter and the delete statement are built once in the constructor and then reused. Each write
 * runs in its own transaction, and the read is a Single whose callable runs the SELECT only when
 * subscribed. Nullable values pass through bindLongOrNull, bindStringOrNull and getLongOrNull, so
 * a Java null is stored as SQL NULL and comes back as null. RoomConverters turn dates, the rule
 * and the brand assets to and from their column forms.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Announcement to the Announcements table. Dates are stored as epoch milliseconds, the rule
 * and the brand assets as JSON text through RoomConverters, booleans as 1 or 0; the
 * announcementPriorityVisibility column holds priorityVisibility.
 */
@SuppressWarnings("unchecked")
public final class AnnouncementDao_Impl implements AnnouncementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

  /**
   * One converter object serves both directions: bind uses it to write and getAnnouncements uses
   * it to read.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // The eighteen ? positions follow this column list, so bind must use the same order.
        // Moving a column here without moving its bind call writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `Announcements`(`id`,`announcementId`,`retailerId`,`type`,`name`,`title`,`subtitle`,`description`,`image`,`visibleFrom`,`visibleTo`,`rule`,`displayVisibleTo`,`callToActionTitle`,`callToActionLink`,`announcementPriorityVisibility`,`dismissedAt`,`brandAnnouncementAssets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnnouncementId());
        stmt.bindLong(3, value.getRetailerId());
        // Type through image are bound with no null check, so these getters must not return null;
        // Android's bindString rejects a null value.
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getSubtitle());
        stmt.bindString(8, value.getDescription());
        stmt.bindString(9, value.getImage());
        bindLongOrNull(stmt, 10, __roomConverters.fromDate(value.getVisibleFrom()));
        bindLongOrNull(stmt, 11, __roomConverters.fromDate(value.getVisibleTo()));
        // The converter only ever sees a non-null rule; a missing rule is stored as NULL.
        bindStringOrNull(stmt, 12, value.getRule() == null ? null : __roomConverters.ruleToJson(value.getRule()));
        stmt.bindLong(13, value.getDisplayVisibleTo() ? 1 : 0);
        bindStringOrNull(stmt, 14, value.getCallToActionTitle());
        bindStringOrNull(stmt, 15, value.getCallToActionLink());
        final Boolean _priority = value.getPriorityVisibility();
        // This value has three states: true stores 1, false stores 0 and null stores NULL. The
        // read in getAnnouncements maps them back the same way.
        bindLongOrNull(stmt, 16, _priority == null ? null : (long) (_priority ? 1 : 0));
        // Whatever fromDate returns, a null result is stored as NULL rather than passed to
        // bindLong.
        bindLongOrNull(stmt, 17, __roomConverters.fromDate(value.getDismissedAt()));
        bindStringOrNull(stmt, 18, value.getBrandAnnouncementAssets() == null ? null
            : __roomConverters.brandAnnouncementContentToJson(value.getBrandAnnouncementAssets()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Announcements";
      }
    };
  }

  /**
   * bindLong takes a primitive long, so passing a null Long straight to it would fail on unboxing;
   * this helper binds NULL instead.
   */
  private static void bindLongOrNull(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Checks isNull first because getLong returns a plain long and cannot report a NULL column.
   */
  private static Long getLongOrNull(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public void insertAnnouncements(final List<Announcement> announcements) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncement.insert(announcements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Announcement>> getAnnouncements() {
    final String _sql = "SELECT * FROM Announcements";
    // The query has no ? placeholders, hence zero arguments. The statement is shared by every
    // subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Announcement>>() {
      @Override
      public List<Announcement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A renamed or missing
          // column throws rather than reading the wrong data.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _announcementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _retailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
          final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _subtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _image = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _visibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFrom");
          final int _visibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleTo");
          final int _rule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
          final int _displayVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVisibleTo");
          final int _callToActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActionTitle");
          final int _callToActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActionLink");
          final int _priority = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementPriorityVisibility");
          final int _dismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
          final int _brandAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAnnouncementAssets");
          final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
          // An empty table gives an empty list, not an error. There is no ORDER BY, so row order
          // is not guaranteed.
          while (_cursor.moveToNext()) {
            final String _ruleJson = _cursor.getString(_rule);
            // JSON columns are parsed only when present; a NULL rule or brand asset column becomes
            // null without calling the converter.
            final Rule _tmpRule = _ruleJson == null ? null : __roomConverters.jsonToRule(_ruleJson);
            final Long _tmpPriority = getLongOrNull(_cursor, _priority);
            final String _brandJson = _cursor.getString(_brandAssets);
            final BrandAnnouncementContent _tmpBrand = _brandJson == null ? null
                : __roomConverters.jsonToBrandAnnouncementContent(_brandJson);
            // For a NULL column, toDate is handed null, and its result is passed on as given.
            final Date _tmpVisibleFrom = __roomConverters.toDate(getLongOrNull(_cursor, _visibleFrom));
            final Date _tmpVisibleTo = __roomConverters.toDate(getLongOrNull(_cursor, _visibleTo));
            final Date _tmpDismissedAt = __roomConverters.toDate(getLongOrNull(_cursor, _dismissedAt));
            _result.add(new Announcement(_cursor.getInt(_id), _cursor.getInt(_announcementId), _cursor.getInt(_retailerId),
                _cursor.getString(_type), _cursor.getString(_name), _cursor.getString(_title), _cursor.getString(_subtitle),
                _cursor.getString(_description), _cursor.getString(_image), _tmpVisibleFrom, _tmpVisibleTo, _tmpRule,
                _cursor.getInt(_displayVisibleTo) != 0, _cursor.getString(_callToActionTitle), _cursor.getString(_callToActionLink),
                _tmpPriority == null ? null : _tmpPriority != 0, _tmpDismissedAt, _tmpBrand));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter or the constructor throws
          // partway through the loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, not after a query,
        // because the Single may be subscribed again and each run reuses it.
        _statement.release();
      }
    });
  }
}
