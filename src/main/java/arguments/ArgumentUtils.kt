package arguments

import app.args.SavedStateArgs

/** The arguments' int argument [key]; null when absent (ToolActionTask kind 9: the balance error's REQUEST_BOOST_COST). */
object ArgumentUtils {
    @JvmStatic
    fun getInt(arguments: SavedStateArgs, key: String): Int? = arguments.savedStateHandle.get<Int>(key)
}
