// Library classes under the shrunk names the generated JSON adapters import them by (part K).
package gn

typealias Util = com.squareup.moshi.internal.Util
