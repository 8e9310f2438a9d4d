/*
 * Data key pairing a Resources.Theme with configuration flags; equality compares both.
 */
package app.vector2

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val configFlags: Int) {
    override fun toString(): String = "Key(theme=" + theme + "" + configFlags + ')'
}
