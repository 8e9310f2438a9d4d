// The name under which the tree's flow adapter (ai.avatars.home.FlowAdapter kind 1) collects an upstream flow.
package Va

typealias v_2 = kotlinx.coroutines.flow.Flow<*>
