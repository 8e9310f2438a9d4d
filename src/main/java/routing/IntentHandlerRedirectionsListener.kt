// Another name under which the tree uses the app's class: the intent router (shared images, web-purchase links).
package routing

typealias IntentHandlerRedirectionsListener = app.navigation3.IntentRouter
