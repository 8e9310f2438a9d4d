// The names under which the decompiled tree uses the app's own classes, joined to them.
package aa0

typealias c_2 = app.style.StylePolicy
