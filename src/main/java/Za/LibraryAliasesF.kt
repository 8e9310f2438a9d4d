// The names under which the decompiled tree uses these library classes, joined to the real ones.
package Za

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
