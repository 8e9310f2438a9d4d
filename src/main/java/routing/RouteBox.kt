// Another name under which n0_2 (kind 9) reads a navigator's destination.
package routing

typealias RouteBox = navigation.RouteHolder
