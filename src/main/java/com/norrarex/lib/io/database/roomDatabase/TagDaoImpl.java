package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.b.a_2;
import androidx.room.b.b_2;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Tag objects to the Tags table. A row holds only name and sourceId, and both are nullable
 * text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDaoImpl implements TagDao {
    private final androidx.room.j database;

    private final androidx.room.c insertionAdapter;

    private final androidx.room.b_2 deleteAdapter;

    private final androidx.room.b_2 updateAdapter;

    private final androidx.room.n clearAllStatement;

    public TagDaoImpl(androidx.room.j database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.c<Tag>(database) {
            @Override
            public String a() {
                // INSERT OR REPLACE means a tag that clashes on a unique or primary key overwrites
                // the existing row instead of failing. Positions 1 and 2 follow this column list.
                return "INSERT OR REPLACE INTO `Tags`(`name`,`sourceId`) VALUES (?,?)";
            }

            @Override
            public void a(androidx.h.a.f stmt, Tag value) {
                if (value.getName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getName());
                }
                if (value.getSourceId() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getSourceId());
                }
            }
        };
        this.deleteAdapter = new androidx.room.b_2<Tag>(database) {
            @Override
            public String a() {
                return "DELETE FROM `Tags` WHERE `sourceId` = ?";
            }
        };
        this.updateAdapter = new androidx.room.b_2<Tag>(database) {
            @Override
            public String a() {
                return "UPDATE OR ABORT `Tags` SET `name` = ?,`sourceId` = ? WHERE `sourceId` = ?";
            }
        };
        this.clearAllStatement = new androidx.room.n(database) {
            @Override
            public String a() {
                return "DELETE FROM Tags";
            }
        };
    }

    @Override
    public void insert(List<Tag> tags) {
        this.database.g();
        this.database.h();
        try {
            this.insertionAdapter.a(tags);
            this.database.k();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void clearAll() {
        this.database.g();
        final androidx.h.a.f stmt = this.clearAllStatement.c();
        this.database.h();
        try {
            stmt.a();
            this.database.k();
        } finally {
            this.database.i();
            this.clearAllStatement.a(stmt);
        }
    }

    @Override
    public Single<List<Tag>> getAll() {
        final String _sql = "SELECT * FROM Tags";
        final androidx.room.m _statement = androidx.room.m.a(_sql, 0);
        return u.c(new Callable<List<Tag>>() {
            @Override
            public List<Tag> call() throws Exception {
                final Cursor _cursor = b_2.a(database, _statement, false);
                try {
                    final int _cursorIndexOfName = a_2.a(_cursor, "name");
                    final int _cursorIndexOfSourceId = a_2.a(_cursor, "sourceId");
                    final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tag _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item = new Tag(_tmpName,_tmpSourceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so an exception while reading still
                    // releases it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // This runs only when the garbage collector reclaims the callable, not when the
                // query ends.
                _statement.a();
            }
        });
    }
}
