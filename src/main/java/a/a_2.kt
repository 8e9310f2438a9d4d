// Room's statement helpers under the shrunk name the lowered code calls.
package a

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteStatement
import android.content.Context
import android.util.TypedValue

object a_2 {
    /** The index of the result column [name], or -1 when there is none. */
    @JvmStatic
    fun w(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /** The theme's value of the attribute [attr] for [context] (a view of class [name] reads it). */
    @JvmStatic
    fun P(context: Context, @Suppress("UNUSED_PARAMETER") name: String?, attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }

    /** The text of an argument's value (DispatchingFunction kind 11: a route's flag). */
    @JvmStatic
    fun o(value: Boolean): String = value.toString()

    /** The index of the result column [name]; a missing column throws (Room's getColumnIndexOrThrow). */
    @JvmStatic
    fun E(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** WorkManager's column converters (WorkTypeConverters) for a work spec row (app/dispatch/DispatchFunction kind 3):
     *  its state, backoff policy, quota policy, network type, network request and content URI triggers. */
    @JvmStatic
    fun I(value: Int) = androidx.work.impl.model.WorkTypeConverters.intToState(value)
    @JvmStatic
    fun F(value: Int) = androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value)
    @JvmStatic
    fun H(value: Int) = androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value)
    @JvmStatic
    fun G(value: Int) = androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value)
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    internal fun R(bytes: ByteArray) = androidx.work.impl.model.WorkTypeConverters.toNetworkRequest(bytes)
    @JvmStatic
    fun v(bytes: ByteArray) = androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes)
}
