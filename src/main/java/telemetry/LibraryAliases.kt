// The app's analytics sink under the name ActionHandler kind 5 takes it by.
package telemetry

typealias Analytics = analytics2.Analytics
