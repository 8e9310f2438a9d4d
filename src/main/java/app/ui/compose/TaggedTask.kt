/*
 * Bundles many small no-argument tasks behind one function type, with kind choosing which task
 * runs and payload cast to the type that task expects. Some tasks only send an event or navigate,
 * and some return a value read from the payload. A few do more work: resetting a settings state
 * through compare-and-set, checking and enqueuing a job chain in one database transaction, reading
 * bundled translations, and creating a shared service component under a lock.
 */
package app.ui.compose

import android.graphics.Bitmap

import androidx.lifecycle.j1_2
import androidx.lifecycle.w0_2

import app.bitmaps.BitmapHolder
import app.bridge.Callbacks
import app.codec.Descriptors
import app.codec.ObjectCodec
import app.codec.descriptors.Descriptor
import app.codec.descriptors.DescriptorImpl
import app.codec.descriptors.Kinds
import app.common.Shared
import app.config.RemoteFlags
import app.config.ui.PreviewConfig
import app.device.DeviceInfo
import app.device.DeviceSource
import app.di.Resolver
import app.display.ModeSource
import app.drawables.TintDrawable
import app.generation.GenerationActions
import app.i18n.TranslationsLoader
import app.info.InfoHolder
import app.jobs.JobChain
import app.jobs.JobSchedulers
import app.jobs.utils.ChainChecks
import app.jobs.utils.ChainEnqueuer
import app.lambdas.MultiLambda
import app.lazylist.ListPosition
import app.lazylist.ListStateHolder
import app.lazylist.core.ListAnchor
import app.lifecycle.HostObserver
import app.lifecycle.LifecycleHost
import app.media.MediaRef
import app.nav.Navigation
import app.navigation.Navigator
import app.permissions.PermissionActions
import app.playback.PlayerTasks
import app.player.ItemLandingState
import app.premium.AccessCheck
import app.auth.TopInitialAuthLargeImageState
import app.reviews.ReviewsActions
import app.routes.Routes
import app.services.ServiceHost
import app.services.core.ServiceClient
import app.services.core.ServiceComponent
import app.services.core.ServiceRegistry
import app.source.SourceData
import app.store.Task
import app.text.ChunkMapper
import app.toggle.ActionTracker
import app.tracking.EventSink
import app.units.PackedSize
import app.units.SizeSource
import app.windows.WindowChecks
import app.work.Controller

import com.google.firebase.messaging.u_2

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.text.Charsets

import tap.photo.boost.restoration.R

class TaggedTask(val payload: Any?, val kind: Int) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> {
      val state = (payload as GroupHolder).state
      var value: Any?
      do {
        value = state.value
      } while (!state.compareAndSet(
          value,
          SettingsState.copyWith(value as SettingsState, 0L, 0L, 0L, false, null, false, false, false, 255),
        ))
      Unit
    }
    1 -> w0_2.g(payload as j1_2)
    2 -> {
      ((payload as Callbacks).target as EventSink).send("boost_balance_error")
      Unit
    }
    3 -> {
      val task = (payload as ItemLandingState).pendingTask
      if (task != null) {
        PlayerTasks.release(task)
      }
      Unit
    }
    // Cancels the controller's job, and does nothing when none is set.
    4 -> {
      (payload as Controller).job?.cancel(null)
      Unit
    }
    5 -> {
      val chain = payload as JobChain
      val tag = ChainEnqueuer.tag
      val manager = chain.manager
      val completed = HashSet<Any?>()
      completed.addAll(chain.ids)
      // Only the chain's own ids are checked against its prerequisites; finding any of them there
      // counts as a cycle and throws below.
      val done = JobChain.prerequisitesFor(chain)
      var hasCycles = true
      val iterator = completed.iterator()
      while (true) {
        // Reaching the end of the ids without a match clears the cycle flag.
        if (!iterator.hasNext()) {
          completed.removeAll(chain.ids)
          hasCycles = false
          break
        }
        if (done.contains(iterator.next() as String)) break
      }
      if (hasCycles) throw IllegalStateException("WorkContinuation has cycles ($chain)")
      val db = manager.database
      val configuration = manager.configuration
      // Limit checks and processing share one transaction; it commits only if both return
      // normally, and endTransaction runs either way.
      db.beginTransaction()
      val needsScheduling = try {
        ChainChecks.checkLimits(db, configuration, chain)
        val scheduled = ChainEnqueuer.process(chain)
        db.setTransactionSuccessful()
        scheduled
      } finally {
        db.endTransaction()
      }
      // Schedulers are invoked only after the commit, and only when processing reported work to
      // schedule.
      if (needsScheduling) {
        JobSchedulers.schedule(configuration, manager.database, manager.schedulers)
      }
      Unit
    }
    6 -> {
      val descriptor = payload as DescriptorImpl
      Descriptors.describe(descriptor, descriptor.extras)
    }
    7 -> {
      (payload as Resolver).resolve(Boolean::class)
      true
    }
    8 -> (payload as RemoteFlags).get("android_show_purchase_decline_screen")
    // Mode ordinals 0 to 3 map to the same ints; any other ordinal throws.
    9 -> when ((payload as ModeSource).mode().ordinal) {
      0 -> 0
      1 -> 1
      2 -> 2
      3 -> 3
      else -> throw NoWhenBranchMatchedException()
    }
    10 -> InfoHolder(DeviceInfo.describe(payload as SourceData))
    11 -> payload as MediaRef
    12 -> Shared.buildDescriptor("kotlin.Unit", Kinds.objectKind, arrayOf<Descriptor>(), MultiLambda(payload as ObjectCodec, 14))
    13 -> {
      val actions = (payload as Callbacks).target as GenerationActions
      Navigation.navigate(
        actions.navigator,
        Routes.routeFor(actions.routes, 1, "ai_generation", "ai_generation", false, null, 33),
      )
      Unit
    }
    14 -> {
      Navigation.navigate(((payload as Callbacks).target as PermissionActions).navigator as Navigator, "PermissionDeniedDialogDestination")
      Unit
    }
    15 -> {
      val tracker = payload as ActionTracker
      // The handler receives the inverse of the current checked flag, so each call asks to toggle
      // it.
      tracker.onCheckedChange.invoke(!tracker.checked)
      Unit
    }
    16 -> {
      // The cast throws for any other payload; otherwise the result is always true.
      payload as AccessCheck
      true
    }
    17 -> {
      val source = payload as DeviceSource
      val transform = ChunkMapper(2)
      WindowChecks.checkSizeStep(2, 2)
      // Splits the literal into two-character chunks and turns each hex pair into a character.
      val list = ArrayList<Any?>(19)
      var start = 0
      // Chunks are two characters of a 38-character literal, so the loop yields 19 chunks,
      // matching the list's initial capacity.
      while (start >= 0) {
        var end = 38
        if (start >= 38) break
        val next = start + 2
        if (next >= 0 && next <= 38) {
          end = next
        }
        list.add(transform.invoke("636f6d2e616e64726f69642e76656e64696e67".subSequence(start, end)))
        start = next
      }
      val builder = StringBuilder()
      for (chunk in list as ArrayList<String>) {
        builder.append(Integer.parseInt(chunk, 16).toChar())
      }
      val decoded = builder.toString()
      val name = DeviceInfo.lookupName(source.handle)
      var result: String? = null
      // A null name is compared as empty text. On a match the result is the last three digits of
      // the current time in milliseconds, so 12345 gives 345; otherwise the result is null.
      if ((name ?: "") == decoded) {
        val millis = System.currentTimeMillis().toString()
        val length = millis.length
        result = millis.substring(length - (if (3 > length) length else 3))
      }
      result
    }
    18 -> ((payload as u_2).b as Task).read(34)
    19 -> {
      val host = payload as LifecycleHost
      host.lifecycle.a(HostObserver(host))
      Unit
    }
    20 -> payload as PreviewConfig
    21 -> (payload as ListStateHolder).current()
    22 -> ListPosition(payload as ListAnchor, 0.0f)
    23 -> {
      val packed = (payload as SizeSource).packed()
      PackedSize(packed)
    }
    24 -> (payload as BitmapHolder).queue.poll() as Bitmap?
    25 -> {
      val loader = payload as TranslationsLoader
      try {
        val stream = loader.context.resources.openRawResource(R.raw.additional_translations)
        val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
        // use closes the reader even when reading fails.
        val text = reader.use { it.readText() }
        // A null parse result, or any exception while opening or reading, yields an empty map.
        loader.parse(text) ?: emptyMap<Any?, Any?>()
      } catch (e: Exception) {
        emptyMap<Any?, Any?>()
      }
    }
    26 -> {
      (payload as TintDrawable).update()
      Unit
    }
    27 -> {
      val context = (payload as ServiceHost).context
      // The first call creates the component under the class lock, falling back to the given
      // context when it has no application context; later calls reuse it.
      val component: ServiceComponent? = synchronized(ServiceRegistry::class.java) {
        if (ServiceRegistry.instance == null) {
          val applicationContext = context.applicationContext
          ServiceRegistry.instance = ServiceComponent(applicationContext ?: context, 0)
        }
        ServiceRegistry.instance
      }
      component!!.provider.get() as ServiceClient
    }
    28 -> (payload as TopInitialAuthLargeImageState).state.text.value as String?
    else -> {
      // Any kind not listed above, including negative ones, opens the reviews destination.
      Navigation.navigate(((payload as Callbacks).target as ReviewsActions).navigator as Navigator, "ReviewsScreenDestination")
      Unit
    }
  }
}
