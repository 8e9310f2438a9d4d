package nd

import servicetype.TransformationServiceType

/** The server models presets name. */
object RemoteConfigKeys {
    /** The model of a preset's model key (null for an unknown one). */
    fun fromModel(model: String?): TransformationServiceType? = TransformationServiceType.fromKey(model)
}
