/*
 * Maps AnnouncementImpression objects to and from rows of the "Announcements" table, handing the
 * table name and column list to the DatabaseTable base class in the private constructor.
 * toContentValues writes the user id, announcement id and name under their column names, and
 * readRow reads the same three columns back by name to rebuild the object. The nested column
 * holder keeps the column definitions as static fields and exposes them through one INSTANCE.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.norrarex.model.AnnouncementImpression;

public final class AnnouncementsTable extends DatabaseTable<AnnouncementImpression> {
    public static final AnnouncementsTable INSTANCE = new AnnouncementsTable();

    @Override protected ContentValues toContentValues(AnnouncementImpression announcementImpression, Long rowId) {
        ContentValues cv = new ContentValues();
        // Each key comes from the column holder, so renaming a column there changes both the
        // written key and the key readRow looks up.
        cv.put(AnnouncementsColumns.INSTANCE.getUserId().getName(), announcementImpression.getUserId());
        cv.put(AnnouncementsColumns.INSTANCE.getAnnouncementId().getName(), announcementImpression.getAnnouncmentId());
        cv.put(AnnouncementsColumns.INSTANCE.getName().getName(), announcementImpression.getAnnouncmentName());
        return cv;
    }

    @Override protected AnnouncementImpression readRow(Cursor cursor) {
        // The user id is read as a long even though its column is declared INT; SQLite gives INT
        // columns integer affinity, which stores 64-bit values.
        return new AnnouncementImpression(CursorReader.getLong(cursor, AnnouncementsColumns.INSTANCE.getUserId().getName()), CursorReader.getInt(cursor, AnnouncementsColumns.INSTANCE.getAnnouncementId().getName()), CursorReader.getString(cursor, AnnouncementsColumns.INSTANCE.getName().getName()));
    }

    private AnnouncementsTable() {
        super("Announcements", AnnouncementsColumns.INSTANCE.getAll());
    }

    private static final class AnnouncementsColumns {
        public static final AnnouncementsColumns INSTANCE = new AnnouncementsColumns();
        private static final Column announcementIdColumn = new Column("announcementId", "INT");
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column userIdColumn = new Column("userId", "INT");
        /**
         * This order is the one passed to the base constructor in this class.
         */
        private static final Column[] allColumns = {userIdColumn, announcementIdColumn, nameColumn};

        public final Column getUserId() {
            return userIdColumn;
        }

        public final Column getAnnouncementId() {
            return announcementIdColumn;
        }

        public final Column getName() {
            return nameColumn;
        }

        public final Column[] getAll() {
            return allColumns;
        }
    }
}
