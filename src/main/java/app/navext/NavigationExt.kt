// The send of a route through the app's navigator under the name app/camera/ActionRunner kind 8 calls it by.
package app.navext

typealias NavigationExt = app.navigator.NavigatorActions
