package app.core

/**
 * What the parametrized serializer cache (app.dispatch6.Dispatcher kinds 7 and 8) stores for one list of type
 * arguments: kotlin.Result's value, the serializer or app.failures.Failure's failure.
 */
class Outcome(@JvmField val value: Any?)
