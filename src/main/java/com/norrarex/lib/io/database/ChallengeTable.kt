/*
 * Maps Challenge objects to and from rows of a SQLite "Challenge" table keyed by a text id.
 * ChallengeColumns supplies the column list to the DatabaseTable base. fromCursor rebuilds a
 * Challenge through readChallenge, and the String-keyed toContentValues overload flattens one into
 * a row with its owning group id. buildCreateTableSql ties that group id to ChallengeGroup by a
 * foreign key.
 */
package com.norrarex.lib.io.database

import android.content.ContentValues
import android.database.Cursor

import com.norrarex.lib.io.model.yoyo.Challenge

object ChallengeTable : DatabaseTable<Challenge>("Challenge", ChallengeColumns.columns) {

    override fun fromCursor(cursor: Cursor): Challenge {
        return cursor.readChallenge()
    }

    /**
     * The id column is not in this list; buildCreateTableSql writes it itself, and readChallenge
     * and toContentValues address it by the literal "id".
     */
    private object ChallengeColumns {
        val titleColumn = Column("title", "TEXT")
        val descriptionColumn = Column("description", "TEXT")
        val conditionsColumn = Column("conditions", "TEXT")
        val eventColumn = Column("event", "TEXT")
        val targetColumn = Column("target", "INT")
        val progressColumn = Column("progress", "INT")
        val pointsColumn = Column("points", "INT")
        val isCompleteColumn = Column("isComplete", "INT")
        val challengeGroupIdColumn = Column("challengeGroupId", "TEXT")

        val columns = arrayOf(
            titleColumn,
            descriptionColumn,
            conditionsColumn,
            eventColumn,
            targetColumn,
            progressColumn,
            pointsColumn,
            isCompleteColumn,
            challengeGroupIdColumn
        )
    }

    /**
     * Missing text columns become empty strings rather than null. The conditions text is split on
     * "# ", so "a# b" gives ["a", "b"], and a null or empty column gives a one-element array
     * holding "". isComplete is true for any positive stored value.
     */
    private fun Cursor.readChallenge(): Challenge {
        return Challenge(
            id = getStringColumn("id") ?: "",
            title = getStringColumn(ChallengeColumns.titleColumn.name) ?: "",
            description = getStringColumn(ChallengeColumns.descriptionColumn.name) ?: "",
            conditions = (getStringColumn(ChallengeColumns.conditionsColumn.name) ?: "").split("# ").toTypedArray(),
            event = getStringColumn(ChallengeColumns.eventColumn.name) ?: "",
            target = getIntColumn(ChallengeColumns.targetColumn.name),
            progress = getIntColumn(ChallengeColumns.progressColumn.name),
            points = getIntColumn(ChallengeColumns.pointsColumn.name),
            isComplete = getIntColumn(ChallengeColumns.isCompleteColumn.name) > 0
        )
    }

    // Challenges use a text id and reference their ChallengeGroup row.
    override fun buildCreateTableSql(table: String, columns: Array<out Column>): String =
        buildString {
            append("CREATE TABLE IF NOT EXISTS ").append(table)
            append(" (id TEXT PRIMARY KEY")
            // Each column becomes "name TYPE", giving "CREATE TABLE IF NOT EXISTS Challenge (id
            // TEXT PRIMARY KEY, title TEXT, ..., challengeGroupId TEXT, FOREIGN KEY ...)".
            for (column in columns) {
                append(", ").append(column.name).append(" ").append(column.type)
            }
            // SQLite takes table constraints only after every column definition, so the key is
            // appended after the loop; it needs a challengeGroupId column among the columns.
            append(", FOREIGN KEY (challengeGroupId) REFERENCES ChallengeGroup(id)")
            append(")")
        }

    override fun toContentValues(t: Challenge, id: Long?): ContentValues {
        return ContentValues()
    }

    /**
     * The group id comes from the caller, not from the Challenge, and a null leaves the row
     * without a parent. isComplete is written as 1 or 0 to match the > 0 test in readChallenge.
     */
    override fun toContentValues(t: Challenge, challengeGroupId: String?): ContentValues {
        return ContentValues().apply {
            put("id", t.id)
            put(ChallengeColumns.titleColumn.name, t.title)
            put(ChallengeColumns.descriptionColumn.name, t.description)
            put(ChallengeColumns.conditionsColumn.name, t.conditionsText)
            put(ChallengeColumns.eventColumn.name, t.event)
            put(ChallengeColumns.targetColumn.name, t.target)
            put(ChallengeColumns.progressColumn.name, t.progress)
            put(ChallengeColumns.pointsColumn.name, t.points)
            put(ChallengeColumns.isCompleteColumn.name, if (t.isComplete) 1 else 0)
            put(ChallengeColumns.challengeGroupIdColumn.name, challengeGroupId)
        }
    }
}
