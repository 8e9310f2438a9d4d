// The profile sheet's photo tiles (ProfileComposablesKt) as the lowered list items call them: the composer and
// flags passed, the tile size in dp as a Float.
package app.ui.gallery

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.support.composeIn

/** PhotoStackIcon(itemSize.dp, onClick). */
fun PhotoStackIcon(itemSize: Float, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { PhotoStackIcon(itemSize.dp, onClick) }

/** PhotoThumbnail(uri, isSelected, itemSize.dp, onClick, onRemoveClick). */
fun PhotoThumbnail(uri: Uri, isSelected: Boolean, itemSize: Float, onClick: () -> Unit, onRemoveClick: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { PhotoThumbnail(uri, isSelected, itemSize.dp, onClick, onRemoveClick) }

/**
 * ProfileFormScreen as the avatar set-up (ScreenDestinationRenderer variant 4) calls it: the options as the
 * questionnaire's (OptionWithText genders, OptionWithEmoji ages), no gender chosen yet as "", the photos as Uris.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileFormScreen(
    genderOptions: List<*>, selectedGenderValue: String?, onGenderSelected: Function1<*, *>, onClose: Function0<*>, photoUris: List<*>,
    selectedPhotoIndex: Int, onPhotoAddClick: Function0<*>, onPhotoClick: Function1<*, *>, onPhotoRemoveClick: Function1<*, *>,
    ageOptions: List<*>, selectedAgeValue: String?, onAgeSelected: Function1<*, *>, composer: Composer, changed: Int,
) = composeIn(composer) {
    ProfileFormScreen(
        ArrayList(genderOptions as List<questionnaire.OptionWithText>), selectedGenderValue.orEmpty(), { (onGenderSelected as (Any?) -> Any?)(it) },
        { onClose.invoke() }, photoUris as List<Uri>, selectedPhotoIndex, { onPhotoAddClick.invoke() }, { (onPhotoClick as (Any?) -> Any?)(it) },
        { (onPhotoRemoveClick as (Any?) -> Any?)(it) }, ageOptions as List<questionnaire.OptionWithEmoji>, selectedAgeValue,
        { (onAgeSelected as (Any?) -> Any?)(it) },
    )
}

/** PhotoSourceDialog(onDismiss, onPhotoLibraryClick, onCameraClick) as the avatar set-up calls it. */
fun PhotoSourceDialog(onDismiss: Function0<*>, onPhotoLibraryClick: Function0<*>, onCameraClick: Function0<*>, composer: Composer, changed: Int) =
    composeIn(composer) { PhotoSourceDialog({ onDismiss.invoke() }, { onPhotoLibraryClick.invoke() }, { onCameraClick.invoke() }) }
