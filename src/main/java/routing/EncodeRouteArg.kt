package routing

import encoding.ArgEncoder

/** [value] written into a route as [encoder] writes string arguments. */
fun encodeRouteArg(encoder: ArgEncoder, value: String?): String = encoder.encodeString(value)
