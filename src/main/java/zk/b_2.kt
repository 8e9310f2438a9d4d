// kotlin.Result's failure value (createFailure) under its shrunk name: the exception a failed result holds.
package zk

fun b_2(exception: Throwable): Throwable = exception
