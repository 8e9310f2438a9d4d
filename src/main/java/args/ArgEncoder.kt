package args

import entrypoint.EntryPointProvider

object ArgEncoder {
    /**
     * The entry point of [type] that [holder]'s component offers: the component itself, which
     * implements each entry point it serves.
     */
    @JvmStatic
    fun resolve(type: Class<*>, holder: Any): Any {
        val component = (holder as EntryPointProvider).entryPoint
        return type.cast(component)!!
    }
}
