// Library classes that the generated JSON adapters use under these names, joined to the real ones.
package json

typealias JsonAdapterProvider = com.squareup.moshi.Moshi
typealias JsonStreamReader = com.squareup.moshi.JsonReader
typealias JsonStreamWriter = com.squareup.moshi.JsonWriter
typealias JsonValueAdapter<T> = com.squareup.moshi.JsonAdapter<T>
