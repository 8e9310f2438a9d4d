/*
 * Holds a player adapter together with optional parent and item ids.
 */
package home

import player.ExoPlayerAdapter

data class HomeVideoPlayer(
    val exoPlayer: ExoPlayerAdapter,
    val parentId: Long?,
    val itemId: Long?,
)
