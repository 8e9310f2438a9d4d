package polymorphism

/** What the Json setup checks a module's polymorphic serializers against: the class discriminator, and whether to. */
class PolymorphismValidator {
    var discriminator: String = ""
    var checkDiscriminator: Boolean = false
}
