// The name under which the tree's flow adapter (ai.avatars.home.FlowAdapter kind 4) collects a flow in its own scope.
package Va

typealias q_2 = kotlinx.coroutines.flow.Flow<*>
