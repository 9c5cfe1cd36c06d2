/*
 * Stores Tag values, each a name and a sourceId, in the Tags table and reads them back. insert
 * writes a whole list in one transaction with INSERT OR REPLACE. clearAll empties the table
 * through a shared statement that is compiled once and reused. getAll returns an RxJava Single
 * that queries all rows each time it is subscribed. Both fields may be null and are then stored as
 * SQL NULL.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query text, bind order and the column names read in getAll must all match the Tags table; a new
 * column needs edits in each place.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDaoImpl implements TagDao {
    private final androidx.room.RoomDatabase database;

    // Compiled once and reused for every tag in an insert call.
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    // Lent out per clearAll call and given back afterwards, so the DELETE is compiled only once.
    private final androidx.room.SharedSQLiteStatement clearAllStatement;

    public TagDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                // A tag that clashes with an existing row's primary or unique key replaces that
                // row instead of failing, so reloading the same tags raises no conflict.
                return "INSERT OR REPLACE INTO `Tags`(`name`,`sourceId`) VALUES (?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Tag value) {
                // A null name or sourceId becomes SQL NULL through bindNull, and getString gives
                // null back in getAll.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Tags` WHERE `sourceId` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Tag value) {
                if (value.getSourceId() == null) {
                  stmt.bindNull(1);
                } else {
                  stmt.bindString(1, value.getSourceId());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Tag>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Tags` SET `name` = ?,`sourceId` = ? WHERE `sourceId` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Tag value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                // the primary key of the row to update
                if (value.getSourceId() == null) {
                  stmt.bindNull(3);
                } else {
                  stmt.bindString(3, value.getSourceId());
                }
            }
        };
        this.clearAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Tags";
            }
        };
    }

    // Either all tags are written or, if one insert throws, endTransaction rolls back the whole
    // list; an empty list commits with no change.
    @Override
    public void insert(List<Tag> tags) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tags);
            // Without this mark endTransaction rolls back instead of committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // shared statement is returned even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The deleted-row count is ignored, so clearing an empty table succeeds.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearAllStatement.release(stmt);
        }
    }

    // Returns at once; each subscription runs the query on the subscribing thread and emits every
    // tag, an empty list for an empty table, or an error.
    @Override
    public Single<List<Tag>> getAll() {
        final String _sql = "SELECT * FROM Tags";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<Tag>>() {
            @Override
            public List<Tag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Positions are looked up by name once; a missing column throws, failing the
                    // Single.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
                    final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tag _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        // The constructor takes name first and sourceId second, both straight from
                        // the text columns.
                        _item = new Tag(_tmpName,_tmpSourceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room only when this callable is garbage-collected, so
            // it stays valid for every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
