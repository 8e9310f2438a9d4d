// Another name of the merged nav renderer's screen restart.
package restarting

typealias EntryRestart = stateadapters.RestartAdapter
