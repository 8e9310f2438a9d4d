// Other names under which the tree uses the app's classes.
package devactions

typealias CloseDevOptions = app.devconfig.CloseDevOptions
typealias ReloadHome = app.devconfig.ReloadHome
