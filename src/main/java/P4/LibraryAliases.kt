// The names under which the decompiled tree uses these library classes, joined to the real ones.
package P4

typealias LifecycleListener = com.bumptech.glide.manager.LifecycleListener
