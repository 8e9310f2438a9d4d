// The tree's other name of the screen's navigation arguments.
package screenargs

typealias ScreenArguments = navigation.ScreenArguments
