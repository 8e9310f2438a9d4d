// The names under which the decompiled tree uses these library classes, joined to the real ones.
package aq

typealias v0_2 = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
typealias c0_2 = kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
typealias i0 = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
typealias d0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
