// Library classes that the billing files use under these names, joined to the real ones.
package unnamed

typealias Util = com.squareup.moshi.internal.Util
