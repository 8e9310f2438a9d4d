/*
 * Pairs a RequestInterceptor with an integer code as two read-only properties.
 */
package app.intercept

import verification.RequestInterceptor

internal class InterceptorHolder(
    val code: Int,
    val interceptor: RequestInterceptor,
)
