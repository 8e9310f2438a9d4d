// The names under which the decompiled tree uses these library classes, joined to the real ones.
package modelloading

typealias AssetFetcherFactory<T> = com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory<T>
typealias Loader<T> = androidx.loader.content.Loader<T>
typealias UriLoader<T> = com.bumptech.glide.load.model.UriLoader<T>
