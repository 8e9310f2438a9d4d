package app.navigation.qa

import app.navigation.routes.NavRoute

/** A destination of the QA graph (QaGraph), by the tree's route name. */
class AppNavGraph(override val route: String) : NavRoute
