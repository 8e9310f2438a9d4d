// kotlin-reflect's empty annotation list (Annotations.Companion's EMPTY, which Kotlin code does not see).
package annotations;

public final class Annotations {
    public static final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations EMPTY =
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion.getEMPTY();

    private Annotations() {
    }
}
