/*
 * Runs one of eight computations chosen by the kind code, casting the payload to the type that
 * kind expects, so a mismatched payload throws ClassCastException. Results include a today-only
 * quantity, parsed remote prompts, opened databases, serial descriptors, a resolved billing item
 * and an image helper. Kinds outside 0 to 7 fall out of the when, show the no-image-picker error
 * message and return Unit.
 */
package app.events

import app.ai.packwaiting.ScreenDestination
import app.config.PolymorphicBuilder
import app.config.SessionEventBuilder
import app.config.SessionReplayBuilder
import app.remote.resolutions.ImageResolutionsProvider
import app.store2.TrackingStore
import app.util5.ObjectHolder
import billing.BillingItem
import builders.DescriptorBuilder
import database.DatabaseOpener
import descriptorbuilders.SerialDescriptor
import descriptors.ContextualDescriptor
import descriptors.SerialKinds
import images.ImageSupport
import java.time.ZonedDateTime
import messages.ErrorMessageSink
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.inspired_prompts.InspiredPrompts

// One of several deferred computations, picked by kind and run against the payload.
class DeferredTask(
    val payload: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val limit = payload as EventLimit
                // Compares calendar dates only, each in its own zone, so a limit stamped at 09:00
                // today yields its quantity and one stamped at 23:00 yesterday yields 0.
                return if (limit.dateTime.toLocalDate().atStartOfDay() ==
                    ZonedDateTime
                        .now()
                        .toLocalDate().atStartOfDay()
                ) limit.quantity else 0
            }

            1 -> return (payload as ImageResolutionsProvider).let { provider ->
                val json = provider.remoteConfig.getString("inspired_prompts")
                // A parse failure is printed and treated like a null result, so callers always get
                // an InspiredPrompts, which is empty when the config value cannot be parsed.
                try {
                    provider.moshi
                        .adapter(InspiredPrompts::class.java)
                        .fromJson(json)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                } ?: InspiredPrompts(emptyList(), emptyList())
            }

            2 -> {
                return (payload as ObjectHolder).open(":memory:")
            }

            3 -> {
                val opener = payload as DatabaseOpener
                return opener.opener.open(opener.path)
            }

            4 -> {
                val builder = payload as PolymorphicBuilder
                val serialName = "kotlinx.serialization.Polymorphic"
                return ContextualDescriptor(
                    SerialDescriptor(
                        serialName,
                        SerialKinds.POLYMORPHIC,
                        emptyArray(),
                        DescriptorBuilder(builder, 11)
                    ),
                    builder.context
                )
            }

            5 -> {
                val builder = payload as SessionEventBuilder
                return SerialDescriptor(
                    serialName = "com.mixpanel.android.sessionreplay.models.SessionEventData",
                    kind = SerialKinds.SESSION_EVENT_DATA,
                    typeParameters = emptyArray(),
                    builderAction = SessionReplayBuilder(builder, 1)
                )
            }

            6 -> {
                val items = payload as ArrayList<*>
                // Only the first element is used, and an empty list throws
                // IndexOutOfBoundsException.
                return (items[0] as BillingItem).resolve()
            }

            7 -> {
                val data = payload as TrackingStore
                // The config value is cast to String, so a value of any other type throws.
                return ImageSupport.create(data.context, data.mixpanelConfig.value as String)
            }

            else -> {}
        }

        // Reached only for kinds without a return above, and the payload must then be a
        // ScreenDestination whose toaster is an ErrorMessageSink.
        val destination = payload as ScreenDestination
        ((destination.toaster) as ErrorMessageSink).show(R.string.error_no_image_picker)
        return Unit
    }
}
