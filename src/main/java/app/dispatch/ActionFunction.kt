/*
 * Packs many small callbacks into one Function1 class: the integer id picks a branch in invoke,
 * and target and argument supply the objects that branch casts and uses. Callers must pass a
 * target and argument of the types their id's branch expects, because every branch casts without
 * checking and a mismatch throws ClassCastException only when invoked. Several ids share one
 * branch that reads the input as an index into a captured list. Other branches bind values into a
 * RowCursor, handle key or touch input, release a bitmap, or resume a coroutine Continuation.
 */
package app.dispatch

import android.graphics.Bitmap
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import app.bitmap2.BitmapHolder
import app.callbacks.NavStateFunction
import app.compare.CompareItem
import app.compare.screen.CompareController
import app.compose.ui.IndexedAction
import app.content.actions.ParamHolder
import app.content.model.ContentType
import app.db.RowCursor
import app.devconfig.RemoteConfigItem
import app.devconfig.SetDebugRemoteValue
import app.devconfig.SetTextDevConfigValue
import app.devconfig.TextItem
import app.format.HexFormatter
import app.future.Cancellable
import app.keyboard.InputControllerImpl
import app.keyinput.KeyEventUtils
import app.keyinput.KeyEventWrapper
import app.navigation.DirectionHandler
import app.navigation.NavigationHandler
import app.navigation.ScrollPosition
import app.projection.ItemProjector
import app.projection.list.ListProjector
import app.pelvoria.sync.RtdnDataFieldTask
import app.pelvoria.RtdnModelTask
import app.work2.SelectionListener
import app.subscription.Subscription
import app.flow2.KeyCodeMatcher
import app.flow2.SelectionController
import app.flow2.SelectionMode
import app.touch.TouchInterceptor
import app.touch.dispatch.TouchDispatcher
import app.touch.result.TouchConsumed
import app.touch.result.TouchPassThrough
import app.work.CancelException
import app.worker.Stoppable
import kotlin.coroutines.Continuation
import snapshot.ActionInput
import snapshot.SequenceCounter
import snapshot.SequencedEvent
import tap.photo.boost.restoration.rtdn.internal.model.RtdnModel

/**
 * Shared function object; [id] selects the behaviour, [target] and [argument] are the
 * values it captured.
 */
class ActionFunction(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

  /**
   * Builds id 22 with type as target and holder as argument, matching the casts that branch makes
   * before binding the holder's type name.
   */
  constructor(holder: ParamHolder, type: ContentType) : this(22, type, holder)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    // The meaning of value depends on id, and each branch returns Unit, a Boolean, or whatever its
    // delegate returns.
    when (id) {
      0 -> {
        // The subscription is removed under state.lock so the removal does not interleave with
        // other code that touches the list under the same lock.
        val state = target as SharedState
        val subscription = argument as Subscription
        synchronized(state.lock) {
          (state.subscriptions as ArrayList<Subscription>).remove(subscription)
        }
        return Unit
      }

      1, 4, 5, 14, 15, 20 -> {
        // The input is an index into the captured list; for example, value 2 passes 2 and list[2]
        // to the IndexedAction, and an index outside the list throws IndexOutOfBoundsException.
        val index = (value as Number).toInt()
        return (target as IndexedAction).invoke(index, (argument as List<Any?>)[index])
      }

      2 -> {
        // The target is stopped only when the input is a CancelException, using its reason, while
        // the argument is cancelled for every input, including null.
        val error = value as Throwable?
        if (error is CancelException) {
          (target as Stoppable).stop(error.reason)
        }
        (argument as Cancellable).cancel(false)
        return Unit
      }

      3 -> {
        val wasMoved = argument as ValueHolder<Boolean>
        // The flag limits the redispatch to once per holder: the first call redispatches and sets
        // it, and later calls return without effect.
        if (!wasMoved.value) {
          ScrollPosition.redispatchEventToListener(target as ScrollPosition)
          wasMoved.value = true
        }
        return Unit
      }

      6 -> {
        val keyEvent = (value as KeyEventWrapper).nativeKeyEvent
        // Returns true, reporting the key as handled, only in Selection mode for KEYCODE_BACK with
        // a pressCount of 1; the listener's selection is then cleared.
        return if ((target as SelectionController).mode == SelectionMode.Selection &&
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
            KeyEventUtils.pressCount(keyEvent) == 1) {
          (argument as SelectionListener).deselect(null)
          true
        } else {
          false
        }
      }

      7 -> {
        val keyEvent = (value as KeyEventWrapper).nativeKeyEvent
        val handler = target as NavigationHandler
        val device = keyEvent.device
        // The event is handled only when it comes from a non-null device with a DPAD source and
        // passes the virtual-device, source and pressCount checks; otherwise false is returned.
        return if (device != null &&
            device.supportsSource(InputDevice.SOURCE_DPAD) &&
            (!device.isVirtual || keyEvent.source == 33554433) &&
            KeyEventUtils.pressCount(keyEvent) == 2 &&
            keyEvent.source != 257) {
          when {
            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_UP, keyEvent) ->
                (handler as DirectionHandler).move(5, true)
            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) ->
                (handler as DirectionHandler).move(6, true)
            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) ->
                (handler as DirectionHandler).move(3, true)
            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) ->
                (handler as DirectionHandler).move(4, true)
            KeyCodeMatcher.matches(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) -> {
              // The center key shows the input controller when one exists and still reports the
              // key as handled when it is null.
              val controller = (argument as SelectionController).inputController
              if (controller != null) {
                (controller as InputControllerImpl).show()
              }
              true
            }
            else -> false
          }
        } else {
          false
        }
      }

      8 -> {
        val holder = target as BitmapHolder
        val pool = holder.pool
        // The bitmap goes back to the holder's pool when one is set; otherwise it is recycled
        // directly.
        if (pool != null) {
          pool.release(argument as Bitmap)
        } else {
          BitmapHolder.recycle(argument as Bitmap)
        }
        return Unit
      }

      9, 10, 11 -> {
        val index = (value as Number).toInt()
        return (target as HexFormatter).invoke((argument as List<Any?>)[index])
      }

      12 -> {
        val event = value as MotionEvent
        // Each interceptor receives this same function as its next step, so calling it again
        // advances the shared iterator. With interceptors A and B, A runs first, and B runs only
        // if A calls on. The view gets the event only after both have passed it on, and its result
        // maps to TouchConsumed or TouchPassThrough. Because the iterator is consumed, one
        // instance serves a single pass.
        val interceptors = argument as Iterator<TouchInterceptor>
        return if (interceptors.hasNext()) {
          interceptors.next().intercept(event, this)
        } else if ((target as TouchDispatcher).view.dispatchTouchEvent(event)) {
          TouchConsumed
        } else {
          TouchPassThrough
        }
      }

      13 -> {
        val index = (value as Number).toInt()
        return (target as ItemProjector).invoke((argument as List<Any?>)[index])
      }

      16 -> {
        // The entered text is paired with the item's key, and that pair is handed to the captured
        // callback.
        val text = value as String
        (target as Function1<Any?, Any?>).invoke(
            SetTextDevConfigValue((argument as TextItem).key, text))
        return Unit
      }

      17 -> {
        val text = value as String
        (target as Function1<Any?, Any?>).invoke(
            SetDebugRemoteValue((argument as RemoteConfigItem).key, text))
        return Unit
      }

      18 -> {
        val input = value as ActionInput
        // The counter is read and incremented under its lock so concurrent calls get distinct
        // numbers; if next is 7, this event gets 7 and next becomes 8.
        val sequence =
            synchronized(SequenceCounter.lock) {
              val current = SequenceCounter.next
              SequenceCounter.next = current + 1
              current
            }
        return SequencedEvent(
            sequence,
            input,
            target as Function1<Any?, Any?>,
            argument as Function1<Any?, Any?>,
        )
      }

      19 -> {
        // The argument is the item captured when this function was built, and the incoming item is
        // compared against it.
        val second = value as CompareItem
        (target as CompareController).compare(argument as CompareItem, second)
        return Unit
      }

      21 -> {
        val state = value as RowCursor
        val second = argument as Boolean?
        val first = target as Boolean?
        val longValue = first?.let { if (it) 1 else 0 }
        if (longValue == null) {
          state.bindNull(1)
        } else {
          state.bindLong(1, longValue.toLong())
        }
        val longValue2 = first?.let { if (it) 1 else 0 }
        if (longValue2 == null) {
          state.bindNull(2)
        } else {
          state.bindLong(2, longValue2.toLong())
        }
        val longValue3 = second?.let { if (it) 1 else 0 }
        if (longValue3 == null) {
          state.bindNull(3)
        } else {
          state.bindLong(3, longValue3.toLong())
        }
        val longValue4 = second?.let { if (it) 1 else 0 }
        if (longValue4 == null) {
          state.bindNull(4)
        } else {
          state.bindLong(4, longValue4.toLong())
        }
        return Unit
      }

      22 -> {
        val cursor = value as RowCursor
        val holder = argument as ParamHolder
        // Binds to parameter 1 the name the holder gives for the captured type.
        cursor.bindString(1, holder.typeName(target as ContentType))
        return Unit
      }

      23 -> {
        val cont = target as Continuation<Any?>
        // Resumes the suspended caller with the id of the task's model; a model of another type
        // throws ClassCastException before anything resumes.
        cont.resumeWith(Result.success(((argument as RtdnDataFieldTask).model as RtdnModel).id))
        return Unit
      }

      24 -> {
        val cont = target as Continuation<Any?>
        cont.resumeWith(Result.success(((argument as RtdnModelTask).model as RtdnModel).id))
        return Unit
      }

      25, 26 -> {
        val index = (value as Number).toInt()
        return (target as ListProjector).invoke((argument as List<Any?>)[index])
      }

      27 -> {
        val index = (value as Number).toInt()
        return (target as NavStateFunction).invoke(index, (argument as List<Any?>)[index])
      }

      else -> {
        // Every id not listed above lands here, and this branch requires the argument to be an
        // ArrayList.
        val index = (value as Number).toInt()
        return (target as NavStateFunction).invoke(index, (argument as ArrayList<Any?>)[index])
      }
    }
  }
}
