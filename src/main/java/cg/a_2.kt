package cg

/**
 * A nested graph under the shrunk names RestorationGraphSpec implements: [a] its start destination,
 * [b] its route; the nav host reads them as a NavHostGraph's.
 */
interface a_2 : app.navigation.graphs.NavHostGraph {
    fun a(): ag.a_2

    fun b(): String

    override fun route(): String = b()

    override fun startDestination(): app.navigation.routes.NavRoute = a()
}
