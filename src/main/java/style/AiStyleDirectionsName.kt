// The tree's name of the AI style screen's directions.
package style

typealias AiStyleDirections = app.navigation.ZalriToDirections
