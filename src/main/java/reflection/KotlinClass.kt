package reflection

typealias KotlinClass = kotlin.reflect.KClass<*>
