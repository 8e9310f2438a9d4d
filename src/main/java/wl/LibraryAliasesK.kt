// Library classes under the shrunk names the generated JSON adapters import them by (part K).
package wl

typealias Util = com.squareup.moshi.internal.Util
