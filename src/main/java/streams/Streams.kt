package streams

import java.io.InputStream
import java.io.OutputStream

/** Copies everything left in [input] to [output]; the count of bytes copied. */
fun copyFully(input: InputStream, output: OutputStream): Long = input.copyTo(output)
