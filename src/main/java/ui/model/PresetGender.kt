package ui.model

/** A preset's gender: the presets' own Gender (male/female, as the presets JSON names it). */
typealias PresetGender = presets.Gender
