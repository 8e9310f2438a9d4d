package app.content.actions

/**
 * An R8-merged helper the preset DAOs build in their constructors ([kind] 10 in PresetLoader, 7 in PresetThemeLoader)
 * and keep as `helper`; no file calls a member of it.
 */
class Preconditions2(@JvmField val kind: Int)
