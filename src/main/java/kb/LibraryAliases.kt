@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The framework SQLite wrapper (androidx.sqlite's FrameworkSQLiteDatabase, internal there) under the shrunk name
// CommonUtils.getWrappedDatabase builds: the wrapper over [a], the database it wraps.
package kb

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class b_2(@JvmField val a: SQLiteDatabase) : SupportSQLiteDatabase by FrameworkSQLiteDatabase(a)
