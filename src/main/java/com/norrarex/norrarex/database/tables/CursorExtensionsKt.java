/*
 * Provides static helpers that read one column of the cursor's current row by name. Each call
 * looks up the index with getColumnIndex and passes it to the matching typed getter. The cursor
 * must already be positioned on a row, as it is inside DatabaseTable's loops.
 */
package com.norrarex.norrarex.database.tables;

public final class CursorExtensionsKt {

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getString(@org.jetbrains.annotations.NotNull()
                                                   android.database.Cursor $this$getString, @org.jetbrains.annotations.NotNull()
                                                   java.lang.String columnName) {
        // The index is looked up again on every call. For a name that is not in the result set,
        // getColumnIndex returns -1, and that -1 is passed on to the getter.
        return $this$getString.getString($this$getString.getColumnIndex(columnName));
    }

    public static final long getLong(@org.jetbrains.annotations.NotNull()
                                     android.database.Cursor $this$getLong, @org.jetbrains.annotations.NotNull()
                                     java.lang.String columnName) {
        // Use this one for columns that hold values larger than an int, such as epoch-millisecond
        // timestamps.
        return $this$getLong.getLong($this$getLong.getColumnIndex(columnName));
    }

    public static final int getInt(@org.jetbrains.annotations.NotNull()
                                   android.database.Cursor $this$getInt, @org.jetbrains.annotations.NotNull()
                                   java.lang.String columnName) {
        return $this$getInt.getInt($this$getInt.getColumnIndex(columnName));
    }
}
