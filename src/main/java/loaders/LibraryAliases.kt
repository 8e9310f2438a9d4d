// The names under which the decompiled tree uses these library classes, joined to the real ones.
package loaders

typealias Loader<T> = androidx.loader.content.Loader<T>
