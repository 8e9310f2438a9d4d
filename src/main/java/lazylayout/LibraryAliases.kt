// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lazylayout

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias NavController = androidx.navigation.NavController
