// Library classes under the shrunk names the remote-value models import them by (part K).
package fn

typealias q_2 = com.squareup.moshi.Json
typealias u_2 = com.squareup.moshi.JsonClass
