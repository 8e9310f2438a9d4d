/*
 * Static helpers with no shared state. They build strings on StringBuilders passed by the caller,
 * do small integer and float arithmetic, make one-entry maps, and forward values to ad SDK and
 * other types. Most of the append helpers change the caller's builder. Those that return text
 * return the builder's whole contents, not only the newly appended part.
 */
package unnamed

import app.dispatch.i1_2
import app.dispatch.w_2

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.component.adexpress.dynamic.mml.jpc
import com.bytedance.sdk.openadsdk.yt.ud.qdl
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdt

import app.collections.l0_2

import java.util.Collections

import kotlin.jvm.internal.g0_2

object AdStringUtils {

    /**
     * TextUtils.equals treats two nulls as equal, so this is true when both item.to().ud() and
     * value are null.
     */
    @JvmStatic
    fun hasValue(item: jpc, value: String?): Boolean =
        TextUtils.equals(item.to().ud(), value)

    /**
     * Any state outside 1..5, including 0 and negatives, gives the four-letter text "null", not a
     * null reference.
     */
    @JvmStatic
    fun stateName(state: Int): String {
        return when (state) {
            1 -> "PENDING_OPEN"
            2 -> "OPENING"
            3 -> "OPEN"
            4 -> "CLOSING"
            5 -> "CLOSED"
            else -> "null"
        }
    }

    /**
     * The sum is taken before scaling: (1.25 + 0.25) * 3 = 4.5 rounds to 5. Halves round upward,
     * so -4.5 would give -4.
     */
    @JvmStatic
    fun roundScaledSum(first: Float, second: Float, factor: Float): Int {
        return Math.round((first + second) * factor)
    }

    /**
     * A minus sign counts as a character: -42 with extra 1 gives 4.
     */
    @JvmStatic
    fun digitCountPlus(value: Int, extra: Int): Int {
        return value.toString().length + extra
    }

    /**
     * Integer division truncates after the multiply: 7 * 3 / 2 + 1 = 11. The product can overflow
     * Int before dividing, and a divisor of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        return value * multiplier / divisor + offset
    }

    /**
     * An empty list has hash code 1, so value 2 and multiplier 3 give (1 + 2) * 3 = 9.
     */
    @JvmStatic
    fun combineHash(value: Int, multiplier: Int, list: List<*>): Int {
        return (list.hashCode() + value) * multiplier
    }

    @JvmStatic
    fun createQdl(value: String?): qdl {
        val item = qdl()
        item.ud(value)
        return item
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
     * recycle runs only if asInterface returns normally.
     */
    @JvmStatic
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
        return IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also {
            parcel.recycle()
        }
    }

    /**
     * A null str is appended as the text "null", e.g. 5 and null give "5null".
     */
    @JvmStatic
    fun concatIntString(value: Int, str: String?): String {
        return value.toString() + str
    }

    @JvmStatic
    fun appendRecyclerViewLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.y())
        return builder.toString()
    }

    /**
     * The class is appended through its toString, giving text such as "class java.lang.String";
     * null appends "null".
     */
    @JvmStatic
    fun concatClass(type: Class<*>?, str: String): String {
        return StringBuilder(str).append(type).toString()
    }

    @JvmStatic
    fun concatFragment(str: String, fragment: Fragment?, suffix: String?): String {
        return StringBuilder(str).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun concatStrings(str: String, second: String?, third: String?): String {
        return StringBuilder(str).append(second).append(third).toString()
    }

    /**
     * Changes the caller's builder as well as returning its full text.
     */
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, str: String?, c: Char): String {
        builder.append(str)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringIntString(builder: StringBuilder, str: String?, value: Int, suffix: String?): String {
        builder.append(str)
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    @JvmStatic
    fun appendResolvedClass(resolver: g0_2, type: Class<*>, builder: StringBuilder): String {
        builder.append(resolver.b(type))
        return builder.toString()
    }

    /**
     * HashMap accepts a null key, so a null type still yields a one-entry map.
     */
    @JvmStatic
    fun mapOfClass(type: Class<*>?, value: gj.a_2?): HashMap<Class<*>?, gj.a_2?> {
        val map = HashMap<Class<*>?, gj.a_2?>()
        map[type] = value
        return map
    }

    @JvmStatic
    fun mapOfString(key: String?, value: String?): HashMap<String?, String?> {
        val map = HashMap<String?, String?>()
        map[key] = value
        return map
    }

    /**
     * Copying first means later changes to the argument do not show through; the returned view
     * throws UnsupportedOperationException on writes.
     */
    @JvmStatic
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    /**
     * The values reach l0_2.y one at a time, in argument order.
     */
    @JvmStatic
    fun forwardInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        l0_2.y(first)
        l0_2.y(second)
        l0_2.y(third)
        l0_2.y(fourth)
        l0_2.y(fifth)
    }

    @JvmStatic
    fun passNumberedText(value: Int, prefix: String, key: String?) {
        e8.a_2.B(key, StringBuilder(prefix).append(value).toString())
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    @JvmStatic
    fun appendStringIntStrings(value: Int, str: String?, second: String?, third: String?, builder: StringBuilder) {
        builder.append(str)
        builder.append(value)
        builder.append(second)
        builder.append(third)
    }

    @JvmStatic
    fun putCurrentTime(bundle: Bundle, key: String?) {
        bundle.putLong(key, zzt.zzk().currentTimeMillis())
    }

    @JvmStatic
    fun appendIntStringIntString(builder: StringBuilder, first: Int, str: String?, second: Int, suffix: String?) {
        builder.append(first)
        builder.append(str)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * The builder keeps the appended text, and its whole contents, not just str and value, go to
     * zzdt.zzc with the tag.
     */
    @JvmStatic
    fun appendAndReport(builder: StringBuilder, str: String?, value: Int, tag: String?) {
        builder.append(str)
        builder.append(value)
        zzdt.zzc(tag, builder.toString())
    }

    @JvmStatic
    fun appendStringIntStringInt(builder: StringBuilder, str: String?, first: Int, second: String?, third: Int) {
        builder.append(str)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * Calls run in a fixed order, p then Y, and only the result of f is returned.
     */
    @JvmStatic
    fun configureAndApply(target: w_2, flag: Boolean, value: Int, argument: i1_2?): Boolean {
        target.p(flag)
        target.Y(value)
        return target.f(argument)
    }
}
