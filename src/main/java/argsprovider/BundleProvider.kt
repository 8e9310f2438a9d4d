package argsprovider

import android.os.Bundle

/** The arguments of a back-stack entry, read by name (absent or of another type: null). */
interface BundleProvider {
    fun getArguments(): Bundle?

    fun getStringArgument(name: String): String? = getArguments()?.get(name) as? String

    fun getIntegerArgument(name: String): Int? = getArguments()?.get(name)?.toString()?.toIntOrNull()

    fun getBooleanArgument(name: String): Boolean = getArguments()?.get(name)?.toString().toBoolean()
}
