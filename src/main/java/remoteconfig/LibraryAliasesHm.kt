// Other names of the app's own classes that the tree uses.
package remoteconfig

/** The boosts a custom generation costs (remote value), as home names them. */
typealias CustomGenerationBoostCostRemoteValueProvider = remotevalues.CustomGenerationBoostCostProvider

/** What the application builds to configure an SDK, as the NordeVex remote config names it. */
typealias ConfigComponent = app.config.ConfigComponent
