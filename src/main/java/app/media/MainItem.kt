package app.media

import androidx.media3.exoplayer.ExoPlayer

/**
 * One player of home's preset-player pool and what it plays: the theme ([videoId]) and preset
 * ([sessionId]) it is assigned to, both null while it is free.
 */
data class MainItem(val player: ExoPlayer, val videoId: Long?, val sessionId: Long?)
