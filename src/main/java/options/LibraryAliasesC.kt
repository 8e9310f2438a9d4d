// Library classes that the generated JSON adapters use under these names, joined to the real ones.
package options

typealias JsonOptions = com.squareup.moshi.JsonReader.Options
