// The Compose runtime's remember steps under the shrunk name the lowered click modifiers call.
package A4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

object a_2 {
    /** Starts replace group [outerKey], then [innerKey], and reads the inner group's remembered value (both groups stay open). */
    @JvmStatic
    fun g(outerKey: Int, innerKey: Int, composer: Composer): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    /** A new long state of [value], remembered in the slot just read (remember { mutableLongStateOf(value) }). */
    @JvmStatic
    fun d(value: Long, composer: Composer): MutableLongState = mutableLongStateOf(value).also { composer.updateRememberedValue(it) }

    /** Ends the current group ([isNode]: a node, else a replace group), starts the replace group [key]; gives its remembered value. */
    @JvmStatic
    fun h(composer: Composer, isNode: Boolean, key: Int): Any? = app.compose.runtime.ComposerGroups.nextGroup(composer, isNode, key)
}
