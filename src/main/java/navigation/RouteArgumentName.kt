// The name under which the merged nav renderer takes a route's argument.
package navigation

typealias RouteArgument = routing.RouteParam
