// A screen's navigation arguments under the name ActionRunner uses.
package app.route

typealias RouteArguments = androidx.lifecycle.SavedStateHandle
