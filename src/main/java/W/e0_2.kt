// The members of the remembered long state e0_2 (LibraryAliasesK54.kt) under their shrunk names:
// f() reads the value, g() sets it.
package W

fun e0_2.f(): Long = longValue

fun e0_2.g(value: Long) {
    longValue = value
}
