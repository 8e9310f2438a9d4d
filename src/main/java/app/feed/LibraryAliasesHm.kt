// Other names of the app's own classes that the tree uses.
package app.feed

/** What a home item click carries (a gallery item or a theme click). */
typealias FeedItem = Any
