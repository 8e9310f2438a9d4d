// The name under which the developer options take the set of remote values they list.
package remotevalues

typealias AdapterGroup = Set<app.remoteconfig.BaseRemoteValue>
