// Other names of the app's own classes that the tree uses.
package talnerix

/** The AI avatars' navigator (the Dagger module's main-screen navigator), as home names it. */
typealias TalneRixDirections = app.avatars.nav.TalneRixNavigator
