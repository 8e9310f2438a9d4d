/*
 * Produces a fresh initial value on each call, chosen by kind. The values are observable states
 * seeded with false, true or an aspect-ratio option, a long or integer holder at zero, a
 * polymorphic session-event builder, JSON serializer objects, or Unit. Nothing is cached, so every
 * invoke of a state-producing kind returns a new holder.
 */
package app.callbacks

import app.config.SessionEventBuilder
import app.cropimage.AspectRatioOption
import app.dispatch.ComposeRuntime
import app.dispatch.MediaRouteState
import app.dispatch.MutableLongState
import app.dispatch.unexpectedCall
import app.json.JsonNullSerializer
import json.JsonObjectSerializer
import app.json.JsonPrimitiveSerializer
import app.json.JsonTokenSerializer
import session.event.AttributesData
import session.event.AttributesDataSerializer
import session.event.DetailedData
import session.event.DetailedDataSerializer
import session.event.DimensionData
import session.event.DimensionDataSerializer
import session.event.NodeData
import session.event.NodeDataSerializer
import session.event.PositionData
import session.event.PositionDataSerializer
import session.event.SessionEventData

/**
 * Default value factory whose result is selected by [kind].
 */
class DefaultProvider(
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds with no branch, 29 and above or any negative value, fall to the else branch and
        // yield JsonTokenSerializer.
        return when (kind) {
            0 -> ItemScope(0, 0)
            // Kind 1 supplies no default of its own and returns whatever unexpectedCall returns
            // for this message.
            1 -> unexpectedCall(
                errMessage = "Unexpected call to default provider"
            )
            2 -> ComposeRuntime.stateOf(
                value = AspectRatioOption.CUSTOM
            )
            // Kinds 3, 4, 12, 16 to 19, 24 and 25 have no value to supply and return Unit.
            3 -> Unit
            4 -> Unit
            5 -> ComposeRuntime.stateOf(
                value = false
            )
            6 -> ComposeRuntime.stateOf(
                value = false
            )
            7 -> ComposeRuntime.stateOf(
                value = false
            )
            8 -> ComposeRuntime.stateOf(
                value = false
            )
            9 -> ComposeRuntime.stateOf(
                value = false
            )
            10 -> ComposeRuntime.stateOf(
                value = false
            )
            // The subclasses and subclassSerializers arrays are paired by position, so adding,
            // removing or reordering an entry in one needs the same change in the other; with
            // these five, DimensionData at index 2 pairs with DimensionDataSerializer.
            11 -> SessionEventBuilder<SessionEventData>(
                base = SessionEventData::class,
                subclasses = arrayOf(
                    AttributesData::class,
                    DetailedData::class,
                    DimensionData::class,
                    NodeData::class,
                    PositionData::class
                ),
                subclassSerializers = arrayOf(
                    AttributesDataSerializer,
                    DetailedDataSerializer,
                    DimensionDataSerializer,
                    NodeDataSerializer,
                    PositionDataSerializer
                ),
                classAnnotations = emptyArray()
            )
            12 -> Unit
            13 -> ComposeRuntime.stateOf(
                value = false
            )
            // Kind 14 returns a long holder and kind 15 a route-state holder, each starting at
            // zero instead of a boolean.
            14 -> MutableLongState(
                value = 0L
            )
            15 -> MediaRouteState(
                value = 0
            )
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            // Kind 20 is the only boolean state seeded with true; kinds 5 to 10, 13 and 21 to 23
            // start false.
            20 -> ComposeRuntime.stateOf(
                value = true
            )
            21 -> ComposeRuntime.stateOf(
                value = false
            )
            22 -> ComposeRuntime.stateOf(
                value = false
            )
            23 -> ComposeRuntime.stateOf(
                value = false
            )
            24 -> Unit
            25 -> Unit
            // Kinds 26 to 28 return the serializer objects themselves, the same object on every
            // call, unlike the state kinds.
            26 -> JsonPrimitiveSerializer
            27 -> JsonNullSerializer
            28 -> JsonObjectSerializer
            else -> JsonTokenSerializer
        }
    }
}
