// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.core2

typealias Engine = com.bumptech.glide.load.engine.Engine
