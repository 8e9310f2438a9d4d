// The names under which the decompiled tree uses these library classes, joined to the real ones.
package R3

typealias ModelCache<T1, T2> = com.bumptech.glide.load.model.ModelCache<T1, T2>
