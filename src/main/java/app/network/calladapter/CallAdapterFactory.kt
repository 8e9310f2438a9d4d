/*
 * Retrofit call adapter factory that reads a service method's declared return type to decide
 * whether to supply a ResponseCallAdapter. Mode 0 claims Call<LoadState<T>> and adapts with T as
 * the response type. Any other mode claims CompletableFuture<T> or CompletableFuture<Response<T>>.
 * Returning null lets Retrofit try the next registered factory.
 */
package app.network.calladapter

import network.LoadState
import retrofit2.Call as e_2
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory as f_2
import retrofit2.Response as o0_2
import retrofit2.Retrofit as q0_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

class CallAdapterFactory(val mode: Int) : f_2() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: q0_2
    ): CallAdapter<*, *>? {
        when (mode) {
            0 -> {
                // In mode 0, return types other than Call are left to other factories.
                if (getRawType(returnType) != e_2::class.java) return null

                // For Call<LoadState<User>>, controlType is LoadState<User>, and its inner User
                // becomes the response type below.
                val controlType = getParameterUpperBound(0, returnType as ParameterizedType)

                if (getRawType(controlType) == LoadState::class.java) {
                    // Extract inner type
                    val responseType = getParameterUpperBound(0, controlType as ParameterizedType)
                    return ResponseCallAdapter(responseType)
                }

                // A Call of any element type other than LoadState is not claimed.
                return null
            }
            else -> {
                val adapter: ResponseCallAdapter?
                if (getRawType(returnType) != CompletableFuture::class.java) {
                    adapter = null
                } else {
                    // A raw CompletableFuture stops here with IllegalStateException instead of
                    // being passed on to another factory.
                    check(returnType is ParameterizedType) {
                        "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>"
                    }
                    val innerType = getParameterUpperBound(0, returnType)
                    // CompletableFuture<User> gives adapter type 1 with User as the response type.
                    // CompletableFuture<Response<User>> gives type 2, again with User as the
                    // response type.
                    if (getRawType(innerType) != o0_2::class.java) {
                        adapter = ResponseCallAdapter(1, innerType)
                    } else {
                        check(innerType is ParameterizedType) {
                            "Response must be parameterized as Response<Foo> or Response<? extends Foo>"
                        }
                        val responseType = getParameterUpperBound(0, innerType)
                        adapter = ResponseCallAdapter(2, responseType)
                    }
                }
                return adapter
            }
        }
    }
}
