// The names under which the picker's intent handler takes its route's arguments and the screen below it, to which
// NavigateNext hands the picked photos (PickerNavigator.navigateNext).
package nextstep

typealias NextStepArgs = results.NavEntryArguments

typealias NextStepHandler = results.PreviousEntryResults
