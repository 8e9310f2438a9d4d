package app.navigation.graphs

import app.navigation.routes.NavRoute

/**
 * A nested graph of the nav host, as NavHostBuilder reads it: its route and the destination it
 * starts at. The tree's graph interfaces (NavGraph, NavGraphSpec under several names) extend it,
 * each reading these from the members it names.
 */
interface NavHostGraph {
    fun route(): String

    fun startDestination(): NavRoute
}
