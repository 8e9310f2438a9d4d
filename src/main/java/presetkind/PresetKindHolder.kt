package presetkind

/** Which presets a presets screen lists, as its title says (PresetScreenContent kind 4). */
enum class PresetKindHolder { LOOKS, VIDEO }
