// The names under which the decompiled tree uses the app's own classes, joined to them.
package zu

typealias c_2 = app.state3.MutableStateHolder
typealias d_2 = app.state3.ResultBox
