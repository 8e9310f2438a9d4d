// The route arguments' encoder under the name DispatchingCollector kind 19 casts to.
package app.encoding

typealias UriEncoder = encoding.ArgEncoder
