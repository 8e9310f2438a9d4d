// The navigation-argument reader under the name app/camera/ActionRunner kind 20 reads the boost
// dialog's source (SOURCE_FEATURE / SOURCE_THEME / SOURCE_NAME) by.
package app.capture

typealias ArgumentReader = app.argsreader.ArgumentReader
