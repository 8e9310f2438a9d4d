// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.core2

typealias Engine = com.bumptech.glide.load.engine.Engine
typealias EventDispatcher = androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
typealias Logger = com.google.firebase.logger.Logger
typealias Mp4Box = androidx.media3.container.Mp4Box
