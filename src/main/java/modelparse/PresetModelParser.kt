package modelparse

import presets.ModelType

/** A preset's model by the name the presets name it with; null for a name no model has. */
object PresetModelParser {
    @JvmStatic
    fun fromName(name: String?): ModelType? = ModelType.entries.firstOrNull { it.value == name }
}
