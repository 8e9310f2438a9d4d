/*
 * Packs several unrelated no-argument actions behind one function type, picking the action by kind
 * and casting first and second to what that action needs. The HTTP/2 constructor maps to the
 * fallback branch, which drives a frame reader until it reports no further frame or fails and then
 * closes the session. The other branches forward a selected item to a callback, toggle playback or
 * build values from descriptors.
 */
package app.ui.compose

import app.dispatch.BoxState
import app.dispatch.ValueHolder
import app.dispatch.MutableLongState
import app.dispatch.SwitchLambda

import androidx.media3.exoplayer.ExoPlayer

import app.callbacks.runLibraryLambda0
import app.descriptors.DescriptorBase
import app.descriptors.MemberOwner
import app.descriptors.TypedDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor as Composer2
import app.dispatch3.SpanValue
import app.dispatch3.ValueFactory
import app.editor.StyleChosen
import app.explore.ExploreItem
import app.http2.ErrorCode
import app.http2.FrameReader
import app.http2.Http2Session
import app.io.IoUtil
import app.listing.ListEntry
import app.lists.CompactList
import app.members.Member
import app.options.OptionItem
import app.options.OptionSelected
import app.player.PlaybackControls
import app.scopes.LazyScope
import app.storage.LockingStorage
import app.styles.StyleItem

import java.io.IOException
import java.util.Collections

class TaggedFunction0(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
  constructor(connection: Http2Session, reader: FrameReader) : this(8, reader, connection)

  /**
   * Takes its arguments in a different order, so second comes first here.
   */
  constructor(second: DescriptorBase, first: Any?, kind: Int) : this(kind, first, second)

  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        val player = second as BoxState
        val now = System.currentTimeMillis()
        val lastClick = first as MutableLongState
        // Clicks within 400 ms of the last accepted one are ignored: with the last at 1000, a
        // click at 1300 does nothing, and one at 1500 toggles playback and records 1500.
        if (now - lastClick.longValue > 400L) {
          lastClick.longValue = now
          if (((player.value as ExoPlayer) as PlaybackControls).isPlaying()) {
            ((player.value as ExoPlayer) as PlaybackControls).pause()
          } else {
            ((player.value as ExoPlayer) as PlaybackControls).play()
          }
        }
        Unit
      }
      1 -> {
        // kotlinx.serialization's class-value cache entry (the cache, the class): the cache and its entry are internal
        // to the library, so the library's own lambda computes it.
        runLibraryLambda0("kotlinx.serialization.internal.ClassValueCache\$get\$\$inlined\$getOrSet\$1", first, second)
      }
      2 -> {
        (first as (Any?) -> Any?).invoke(second as ExploreItem)
        Unit
      }
      3 -> {
        (first as (Any?) -> Any?).invoke(second as ListEntry)
        Unit
      }
      4 -> {
        val callback = first as (Any?) -> Any?
        val key = (second as OptionItem).key
        callback.invoke(OptionSelected(key))
        Unit
      }
      5 -> {
        val attributes = SpanValue.EMPTY
        val typeConstructor = (second as TypedDescriptor).typeConstructor()
        val arguments = Collections.emptyList<Any?>()
        val getScope = SwitchLambda(this, 2)
        val storage = LockingStorage.NO_LOCKS
        // Built with no attributes or arguments; its scope wraps this object in a kind-2
        // SwitchLambda with NO_LOCKS storage.
        ValueFactory.create(attributes, typeConstructor, arguments, LazyScope(storage, getScope), false)
      }
      6 -> {
        val list = CompactList<Any?>()
        for (member in (second as MemberOwner).members() as Collection<Member>) {
          // Each member is substituted with first as the substitutor, in the order members()
          // yields them.
          list.add(member.substitute(first as Composer2))
        }
        list
      }
      7 -> {
        val callback = first as (Any?) -> Any?
        val style = second as StyleItem
        callback.invoke(StyleChosen(style))
        Unit
      }
      else -> {
        val connection = second as Http2Session
        val reader = first as FrameReader
        var connectionErrorCode = ErrorCode.INTERNAL_ERROR
        var streamErrorCode = ErrorCode.INTERNAL_ERROR
        var errorException: IOException? = null
        try {
          // The first frame is read with the flag set and must succeed, or the session fails as a
          // protocol error.
          if (!reader.nextFrame(true, connection.readerRunnable)) {
            throw IOException("Required SETTINGS preface not received")
          }
          // Frames are handled by the connection's reader runnable until the reader reports no further frame.
          while (reader.nextFrame(false, connection.readerRunnable)) {
          }
          // Reached only when the reader runs out of frames: the session closes with NO_ERROR and
          // open streams with CANCEL.
          connectionErrorCode = ErrorCode.NO_ERROR
          streamErrorCode = ErrorCode.CANCEL
        } catch (e: IOException) {
          errorException = e
          connectionErrorCode = ErrorCode.PROTOCOL_ERROR
          streamErrorCode = ErrorCode.PROTOCOL_ERROR
        } finally {
          // Runs on every outcome; an exception other than IOException leaves both codes at
          // INTERNAL_ERROR and propagates after both closes.
          connection.close(connectionErrorCode, streamErrorCode, errorException)
          IoUtil.closeQuietly(reader)
        }
        Unit
      }
    }
}
