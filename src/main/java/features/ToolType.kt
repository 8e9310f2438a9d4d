package features

/** The tools that home's feature cards (TalneRixHomeViewModel.homeFeatures) open. */
enum class ToolType {
    ENHANCE,
    AI_AVATARS,
    COLORIZE,
    EDIT,
    FILTERS,
}
