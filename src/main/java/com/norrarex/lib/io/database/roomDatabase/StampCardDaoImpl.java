/*
 * Persists StampCard objects in a 24-column SQLite table through Room and reads them back. Scalar
 * fields map one-to-one onto columns. The two string arrays and the stamps array are turned into
 * single strings by a RoomConverters instance on write and parsed back on read. Booleans are
 * stored as 1 or 0. The write methods run synchronously on the calling thread, each inside its own
 * transaction, and reuse compiled statements built once in the constructor; getAll instead returns
 * an RxJava Single whose query runs only when it is subscribed.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The SQL strings, the placeholder order in each bind method and the column names read in getAll
 * all describe the same StampCard table by hand. Adding or renaming a column needs a matching edit
 * in each place, or writes land in the wrong column and getAll throws on the missing name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StampCardDaoImpl implements StampCardDao {
    // Shared by the insert binding and by getAll, so the string a field is turned into on write is
    // exactly what the reverse converter receives on read.
    private final RoomConverters converters = new RoomConverters();

    // Every transaction and query below runs on this database, and each adapter and shared
    // statement is created against it, so an instance serves one database only.
    private final androidx.room.RoomDatabase database;

    // Holds the compiled INSERT OR REPLACE and binds one card at a time into it; a single insert
    // call reuses it for every card in the list.
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    // Lent out by acquire and returned by release, so repeated deleteAll calls share one compiled
    // statement instead of compiling the SQL each time.
    private final androidx.room.SharedSQLiteStatement clearAllStatement;

    // Its single placeholder is compared against the retailerId column, so one execution can
    // remove several cards.
    private final androidx.room.SharedSQLiteStatement deleteByRetailerStatement;

    // No SQL runs here; each wrapper only supplies its text through createQuery, which Room asks
    // for when the statement is first acquired.
    public StampCardDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        // Slot numbers in bind must equal the column positions in createQuery, counting from 1.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<StampCard>(database) {
            @Override
            public String createQuery() {
                // If a row clashes with an existing row's primary or unique key, SQLite deletes
                // the old row and inserts the new one, so re-inserting a card with a known id
                // overwrites it rather than failing. Placeholder n in bind fills the n-th column
                // named here.
                return "INSERT OR REPLACE INTO `StampCard`(`id`,`name`,`subtitle`,`description`,`details`,`retailerId`,`count`,`max`,`primaryColor`,`secondaryLogoImage`,`displayOutlets`,`campaignId`,`attributes`,`availableAllOutlets`,`brandName`,`brandColour`,`brandMessage`,`brandLogo`,`stamps`,`backgroundImage`,`verticalStampCardDarkText`,`verticalTitle`,`verticalSubtitle`,`iconImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StampCard value) {
                // Primitive fields (id, retailerId, count, max) cannot be null and are bound
                // directly; every other slot below first checks for null.
                stmt.bindLong(1, value.getId());
                // A null string is written with bindNull rather than passed to bindString, giving
                // SQL NULL that getString turns back into null in getAll.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubtitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getDetails() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDetails());
                }
                // retailerId is the column the shared retailer delete statement matches on.
                stmt.bindLong(6, value.getRetailerId());
                stmt.bindLong(7, value.getCount());
                stmt.bindLong(8, value.getMax());
                if (value.getPrimaryColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPrimaryColor());
                }
                if (value.getSecondaryLogoImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSecondaryLogoImage());
                }
                String _tmp;
                // The converter's result alone decides slot 11: a null return is stored as NULL,
                // and any other string is stored as text.
                _tmp = converters.stringArrayToJson(value.getDisplayOutletsArray());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                // campaignId is a boxed Integer, bound as a long when present and as NULL when
                // absent; getAll reverses this with an isNull check so absence survives the round
                // trip.
                if (value.getCampaignId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCampaignId());
                }
                String _tmp_1;
                _tmp_1 = converters.stringArrayToJson(value.getAttributesArray());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final int _tmp_2;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reads
                // any non-zero value as true.
                _tmp_2 = value.getAvailableAllOutlets() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                if (value.getBrandName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBrandName());
                }
                if (value.getBrandColour() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBrandColour());
                }
                if (value.getBrandMessage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBrandMessage());
                }
                if (value.getBrandLogo() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBrandLogo());
                }
                String _tmp_3;
                // All stamps of a card are kept as one string in slot 19, so they are written and
                // replaced together with the card, never row by row.
                _tmp_3 = converters.stampItemArrayToJson(value.getStamps());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_3);
                }
                if (value.getBackgroundImage() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getBackgroundImage());
                }
                final int _tmp_4;
                // Same 1/0 encoding as availableAllOutlets.
                _tmp_4 = value.getVerticalStampCardDarkText() ? 1 : 0;
                stmt.bindLong(21, _tmp_4);
                if (value.getVerticalTitle() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getVerticalTitle());
                }
                if (value.getVerticalSubtitle() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getVerticalSubtitle());
                }
                if (value.getIconImage() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getIconImage());
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<StampCard>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `StampCard` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StampCard value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<StampCard>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `StampCard` SET `id` = ?,`name` = ?,`subtitle` = ?,`description` = ?,`details` = ?,`retailerId` = ?,`count` = ?,`max` = ?,`primaryColor` = ?,`secondaryLogoImage` = ?,`displayOutlets` = ?,`campaignId` = ?,`attributes` = ?,`availableAllOutlets` = ?,`brandName` = ?,`brandColour` = ?,`brandMessage` = ?,`brandLogo` = ?,`stamps` = ?,`backgroundImage` = ?,`verticalStampCardDarkText` = ?,`verticalTitle` = ?,`verticalSubtitle` = ?,`iconImage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StampCard value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubtitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getDetails() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDetails());
                }
                stmt.bindLong(6, value.getRetailerId());
                stmt.bindLong(7, value.getCount());
                stmt.bindLong(8, value.getMax());
                if (value.getPrimaryColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPrimaryColor());
                }
                if (value.getSecondaryLogoImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSecondaryLogoImage());
                }
                String _tmp;
                _tmp = converters.stringArrayToJson(value.getDisplayOutletsArray());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                if (value.getCampaignId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCampaignId());
                }
                String _tmp_1;
                _tmp_1 = converters.stringArrayToJson(value.getAttributesArray());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.getAvailableAllOutlets() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                if (value.getBrandName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBrandName());
                }
                if (value.getBrandColour() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBrandColour());
                }
                if (value.getBrandMessage() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBrandMessage());
                }
                if (value.getBrandLogo() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBrandLogo());
                }
                String _tmp_3;
                _tmp_3 = converters.stampItemArrayToJson(value.getStamps());
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_3);
                }
                if (value.getBackgroundImage() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getBackgroundImage());
                }
                final int _tmp_4;
                _tmp_4 = value.getVerticalStampCardDarkText() ? 1 : 0;
                stmt.bindLong(21, _tmp_4);
                if (value.getVerticalTitle() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getVerticalTitle());
                }
                if (value.getVerticalSubtitle() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getVerticalSubtitle());
                }
                if (value.getIconImage() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getIconImage());
                }
                // the primary key of the row to update
                stmt.bindLong(25, value.getId());
            }
        };
        this.clearAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM StampCard";
            }
        };
        this.deleteByRetailerStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM StampCard WHERE retailerId = ?";
            }
        };
    }

    // Writes the whole list in one transaction: either every card is stored or, if any binding or
    // insert throws, none is. An empty list commits with no change, and two cards sharing an id
    // leave only the later one because of the replace rule.
    @Override
    public void insert(List<StampCard> items) {
        // Room check that this blocking call is not made from inside a coroutine-based
        // transaction; it throws instead of running there.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            // Only this mark makes endTransaction commit. An exception thrown earlier skips it,
            // and the batch is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike so the transaction is always closed; an exception
            // from insert still reaches the caller after the rollback.
            this.database.endTransaction();
        }
    }

    // Removes every card in a single DELETE inside a transaction, blocking the calling thread
    // until it commits.
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Taken before the transaction begins and given back in the finally block, so the shared
        // statement is returned even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is ignored, so clearing an already empty table succeeds
            // silently.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction on every path, which makes the compiled statement
            // available to the next call.
            this.clearAllStatement.release(stmt);
        }
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.deleteByRetailerStatement.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts; the statement has exactly one placeholder, hence
        // index 1.
        stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // Rows removed are not counted, so an argument that matches nothing still commits
            // normally.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByRetailerStatement.release(stmt);
        }
    }

    // Nothing is read when this returns. Each subscription to the Single runs the query on the
    // subscribing thread and emits one list holding every row, an empty list for an empty table,
    // or an error if reading or conversion fails.
    @Override
    public Single<List<StampCard>> getAll() {
        final String _sql = "SELECT * FROM StampCard";
        // The query object is taken from Room's pool now, with zero arguments, and kept for the
        // life of the callable so every subscription can reuse it.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<StampCard>>() {
            @Override
            public List<StampCard> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Each column position is found by name once, before the loop; a column
                    // missing from the table throws here, so the Single fails instead of reading
                    // the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
                    final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
                    final int _cursorIndexOfSecondaryLogoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLogoImage");
                    final int _cursorIndexOfDisplayOutlets = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOutlets");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
                    final int _cursorIndexOfAvailableAllOutlets = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAllOutlets");
                    final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                    final int _cursorIndexOfBrandColour = CursorUtil.getColumnIndexOrThrow(_cursor, "brandColour");
                    final int _cursorIndexOfBrandMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "brandMessage");
                    final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
                    final int _cursorIndexOfStamps = CursorUtil.getColumnIndexOrThrow(_cursor, "stamps");
                    final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
                    final int _cursorIndexOfVerticalStampCardDarkText = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalStampCardDarkText");
                    final int _cursorIndexOfVerticalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalTitle");
                    final int _cursorIndexOfVerticalSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalSubtitle");
                    final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
                    // Pre-sized to the row count so the list never regrows; it stays empty when
                    // the cursor has no rows.
                    final List<StampCard> _result = new ArrayList<StampCard>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StampCard _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpDetails;
                        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        final long _tmpRetailerId;
                        _tmpRetailerId = _cursor.getLong(_cursorIndexOfRetailerId);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final int _tmpMax;
                        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
                        final String _tmpPrimaryColor;
                        _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
                        final String _tmpSecondaryLogoImage;
                        _tmpSecondaryLogoImage = _cursor.getString(_cursorIndexOfSecondaryLogoImage);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDisplayOutlets);
                        final String[] _tmpDisplayOutlets;
                        // The text column is parsed back into an array by the counterpart of the
                        // converter used in bind; a NULL column reaches it as a null string.
                        _tmpDisplayOutlets = converters.jsonToStringArray(_tmp);
                        final Integer _tmpCampaignId;
                        // isNull tells a stored NULL apart from a real number, so a card saved
                        // without campaignId reads back with null rather than a number.
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
                        }
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAttributes);
                        final String[] _tmpAttributes;
                        _tmpAttributes = converters.jsonToStringArray(_tmp_1);
                        final boolean _tmpAvailableAllOutlets;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAvailableAllOutlets);
                        // Any non-zero stored value gives true, so a 2 written by other code still
                        // reads as true; only 0 gives false.
                        _tmpAvailableAllOutlets = _tmp_2 != 0;
                        final String _tmpBrandName;
                        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                        final String _tmpBrandColour;
                        _tmpBrandColour = _cursor.getString(_cursorIndexOfBrandColour);
                        final String _tmpBrandMessage;
                        _tmpBrandMessage = _cursor.getString(_cursorIndexOfBrandMessage);
                        final String _tmpBrandLogo;
                        _tmpBrandLogo = _cursor.getString(_cursorIndexOfBrandLogo);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfStamps);
                        final StampItem[] _tmpStamps;
                        // Rebuilds the stamps array from the single string written in slot 19.
                        _tmpStamps = converters.jsonToStampItemArray(_tmp_3);
                        final String _tmpBackgroundImage;
                        _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
                        final boolean _tmpVerticalStampCardDarkText;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVerticalStampCardDarkText);
                        _tmpVerticalStampCardDarkText = _tmp_4 != 0;
                        final String _tmpVerticalTitle;
                        _tmpVerticalTitle = _cursor.getString(_cursorIndexOfVerticalTitle);
                        final String _tmpVerticalSubtitle;
                        _tmpVerticalSubtitle = _cursor.getString(_cursorIndexOfVerticalSubtitle);
                        final String _tmpIconImage;
                        _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
                        // Arguments follow the column order of the insert query; swapping two
                        // arguments of the same type would still compile but would mix up fields.
                        _item = new StampCard(_tmpId,_tmpName,_tmpSubtitle,_tmpDescription,
                                _tmpDetails,_tmpRetailerId,_tmpCount,_tmpMax,_tmpPrimaryColor,
                                _tmpSecondaryLogoImage,_tmpDisplayOutlets,_tmpCampaignId,
                                _tmpAttributes,_tmpAvailableAllOutlets,_tmpBrandName,
                                _tmpBrandColour,_tmpBrandMessage,_tmpBrandLogo,
                                _tmpStamps,_tmpBackgroundImage,_tmpVerticalStampCardDarkText,
                                _tmpVerticalTitle,_tmpVerticalSubtitle,_tmpIconImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a converter or the constructor throws
                    // partway through the rows.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room only once the callable is garbage-collected, which
            // keeps it usable for every subscription before that.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
