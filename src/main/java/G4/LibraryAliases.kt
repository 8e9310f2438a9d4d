// The names under which the decompiled tree uses these library classes, joined to the real ones.
package G4

typealias AssetFetcherFactory<T> = com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory<T>
typealias AssetUriLoader<T> = com.bumptech.glide.load.model.AssetUriLoader<T>
typealias LocalUriFetcherFactory<T> = com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory<T>
typealias ModelLoader<T1, T2> = com.bumptech.glide.load.model.ModelLoader<T1, T2>
typealias ModelLoaderFactory<T1, T2> = com.bumptech.glide.load.model.ModelLoaderFactory<T1, T2>
typealias MultiModelLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
typealias UriLoader<T> = com.bumptech.glide.load.model.UriLoader<T>
