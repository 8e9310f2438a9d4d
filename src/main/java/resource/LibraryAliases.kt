// The names under which the decompiled tree uses these library classes, joined to the real ones.
package resource

typealias Resource<T> = com.bumptech.glide.load.engine.Resource<T>
