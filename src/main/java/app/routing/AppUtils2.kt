package app.routing

/** DispatchingCollector kind 19's route builder: the destination's name and its encoded arguments, joined by '/'. */
object AppUtils2 {
    @JvmStatic
    fun buildRoute(destination: String, arguments: Array<String>): String =
        (listOf(destination) + arguments).joinToString("/")
}
