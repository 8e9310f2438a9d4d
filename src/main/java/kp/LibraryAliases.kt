// The names under which the decompiled tree uses these library classes, joined to the real ones.
// Kotlin callers: `import kp.*` (the shrunk members of kotlin-reflect's protobuf classes).
package kp

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.Parser

typealias a_2 = kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite
typealias q_2 = InvalidProtocolBufferException

/** ExtensionRegistryLite.newInstance */
fun g_2(): ExtensionRegistryLite = ExtensionRegistryLite.newInstance()

/** CodedInputStream.newInstance */
fun e_2(stream: InputStream): CodedInputStream = CodedInputStream.newInstance(stream)

/** parsePartialFrom */
fun <T> Parser<T>.a(input: CodedInputStream, registry: ExtensionRegistryLite): T = parsePartialFrom(input, registry)

/** checkLastTagWas */
fun CodedInputStream.a(tag: Int) = checkLastTagWas(tag)

/** The unfinished message an error carries. */
var InvalidProtocolBufferException.a: MessageLite?
    get() = unfinishedMessage
    set(value) {
        setUnfinishedMessage(value)
    }
