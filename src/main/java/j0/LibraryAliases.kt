// The names under which the decompiled tree uses Material Components' attribute lookup and an output stream,
// joined to the real ones.
package j0

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

typealias c_2 = java.io.OutputStream

object o_2 {
    /** MaterialAttributes.resolve: the theme's value of [attr], or null. */
    @JvmStatic
    fun L(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)
}
