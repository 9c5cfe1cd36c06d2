/*
 * Persists Term objects in the TABLE_TERMS table through Room and reads them back. Plain text
 * fields and the int id map straight onto columns. The highlighted link list and the nested State
 * and Type values are turned into strings by a RoomConverters instance on write and rebuilt by the
 * matching converters on read. insert and clearAll run synchronously in their own transactions
 * using statements compiled once and reused, and getAll returns an RxJava Single that runs its
 * query on each subscription.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The eight column names in the SQL, the slot order in bind and the names read in getAll describe
 * one table by hand, so a column change needs matching edits in all three.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TermDaoImpl implements TermDao {
    // Used in both directions, so the string stored for highlighted, state or type is exactly what
    // the reverse converter parses in getAll.
    private final RoomConverters converters = new RoomConverters();

    private final androidx.room.RoomDatabase database;

    // Compiled once and rebound for each term in an insert call.
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    // Lent out per clearAll call and given back afterwards, so the DELETE is compiled once.
    private final androidx.room.SharedSQLiteStatement clearAllStatement;

    public TermDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Term>(database) {
            @Override
            public String createQuery() {
                // A term that clashes with an existing row's primary or unique key replaces that
                // row, so reloading terms overwrites them rather than failing. Slot n in bind
                // fills the n-th column listed here, which puts id third.
                return "INSERT OR REPLACE INTO `TABLE_TERMS`(`description`,`highlighted`,`id`,`promptMessage`,`retailerName`,`state`,`title`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Term value) {
                // Null text becomes SQL NULL through bindNull, and getString returns null for it
                // in getAll.
                if (value.getDescription() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDescription());
                }
                String _tmp;
                // The whole highlighted list is stored as one string in slot 2; if the converter
                // returns null, the column holds NULL.
                _tmp = converters.termsLinkListToJson(value.getHighlighted());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // id is a primitive, bound directly as a long into slot 3, and getAll reads it
                // back with getInt.
                stmt.bindLong(3, value.getId());
                if (value.getPromptMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromptMessage());
                }
                if (value.getRetailerName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRetailerName());
                }
                String _tmp_1;
                // State is stored as the converter's string in slot 6, and a null result is stored
                // as NULL.
                _tmp_1 = converters.termStateToJson(value.getState());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                String _tmp_2;
                // Type follows the same rule in slot 8.
                _tmp_2 = converters.termTypeToJson(value.getType());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Term>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TABLE_TERMS` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Term value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Term>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TABLE_TERMS` SET `description` = ?,`highlighted` = ?,`id` = ?,`promptMessage` = ?,`retailerName` = ?,`state` = ?,`title` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Term value) {
                if (value.getDescription() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDescription());
                }
                String _tmp;
                _tmp = converters.termsLinkListToJson(value.getHighlighted());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getId());
                if (value.getPromptMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPromptMessage());
                }
                if (value.getRetailerName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRetailerName());
                }
                String _tmp_1;
                _tmp_1 = converters.termStateToJson(value.getState());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                String _tmp_2;
                _tmp_2 = converters.termTypeToJson(value.getType());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                // the primary key of the row to update
                stmt.bindLong(9, value.getId());
            }
        };
        this.clearAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TABLE_TERMS";
            }
        };
    }

    // Writes the whole list in one transaction: all terms are stored, or none if any insert
    // throws. An empty list commits with no change, and two terms with the same id leave only the
    // later one.
    @Override
    public void insert(List<Term> promos) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(promos);
            // Only this mark lets endTransaction commit. An earlier exception skips it, and the
            // batch rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Always closes the transaction; an exception from the insert still reaches the
            // caller.
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // shared statement is returned even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of removed rows is ignored, so clearing an empty table succeeds.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearAllStatement.release(stmt);
        }
    }

    // Returns at once; each subscription runs the query on the subscribing thread and emits every
    // term, an empty list for an empty table, or an error if reading or converting fails.
    @Override
    public Single<List<Term>> getAll() {
        final String _sql = "SELECT * FROM TABLE_TERMS";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<Term>>() {
            @Override
            public List<Term> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws and fails the Single.
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "promptMessage");
                    final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Pre-sized from the row count; it stays empty when no rows exist.
                    final List<Term> _result = new ArrayList<Term>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Term _item;
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final List<TermsLink> _tmpHighlighted;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfHighlighted);
                        // Rebuilds the list from the single string in the highlighted column; a
                        // NULL column reaches the converter as null.
                        _tmpHighlighted = converters.jsonToTermsLinkList(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpPromptMessage;
                        _tmpPromptMessage = _cursor.getString(_cursorIndexOfPromptMessage);
                        final String _tmpRetailerName;
                        _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
                        final Term.State _tmpState;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        // State and type strings are turned back by the counterparts of the
                        // converters used in bind.
                        _tmpState = converters.jsonToTermState(_tmp_1);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Term.Type _tmpType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfType);
                        _tmpType = converters.jsonToTermType(_tmp_2);
                        // Arguments follow the column order of the insert query, with id third;
                        // swapping two same-typed arguments would compile but mix up fields.
                        _item = new Term(_tmpDescription,_tmpHighlighted,_tmpId,_tmpPromptMessage,_tmpRetailerName,_tmpState,_tmpTitle,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a converter throws midway.
                    _cursor.close();
                }
            }

            // The pooled query returns to Room only when this callable is garbage-collected,
            // keeping it valid for every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
