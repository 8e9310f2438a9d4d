// Kotlin-reflect's ASCII case helpers (capitalizeDecapitalize) under the shrunk name the tree calls, and the media
// picker's close button (R8 merged them under one name).
package k0


object f_2 {
    /** Whether the character at [index] is an ASCII upper-case letter. */
    @JvmStatic
    fun L(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

    /** [text] with its ASCII letters lower-cased. */
    @JvmStatic
    fun S(text: String): String = kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(text)

    /** boxTypeIfNeeded over the JVM type factory. */
    @JvmStatic
    fun p(type: Any, needBoxing: Boolean): Any =
        kotlin.reflect.jvm.internal.impl.load.kotlin.TypeSignatureMappingKt.boxTypeIfNeeded(cp.f_2.factory, type as kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType, needBoxing)

    /**
     * The media picker's close button under its drag handle (CommonUtils.MediaPickerContent; its tap hands g00.a_2 on):
     * the close cross, white, in a 48 dp tap target at the start of [modifier].
     */
    @JvmStatic
    fun h(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.support.composeIn(composer) {
            androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
                androidx.compose.material3.Icon(
                    androidx.compose.ui.res.painterResource(tap.photo.boost.restoration.R.drawable.close_x),
                    contentDescription = "Close",
                    tint = androidx.compose.ui.graphics.Color.White,
                )
            }
        }
}
