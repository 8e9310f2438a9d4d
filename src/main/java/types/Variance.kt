package types

typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
