/*
 * Implements b_2: create returns a_2.a, and a returns a fresh empty mutable list.
 */
package tap.photo.boost.restoration.common.logger

import android.content.Context
import lw.a_2
import nb.b_2

class TimberInitializer : b_2 {
    override fun create(context: Context) = a_2.a

    override fun a() = mutableListOf<Any>()
}
