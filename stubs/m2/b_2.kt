// Stand-in for the Android persistence library's SQLite open helper, with its callback, configuration and factory.
package m2

import android.database.sqlite.SQLiteDatabase

interface b_2 {
    /** Opens the database for writing, creating or upgrading it first. */
    fun getWritableDatabase(): SQLiteDatabase

    /** What the helper calls when the database is created or its [version] rises. */
    abstract class a_2(val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)

        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }

    /** A helper's configuration: [b] the database name, [c] its callback. */
    class b_3(val b: String?, val c: a_2)

    /** Makes a helper from a configuration. */
    interface c_2 {
        fun b(configuration: b_3): b_2
    }
}
