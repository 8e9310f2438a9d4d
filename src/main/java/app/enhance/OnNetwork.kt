/*
 * Request event carrying the network type and file size, both as strings.
 */
package app.enhance

data class OnNetwork(
        val networkType: String,
        val fileSizeMb: String
) : RequestEvent()
