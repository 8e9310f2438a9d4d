// Another name under which the tree uses the app's class.
package splashhierarchy

typealias ControlItem = app.splash.screen.SplashScreenHierarchyListener
