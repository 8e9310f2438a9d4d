// The navigation library's controller implementation (module-internal) under the shrunk name of SwitchLambda kind 6, a
// copy of the library's own navigate lambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ma

internal typealias e_2 = androidx.navigation.internal.NavControllerImpl
