// The names under which the decompiled tree uses these library classes, joined to the real ones.
package extras

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
