package app.navigation.qa

/** A destination of the QA graph (QaGraph): the screen destinations AppDestination 26 and 27. */
typealias AppNavGraph = app.destinations.AppDestination
