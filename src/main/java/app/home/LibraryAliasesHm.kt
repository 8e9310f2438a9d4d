// The names under which home uses these app classes, joined to one class each.
package app.home

typealias HomeEvent = g00.HomeEvent
