// The tree's name of a dependency made on its first get().
package inject

typealias LazyValue<T> = dagger.Lazy<T>
