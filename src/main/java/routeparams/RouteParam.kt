// Another name under which the tree uses the app's route argument (name and encoded value).
package routeparams

typealias RouteParam = routing.RouteParam
