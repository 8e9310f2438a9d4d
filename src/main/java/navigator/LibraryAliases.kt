// Another name under which the tree uses the app's class: a named route argument.
package navigator

typealias NavArgument = routing.RouteParam
