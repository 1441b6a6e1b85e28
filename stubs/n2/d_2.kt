// Stand-in for the Android persistence library's open helper over the framework's android.database.sqlite.
package n2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * The database [name] lives in the app's no-backup directory when [useNoBackupDirectory] is set, else
 * in its databases directory. This stand-in has no corruption recovery, so [allowDataLossOnRecovery]
 * changes nothing.
 */
class d_2(
    context: Context,
    name: String?,
    callback: m2.b_2.a_2,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean
) : m2.b_2 {
    private val helper = object : SQLiteOpenHelper(
        context,
        if (name != null && useNoBackupDirectory) File(context.noBackupFilesDir, name).path else name,
        null,
        callback.version
    ) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun getWritableDatabase(): SQLiteDatabase = helper.writableDatabase
}
