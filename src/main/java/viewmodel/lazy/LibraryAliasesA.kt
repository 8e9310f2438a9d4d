// The names under which the decompiled tree uses these library classes, joined to the real ones.
package viewmodel.lazy

typealias LazyViewModel<VM> = androidx.lifecycle.ViewModelLazy<VM>
