/*
 * Exposes a SQLiteStatement's results through the Cursor API, forwarding each column read to the
 * statement's current row. The row count comes from the caller rather than the statement.
 */
package compat

import android.database.AbstractCursor
import androidx.sqlite.SQLiteStatement

class StatementCursor(val statement: SQLiteStatement, @JvmField val count: Int) : AbstractCursor() {

    override fun getColumnNames(): Array<String> = statement.getColumnNames().toTypedArray()

    override fun getCount(): Int = count

    override fun getDouble(column: Int): Double = statement.getDouble(column)

    override fun getFloat(column: Int): Float = statement.getFloat(column)

    override fun getInt(column: Int): Int = statement.getInt(column)

    override fun getLong(column: Int): Long = statement.getLong(column)

    /**
     * Read as a long and narrowed, so values outside the Short range wrap around.
     */
    override fun getShort(column: Int): Short = statement.getLong(column).toShort()

    override fun getString(column: Int): String = statement.getText(column)

    override fun isNull(column: Int): Boolean = statement.isNull(column)

    override fun onMove(oldPosition: Int, newPosition: Int): Boolean {
        // Each move advances the statement by exactly one row, so any jump or backward move throws
        // IllegalStateException.
        check(oldPosition + 1 == newPosition) { "Compat cursor can only move forward one position at a time." }
        return statement.step()
    }
}
