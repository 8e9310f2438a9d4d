// Home's screen under the name app/camera/ActionRunner kinds 10-15 route by (app/coroutines/MediaActionContinuation
// kinds 5, 6 hand it as their owner).
package app.routing

typealias FlowRouter = app.home2.HomeScreen
