// Library classes that the generated JSON adapters use under these names, joined to the real ones.
package jsonutil

typealias JsonUtil = com.squareup.moshi.internal.Util
