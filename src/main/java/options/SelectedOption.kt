package options

/**
 * The AI avatars model a picked preset runs on; the avatars screen's route carries it by name as its presetModel
 * (TalneRixViewModel reads PULID and DREAMO_COUPLE, the theme screen's entry DREAMO_SINGLE).
 */
enum class SelectedOption { PULID, DREAMO_SINGLE, DREAMO_COUPLE }
