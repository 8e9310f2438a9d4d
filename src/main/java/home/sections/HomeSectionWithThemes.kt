// A home section with its themes under the name n0_2 kind 15 (and DispatchingCollector) uses.
package home.sections

typealias HomeSectionWithThemes = HomeSectionWithThemesAndPresets
