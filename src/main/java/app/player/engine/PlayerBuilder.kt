package app.player.engine

/** The player pool's players are built by ExoPlayer's builder. */
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder
