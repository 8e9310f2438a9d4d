// The name under which the tree uses the standard library's lazy values.
package lazyinit

typealias LazyFactory = hn.LazyFactory
