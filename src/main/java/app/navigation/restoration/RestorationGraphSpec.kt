/*
 * Describes a graph named "RestorationGraph" whose start destination, returned by a(), is the
 * route passed to the constructor.
 */
package app.navigation.restoration

import app.navigation.routes.NavRoute as DestinationDescriptor

class RestorationGraphSpec(
    @JvmField val startDestination: DestinationDescriptor
) : cg.a_2 {
    override fun a(): ag.a_2 = startDestination

    override fun b(): String = "RestorationGraph"
}
