// Lifecycle's ViewModel under the shrunk name that app/camera/ActionRunner and photoviewmodel/MainViewModel name.
package androidx.lifecycle

typealias d1_2 = ViewModel
