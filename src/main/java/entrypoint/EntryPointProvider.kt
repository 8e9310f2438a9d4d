package entrypoint

/** A holder of a dependency component: the activity's or the application's. */
interface EntryPointProvider {
    val entryPoint: Any?
}
