// Another name under which the tree uses the app's class: the app's navigation command channel.
package cache

typealias CacheStore = app.navigation4.NavDestinationSender
