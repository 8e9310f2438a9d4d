package app.network.calladapter

import app.network.body.e_2
import app.network.body.f_2
import app.network.body.g_2
import app.network.body.o0_2
import app.network.body.q0_2
import app.network.body.w0_2
import loadstate.LoadState
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

/**
 * mode 0 handles e_2<LoadState<T>> return types; any other mode handles CompletableFuture. A null
 * result means this factory does not take the type.
 */
class CallAdapterFactory(val mode: Int) : f_2() {
    override fun a(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: q0_2
    ): g_2? {
        when (mode) {
            0 -> {
                if (w0_2.h(returnType) != e_2::class.java) return null

                // Cast assumes a parameterized e_2; a raw e_2 fails here with ClassCastException.
                val controlType = w0_2.g(0, returnType as ParameterizedType)

                if (w0_2.h(controlType) == LoadState::class.java) {
                    // Extract inner type
                    val responseType = w0_2.g(0, controlType as ParameterizedType)
                    // Adapter carries the type inside LoadState, e.g. e_2<LoadState<User>> gives
                    // User.
                    return ResponseCallAdapter(responseType)
                }

                return null
            }
            else -> {
                val adapter: ResponseCallAdapter?
                if (w0_2.h(returnType) != CompletableFuture::class.java) {
                    adapter = null
                } else {
                    // A raw CompletableFuture throws IllegalStateException instead of being
                    // declined.
                    check(returnType is ParameterizedType) {
                        "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>"
                    }
                    val innerType = w0_2.g(0, returnType)
                    // CompletableFuture<User> gives mode 1 with User;
                    // CompletableFuture<o0_2<User>> gives mode 2 with User.
                    if (w0_2.h(innerType) != o0_2::class.java) {
                        adapter = ResponseCallAdapter(1, innerType)
                    } else {
                        // A raw o0_2 inside the future throws IllegalStateException.
                        check(innerType is ParameterizedType) {
                            "Response must be parameterized as Response<Foo> or Response<? extends Foo>"
                        }
                        val responseType = w0_2.g(0, innerType)
                        adapter = ResponseCallAdapter(2, responseType)
                    }
                }
                return adapter
            }
        }
    }
}
