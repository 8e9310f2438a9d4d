/*
 * A shared builder action that leaves the SerialDescriptorBuilder unchanged.
 */
package app.theme

object EmptyBuilderAction : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {}
}
