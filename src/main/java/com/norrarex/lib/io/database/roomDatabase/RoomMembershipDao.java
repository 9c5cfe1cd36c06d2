/*
 * Stores Membership rows in the Memberships table through Room statement adapters and maps them
 * back for RxJava readers. The constructor prepares every statement once against the shared
 * database. insert and deleteAll each run their write inside their own transaction, while
 * getAllMemberships only runs its SELECT when the returned Single is subscribed. One
 * RoomConverters instance is used by both the binders and the reader: it turns the expiry Date
 * into a Long column and the MembershipExtra into a text column, and turns them back when rows are
 * read.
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

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomMembershipDao implements MembershipDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    /**
     * One converter serves every binder and the reader, so values are written and decoded with the
     * same column encoding.
     */
    private final RoomConverters converter = new RoomConverters();

    private final EntityDeletionOrUpdateAdapter<Membership> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<Membership> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public RoomMembershipDao(RoomDatabase database) {
        this.database = database;
        // Binds the three columns in the order of the INSERT column list: group to 1, expiresAt to
        // 2, extra to 3. A null value, or a null conversion result, is bound as SQL NULL instead
        // of being passed to the string or long binders.
        this.insertionAdapter = new EntityInsertionAdapter<Membership>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Membership value) {
                if (value.getGroup() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGroup());
                }

                Long _tmp;
                // The converted Long is checked before binding because bindLong takes a primitive,
                // and unboxing a null Long would throw.
                _tmp = converter.fromDate(value.getExpiresAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }

                String _tmp_1;
                _tmp_1 = converter.membershipExtraToJson(value.getExtra());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key is already stored overwrite that row instead of
                // failing, so inserting the same membership twice leaves one row.
                return "INSERT OR REPLACE INTO `Memberships`(`group`,`expiresAt`,`extra`) VALUES (?,?,?)";
            }
        };

        // Deletes the row matched by the converted expiresAt, the same column the update statement
        // keys on.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Membership>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Memberships` WHERE `expiresAt` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Membership value) {
                final Long _key = converter.fromDate(value.getExpiresAt());
                if (_key == null) {
                  statement.bindNull(1);
                } else {
                  statement.bindLong(1, _key);
                }
            }
        };

        // The new group, expiresAt and extra go to placeholders 1 to 3 and the key for the WHERE
        // clause goes to placeholder 4. OR ABORT makes a constraint clash fail the statement.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Membership>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Memberships` SET `group` = ?,`expiresAt` = ?,`extra` = ? WHERE `expiresAt` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Membership value) {
                if (value.getGroup() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGroup());
                }

                Long _tmp;
                _tmp = converter.fromDate(value.getExpiresAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }

                String _tmp_1;
                _tmp_1 = converter.membershipExtraToJson(value.getExtra());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // the primary key of the row to update
                final Long _key = converter.fromDate(value.getExpiresAt());
                if (_key == null) {
                  statement.bindNull(4);
                } else {
                  statement.bindLong(4, _key);
                }
            }
        };

        // Shared, so repeated deleteAll calls reuse one compiled statement instead of preparing
        // the SQL each time.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Memberships";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list inside one transaction, and the adapter binds and executes the insert
     * once per element. If any element throws, endTransaction runs without
     * setTransactionSuccessful, so nothing from the list is kept. An empty list commits an empty
     * transaction.
     */
    @Override
    public void insert(final List<Membership> membershipList) {
        // Room checks that the caller is not inside a suspending transaction before this blocking
        // one starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(membershipList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the Memberships table in one transaction. The shared statement is acquired before
     * the transaction and released in finally, so it is returned for reuse even when the delete
     * throws.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * Returns a Single that runs the SELECT each time it is subscribed, on the subscribing thread,
     * and emits every row as a Membership. An empty table emits an empty list.
     */
    @Override
    public Single<List<Membership>> getAllMemberships() {
        final RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM Memberships", 0);
        return Single.fromCallable(new Callable<List<Membership>>() {
            @Override
            public List<Membership> call() throws Exception {
                // The cursor is closed in finally, so a failing column lookup or conversion does
                // not leave it open.
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws here instead of reading the wrong field.
                    final int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    final int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
                    final int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                    // The row count only presizes the list.
                    final List<Membership> result = new ArrayList<Membership>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Membership _item;
                        final String _tmpGroup;
                        _tmpGroup = cursor.getString(groupIndex);
                        final Date _tmpExpiresAt;
                        final Long _tmp;
                        // expiresAt is read as a nullable Long so that a NULL column reaches the
                        // converter as null and is not read through getLong.
                        if (cursor.isNull(expiresAtIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(expiresAtIndex);
                        }
                        _tmpExpiresAt = converter.toDate(_tmp);
                        final MembershipExtra _tmpExtra;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(extraIndex);
                        _tmpExtra = converter.jsonToMembershipExtra(_tmp_1);
                        _item = new Membership(_tmpGroup, _tmpExpiresAt, _tmpExtra);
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
}
