/*
 * Adapts a no-argument callback to a one-argument lambda, with kind deciding how the argument is
 * treated. Kind 0 calls back only on true, and kind 1 on any w_2. Other kinds call back on a
 * CallbackArgument and return the callback's result instead of Unit.
 */
package app.ui.misc

import androidx.lifecycle.w_2
import callbacks.CallbackArgument

class LifecycleCallback(private val kind: Int,
                        private val callback: () -> Any?) :
    (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when(kind) {
            0 -> {
                when(it as Boolean) {
                    true -> callback()
                    false -> Unit
                }
                return Unit
            }

            1 -> {
                // The cast only checks the argument type, and a wrong type throws
                // ClassCastException before the callback runs.
                it as w_2
                callback()
                return Unit
            }

            else -> {
                it as CallbackArgument
                return callback()
            }
        }
    }
}
