// Members TaggedFunction0's library branches call under other forms, joined to the library's.

package app.ui.compose

import app.http2.ErrorCode
import app.http2.Http2Session
import java.io.IOException

/** OkHttp's close of the connection with a connection and a stream error code. */
fun Http2Session.close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?): Unit =
    app.http2.closeConnection(this, connectionCode, streamCode, cause)

/** The descriptor's type constructor (kotlin-reflect's getTypeConstructor), called as a function. */
fun app.descriptors.TypedDescriptor.typeConstructor(): kotlin.reflect.jvm.internal.impl.types.TypeConstructor = typeConstructor

/** The descriptor's overridden descriptors (kotlin-reflect's getOverriddenDescriptors), called as a function. */
fun app.descriptors.MemberOwner.members(): Collection<app.members.Member> = overriddenDescriptors
