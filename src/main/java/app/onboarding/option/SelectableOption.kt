// A gender the pickers offer (gender.UserGender) under the name they take a picked option by.
package app.onboarding.option

typealias SelectableOption = gender.UserGender
