package names

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
