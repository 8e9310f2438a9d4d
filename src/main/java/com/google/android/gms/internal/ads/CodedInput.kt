package com.google.android.gms.internal.ads

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream

/** SharedUtils' name for kotlin-reflect's protobuf input stream: CodedInput(stream) is CodedInputStream.newInstance(stream). */
object CodedInput {
    operator fun invoke(stream: InputStream): CodedInputStream = CodedInputStream.newInstance(stream)
}
