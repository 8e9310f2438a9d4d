/*
 * Wraps an Android Context together with a mutable boolean flag that starts false.
 */
package settings

import android.content.Context

class ContextHolder(val context: Context) {
    var flag: Boolean = false
}
