// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.viewmodel

/** The factory hiltViewModel() makes for a nav entry (Hilt's HiltViewModelFactory; DelegatingViewModelFactory.java is its copy). */
typealias DelegatingViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
