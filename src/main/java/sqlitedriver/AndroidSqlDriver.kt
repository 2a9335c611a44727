/*
 * Runs SQL on android.database.sqlite for the driver interface that SqlDelightDriver adapts to
 * SQLDelight. Every statement goes through db, which uses the given database or else asks the
 * helper for a writable one on each access. Transactions nest per thread on a ThreadLocal, and
 * only the outermost level touches the real SQLite transaction. ProgramBinder and AndroidCursor
 * map Kotlin nulls to SQL NULL and back.
 */
package sqlitedriver

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import com.squareup.sqldelight.Transacter.Transaction

/**
 * [SqlDriver] on android.database.sqlite. It opens the database through [openHelper], or works on
 * an already open [database] (as during the helper's onCreate and onUpgrade).
 */
internal class AndroidSqlDriver(
    private val openHelper: SQLiteOpenHelper? = null,
    private val database: SQLiteDatabase? = null
) : SqlDriver {
    /**
     * Innermost open transaction of the calling thread, or null when it has none, so each thread
     * nests its own transactions independently.
     */
    private val transactions = ThreadLocal<Transaction>()
    /**
     * If both constructor arguments are null, the !! throws a NullPointerException on first use.
     */
    private val db: SQLiteDatabase get() = database ?: openHelper!!.writableDatabase

    override val currentTransaction: Transaction? get() = transactions.get()

    override fun newTransaction(): Transaction {
        val enclosing = transactions.get()
        // Only the outermost level begins a real SQLite transaction; a nested level just stacks a
        // new object that points at the one it sits in.
        if (enclosing == null) db.beginTransactionNonExclusive()
        return AndroidTransaction(enclosing).also { transactions.set(it) }
    }

    private inner class AndroidTransaction(private val enclosing: Transaction?) : Transaction() {
        override val enclosingTransaction: Transaction? get() = enclosing

        override fun endTransaction(successful: Boolean) {
            // Inner levels leave SQLite alone. The outermost level marks success only when asked
            // and then ends, so an unsuccessful outermost end rolls back all nested work with it.
            if (enclosing == null) {
                if (successful) db.setTransactionSuccessful()
                db.endTransaction()
            }
            // Pops this level, so the enclosing transaction, or none, becomes current again for
            // this thread.
            transactions.set(enclosing)
        }
    }

    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (ParameterBinder.() -> Unit)?) {
        db.compileStatement(sql).use { statement ->
            binders?.invoke(ProgramBinder(statement))
            statement.execute()
        }
    }

    override fun executeQuery(identifier: Int?, sql: String, parameters: Int, binders: (ParameterBinder.() -> Unit)?): SqlCursor {
        // rawQueryWithFactory takes no binder, so parameters are bound inside the cursor factory,
        // onto the compiled query, before the cursor is built; selectionArgs is null, so only
        // these bindings apply.
        val cursor = db.rawQueryWithFactory({ _, driver, editTable, query ->
            binders?.invoke(ProgramBinder(query))
            SQLiteCursor(driver, editTable, query)
        }, sql, null, "")
        return AndroidCursor(cursor)
    }

    override fun close() {
        // openHelper?.close() yields Unit when a helper exists, so the elvis only closes database
        // when there is no helper.
        openHelper?.close() ?: database?.close()
    }

    /** Binds by the 1-based index; a null value binds SQL NULL. */
    private class ProgramBinder(private val program: SQLiteProgram) : ParameterBinder {
        override fun bindString(index: Int, string: String?) =
            if (string == null) program.bindNull(index) else program.bindString(index, string)

        override fun bindLong(index: Int, long: Long?) =
            if (long == null) program.bindNull(index) else program.bindLong(index, long)

        override fun bindBytes(index: Int, bytes: ByteArray?) =
            if (bytes == null) program.bindNull(index) else program.bindBlob(index, bytes)

        override fun bindDouble(index: Int, double: Double?) =
            if (double == null) program.bindNull(index) else program.bindDouble(index, double)
    }

    private class AndroidCursor(private val cursor: Cursor) : SqlCursor {
        override fun next() = cursor.moveToNext()
        /**
         * isNull is checked first, so a NULL column reads as null rather than as whatever the
         * cursor converts NULL to.
         */
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun close() = cursor.close()
    }
}
