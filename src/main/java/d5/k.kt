// Compose text's font resolver (FontFamilyResolverImpl, internal to the library) and its request and result under the
// shrunk names the lowered code casts to, with the resolver's loader, adapters and default typeface (private to it:
// read by reflection), which its typeface lambda (LambdaDispatcher kind 10) hands the request to.
// Kotlin callers: `import d5.a` (and d, e, f).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package d5

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest

typealias k = FontFamilyResolverImpl
typealias b0_2 = TypefaceRequest
typealias e0_2 = androidx.compose.ui.text.font.TypefaceResult

private fun FontFamilyResolverImpl.field(name: String): Any? =
    FontFamilyResolverImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** platformFontLoader */
internal val FontFamilyResolverImpl.a: PlatformFontLoader get() = field("platformFontLoader") as PlatformFontLoader

/** fontListFontFamilyTypefaceAdapter */
internal val FontFamilyResolverImpl.d: FontListFontFamilyTypefaceAdapter get() = field("fontListFontFamilyTypefaceAdapter") as FontListFontFamilyTypefaceAdapter

/** platformFamilyTypefaceAdapter */
internal val FontFamilyResolverImpl.e: PlatformFontFamilyTypefaceAdapter get() = field("platformFamilyTypefaceAdapter") as PlatformFontFamilyTypefaceAdapter

/** createDefaultTypeface */
internal val FontFamilyResolverImpl.f: (TypefaceRequest) -> Any get() = field("createDefaultTypeface") as (TypefaceRequest) -> Any
