package entrypoint

/** A holder of a dependency component: the activity's or the application's. */
interface EntryPointProvider : dagger.hilt.internal.GeneratedComponentManager<Any?> {
    val entryPoint: Any?

    /** The component, as Hilt's entry points (hiltViewModel()) look it up. */
    override fun generatedComponent(): Any? = entryPoint
}
