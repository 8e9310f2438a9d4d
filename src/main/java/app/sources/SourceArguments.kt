// A screen's navigation arguments under the name app/camera/ActionRunner kind 20 reads them as.
package app.sources

typealias SourceArguments = navargs.ArgumentsSource
