// The names under which the decompiled tree uses these library classes, joined to the real ones.
package F4

typealias GlideExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor
