// The Compose runtime's Composer under the shrunk name the lowered code uses. Its members under
// their shrunk names are the extensions in a3/w_2.kt: Kotlin callers `import a3.*`.
package app.dispatch

typealias w_2 = androidx.compose.runtime.Composer
