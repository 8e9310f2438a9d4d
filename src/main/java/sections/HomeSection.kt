// Home's section under the name home's lazy list (the first commit's app/home2/HomeSectionsContent) takes it: the
// first commit's ui.model.HomeSectionUiModel (its tool read as the section's type, its themes as its items: app/home2/HomeJoins.kt).
package sections

typealias HomeSection = ui.model.HomeSectionUiModel
