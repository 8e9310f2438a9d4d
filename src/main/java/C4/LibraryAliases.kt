// The names under which the decompiled tree uses these library classes, joined to the real ones.
package C4

typealias Engine = com.bumptech.glide.load.engine.Engine
