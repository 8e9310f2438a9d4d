// The name under which the first commit's PlayerPool holds its players, joined to the first commit's class that its
// readers (home's preset cards, ListItemContent mode 1) cast them to.
package app.media

import home.HomeVideoPlayer

typealias MainItem = HomeVideoPlayer

/** The pool's player. */
val HomeVideoPlayer.player get() = exoPlayer

/** The theme it is assigned to (null while free). */
val HomeVideoPlayer.videoId get() = parentId

/** The preset it is assigned to (null while free). */
val HomeVideoPlayer.sessionId get() = itemId
