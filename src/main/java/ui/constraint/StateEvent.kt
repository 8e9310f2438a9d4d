// The name under which the tree's flow adapter (FlowMapCollector's last kind) keeps only an event of a run.
package ui.constraint

typealias StateEvent = app.enhance.StateEvent
