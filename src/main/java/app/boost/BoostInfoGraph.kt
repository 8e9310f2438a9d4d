package app.boost

/**
 * The "what are boosts" screen (AppDestination 20's route); the first commit's merged renderer
 * (ScreenDestinationRenderer variant 8) draws it on the paywall's graph.
 */
const val BOOST_INFO_ROUTE = "BoostInfoDestination"
