// The names under which the decompiled tree uses these library classes, joined to the real ones.
package creation

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias ViewModelInitializer<T> = androidx.lifecycle.viewmodel.ViewModelInitializer<T>
