// The names under which PurchaseUi uses these library classes, joined to the real ones.
package ao

typealias d_2 = kotlin.reflect.KClass<*>

typealias t_2 = kotlin.reflect.KProperty<*>
typealias g_2 = kotlin.reflect.KFunction<*>
