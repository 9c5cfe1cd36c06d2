/*
 * Stores RetailerGroup rows in the RetailerGroup table and reads them back as RxJava Singles. The
 * constructor prepares every insert, update and shared delete statement once against the database.
 * Each write method binds its argument, runs the statement inside its own transaction and returns
 * the shared statement in finally. The four read methods each acquire a pooled query, run it only
 * when their Single is subscribed and map every cursor row to a RetailerGroup in the same way.
 * isSelected holds 1, 0 or NULL, and the selected and unselected filters test only for 1 or 0, so
 * among the reads and deletes only getAll, getByType and deleteByType can reach rows holding NULL.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomRetailerGroupDao implements RetailerGroupDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Shared by the insert and update binders and by every reader, so keywords and other converted
     * values are encoded and decoded the same way.
     */
    private final RoomConverters converter = new RoomConverters();

    private final EntityDeletionOrUpdateAdapter<RetailerGroup> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<RetailerGroup> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each shared delete statement is compiled once and reused. Each method acquires it, binds any
     * argument, executes it and releases it.
     */
    private final SharedSQLiteStatement deleteSelectedByTypeStatement;

    private final SharedSQLiteStatement deleteUnselectedByTypeStatement;

    private final SharedSQLiteStatement deleteSelectedStatement;

    private final SharedSQLiteStatement deleteUnselectedStatement;

    private final SharedSQLiteStatement deleteByTypeStatement;

    public RoomRetailerGroupDao(RoomDatabase database) {
        this.database = database;
        // Binds the seven columns in the order of the INSERT column list. id and visible are
        // primitives and are bound directly, while the nullable strings and the converted keywords
        // bind NULL when they are absent.
        this.insertionAdapter = new EntityInsertionAdapter<RetailerGroup>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RetailerGroup value) {
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }

                final int _tmp;
                // visible is stored as an integer: true binds 1 and false binds 0, and the readers
                // turn any nonzero value back into true.
                _tmp = value.getVisible() ? 1 : 0;
                statement.bindLong(5, _tmp);
                String _tmp_1;
                // keywords is stored as one text column holding the array after conversion to
                // JSON. A null conversion result binds NULL.
                _tmp_1 = converter.stringArrayToJson(value.getKeywords());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }

                // isSelected is tri-state: null, 1 or 0
                final Integer _tmp_2;
                // For example, Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null binds NULL. A
                // NULL row then matches neither the isSelected = 1 filters nor the isSelected = 0
                // filters, because SQL equality with NULL is never true.
                if (value.isSelected() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isSelected() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a group whose id is already stored overwrite that row, so
                // insertAll also updates existing groups, keyed by id.
                return "INSERT OR REPLACE INTO `RetailerGroup`(`id`,`type`,`title`,`description`,`visible`,`keywords`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        // Deletes by id alone, so only the key of the passed group matters.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RetailerGroup>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `RetailerGroup` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RetailerGroup value) {
                statement.bindLong(1, value.getId());
            }
        };

        // Rewrites all seven columns, including id itself, in the row whose id equals the group's
        // id. Placeholders 1 to 7 take the new values and 8 takes the key, and OR ABORT fails the
        // statement on a constraint clash.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RetailerGroup>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `RetailerGroup` SET `id` = ?,`type` = ?,`title` = ?,`description` = ?,`visible` = ?,`keywords` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            // Placeholders 1 to 7 are bound exactly as in the insert binder, so any change to how
            // a column is encoded has to be made in both binders and in the readers.
            @Override
            public void bind(SupportSQLiteStatement statement, RetailerGroup value) {
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }

                final int _tmp;
                _tmp = value.getVisible() ? 1 : 0;
                statement.bindLong(5, _tmp);
                String _tmp_1;
                _tmp_1 = converter.stringArrayToJson(value.getKeywords());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }

                // isSelected is tri-state: null, 1 or 0
                final Integer _tmp_2;
                if (value.isSelected() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isSelected() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
                // the primary key of the row to update
                statement.bindLong(8, value.getId());
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup";
                return _query;
            }
        };

        // type = ? with a NULL argument matches no row, and NULL isSelected rows never satisfy
        // isSelected = 1, so neither kind of row is deleted by this statement.
        this.deleteSelectedByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup WHERE type = ? AND isSelected = 1";
                return _query;
            }
        };

        // Deletes within one type only the rows stored as 0. Rows of that type holding 1 or NULL
        // stay.
        this.deleteUnselectedByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup WHERE type = ? AND isSelected = 0";
                return _query;
            }
        };

        // Works across all types. A row holding NULL survives both this statement and the
        // isSelected = 0 delete.
        this.deleteSelectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup WHERE isSelected = 1";
                return _query;
            }
        };

        this.deleteUnselectedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup WHERE isSelected = 0";
                return _query;
            }
        };

        // The type placeholder is bound by deleteByType, which takes an int.
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RetailerGroup WHERE type = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces the whole list in one transaction. If binding or executing any element
     * throws, the transaction ends without being marked successful and none of the list is kept.
     * An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<RetailerGroup> retailerGroupList) {
        // Room checks that the caller is not inside a suspending transaction before this blocking
        // one starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(retailerGroupList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes groups of the given type whose isSelected is 1. The argument is bound before the
     * transaction starts. A null type binds NULL, and since type = NULL matches nothing, no row is
     * deleted.
     */
    @Override
    public void deleteSelectedByType(String type) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteSelectedByTypeStatement.acquire();
        if (type == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, type);
        }

        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement can be acquired again by the next call.
            this.deleteSelectedByTypeStatement.release(stmt);
        }
    }

    /**
     * Counterpart of deleteSelectedByType for isSelected 0. For example, with type "a" it removes
     * the rows of type "a" stored as 0 and keeps those of type "a" holding 1 or NULL.
     */
    @Override
    public void deleteUnselectedByType(String type) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteUnselectedByTypeStatement.acquire();
        if (type == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, type);
        }

        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteUnselectedByTypeStatement.release(stmt);
        }
    }

    /**
     * Removes every row stored as selected, whatever its type. No argument is bound, so the
     * statement runs as prepared.
     */
    @Override
    public void deleteSelected() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteSelectedStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteSelectedStatement.release(stmt);
        }
    }

    /**
     * Removes every row stored as 0, whatever its type. Rows holding 1 or NULL are kept.
     */
    @Override
    public void deleteUnselected() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteUnselectedStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteUnselectedStatement.release(stmt);
        }
    }

    /**
     * Binds the int argument with bindLong into the type placeholder. Unlike the String overloads
     * there is no null case to handle, and the delete runs in its own transaction like the others.
     */
    @Override
    public void deleteByType(int type) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteByTypeStatement.acquire();
        stmt.bindLong(1, type);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteByTypeStatement.release(stmt);
        }
    }

    /**
     * Returns a Single that queries every row, whatever its isSelected value, each time it is
     * subscribed. An empty table emits an empty list.
     */
    @Override
    public Single<List<RetailerGroup>> getAll() {
        final RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM RetailerGroup", 0);
        return Single.fromCallable(new Callable<List<RetailerGroup>>() {
            @Override
            public List<RetailerGroup> call() throws Exception {
                // The cursor is closed in finally, so a failing lookup or conversion does not
                // leave it open.
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    // Column positions are resolved by name once, before the loop. A missing
                    // column throws instead of reading the wrong field.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    final int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    // The row count only presizes the list.
                    final List<RetailerGroup> result = new ArrayList<RetailerGroup>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final RetailerGroup _item;
                        final int _tmpId;
                        _tmpId = cursor.getInt(idIndex);
                        final String _tmpType;
                        _tmpType = cursor.getString(typeIndex);
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(titleIndex);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(descriptionIndex);
                        final boolean _tmpVisible;
                        final int _tmp;
                        _tmp = cursor.getInt(visibleIndex);
                        // Any nonzero stored value reads as visible: 1 gives true and 0 gives
                        // false.
                        _tmpVisible = _tmp != 0;
                        final String[] _tmpKeywords;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(keywordsIndex);
                        // The JSON text is turned back into the keyword array by the same
                        // converter that encoded it.
                        _tmpKeywords = converter.jsonToStringArray(_tmp_1);
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_2;
                        // isNull is checked first so that a NULL column becomes a null Boolean
                        // instead of being collapsed into false. A stored 1 gives TRUE and a
                        // stored 0 gives FALSE.
                        if (cursor.isNull(isSelectedIndex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getInt(isSelectedIndex);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_2 != 0;
                        }
                        // The arguments follow the column order id, type, title, description,
                        // visible, keywords, isSelected.
                        _item = new RetailerGroup(_tmpId, _tmpType, _tmpTitle, _tmpDescription, _tmpVisible, _tmpKeywords, _tmpIsSelected);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                queryStatement.release();
            }
        });
    }

    /**
     * Reads only the rows stored as 1. The mapping is the same as in getAll, so each returned
     * group reads back with isSelected TRUE.
     */
    @Override
    public Single<List<RetailerGroup>> getSelected() {
        final RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM RetailerGroup WHERE isSelected = 1", 0);
        return Single.fromCallable(new Callable<List<RetailerGroup>>() {
            @Override
            public List<RetailerGroup> call() throws Exception {
                // Each subscription runs the query again on the subscribing thread and closes its
                // own cursor.
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    final int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    final List<RetailerGroup> result = new ArrayList<RetailerGroup>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final RetailerGroup _item;
                        final int _tmpId;
                        _tmpId = cursor.getInt(idIndex);
                        final String _tmpType;
                        _tmpType = cursor.getString(typeIndex);
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(titleIndex);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(descriptionIndex);
                        final boolean _tmpVisible;
                        final int _tmp;
                        _tmp = cursor.getInt(visibleIndex);
                        _tmpVisible = _tmp != 0;
                        final String[] _tmpKeywords;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(keywordsIndex);
                        _tmpKeywords = converter.jsonToStringArray(_tmp_1);
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_2;
                        if (cursor.isNull(isSelectedIndex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getInt(isSelectedIndex);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_2 != 0;
                        }
                        _item = new RetailerGroup(_tmpId, _tmpType, _tmpTitle, _tmpDescription, _tmpVisible, _tmpKeywords, _tmpIsSelected);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                queryStatement.release();
            }
        });
    }

    /**
     * Reads only the rows stored as 0. Rows holding NULL are left out, so this result together
     * with getSelected's can hold fewer groups than getAll.
     */
    @Override
    public Single<List<RetailerGroup>> getUnselected() {
        final RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM RetailerGroup WHERE isSelected = 0", 0);
        return Single.fromCallable(new Callable<List<RetailerGroup>>() {
            @Override
            public List<RetailerGroup> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    final int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    final List<RetailerGroup> result = new ArrayList<RetailerGroup>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final RetailerGroup _item;
                        final int _tmpId;
                        _tmpId = cursor.getInt(idIndex);
                        final String _tmpType;
                        _tmpType = cursor.getString(typeIndex);
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(titleIndex);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(descriptionIndex);
                        final boolean _tmpVisible;
                        final int _tmp;
                        _tmp = cursor.getInt(visibleIndex);
                        _tmpVisible = _tmp != 0;
                        final String[] _tmpKeywords;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(keywordsIndex);
                        _tmpKeywords = converter.jsonToStringArray(_tmp_1);
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_2;
                        if (cursor.isNull(isSelectedIndex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getInt(isSelectedIndex);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_2 != 0;
                        }
                        _item = new RetailerGroup(_tmpId, _tmpType, _tmpTitle, _tmpDescription, _tmpVisible, _tmpKeywords, _tmpIsSelected);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is released only when this callable is collected, so it stays
            // usable for every subscription of the Single.
            @Override
            protected void finalize() {
                queryStatement.release();
            }
        });
    }

    /**
     * The type is bound when getByType is called, not at subscription, so every subscription of
     * the returned Single queries that same type. A null type binds NULL and emits an empty list,
     * because type = NULL matches no row.
     */
    @Override
    public Single<List<RetailerGroup>> getByType(String type) {
        final String _sql = "SELECT * FROM RetailerGroup WHERE type = ?";
        // The second argument reserves one bind slot, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions start at 1, as in SQLite.
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final RoomSQLiteQuery queryStatement = _statement;
        return Single.fromCallable(new Callable<List<RetailerGroup>>() {
            @Override
            public List<RetailerGroup> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
                    final int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    final List<RetailerGroup> result = new ArrayList<RetailerGroup>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final RetailerGroup _item;
                        final int _tmpId;
                        _tmpId = cursor.getInt(idIndex);
                        final String _tmpType;
                        _tmpType = cursor.getString(typeIndex);
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(titleIndex);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(descriptionIndex);
                        final boolean _tmpVisible;
                        final int _tmp;
                        _tmp = cursor.getInt(visibleIndex);
                        _tmpVisible = _tmp != 0;
                        final String[] _tmpKeywords;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(keywordsIndex);
                        _tmpKeywords = converter.jsonToStringArray(_tmp_1);
                        final Boolean _tmpIsSelected;
                        final Integer _tmp_2;
                        if (cursor.isNull(isSelectedIndex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getInt(isSelectedIndex);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsSelected = null;
                        } else {
                            _tmpIsSelected = _tmp_2 != 0;
                        }
                        _item = new RetailerGroup(_tmpId, _tmpType, _tmpTitle, _tmpDescription, _tmpVisible, _tmpKeywords, _tmpIsSelected);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Releasing here rather than after call() keeps the bound type on the query for every
            // subscription of the Single.
            @Override
            protected void finalize() {
                queryStatement.release();
            }
        });
    }
}
