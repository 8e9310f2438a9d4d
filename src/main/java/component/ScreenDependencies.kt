package component

/**
 * The bundle of navigation-screen dependencies the activity keeps (the tree's
 * app.navigation.screens.AppScreenDependencies stays out: the destination classes it holds are not
 * in the build).
 */
typealias AppScreenDependencies = Any
