/*
 * Builds a profile form for a bottom sheet and a dialog for choosing a photo source, using Jetpack
 * Compose. The composables keep no state of their own: they take the current photos and selections
 * and report taps through callbacks, so the caller owns and updates that state. ProfileFormScreen
 * shows a horizontally scrolling photo row with one PhotoThumbnail per URI followed by a
 * PhotoStackIcon add tile, then a gender row, then an age row that appears only when age options
 * exist. Photo taps report the URI, while choice taps report the option's value string.
 * Highlighting comes from comparing those values with the selections passed back in.
 */
@file:JvmName("ProfileComposablesKt")

package app.ui.gallery

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import image.UriImage
import questionnaire.OptionWithEmoji
import questionnaire.OptionWithText
import tap.photo.boost.restoration.R
import theme.AppColors
import widgets.SheetHandle

// ── Constants ──────────────────────────────────────────────────────

val ContentPadding = 20.dp
/**
 * Gap between photo cells. ProfileFormScreen uses it together with ContentPadding to work out the
 * cell width, so changing either one resizes every cell.
 */
val ItemSpacing = 12.dp

// ── Add-photo tile ────────────────────────────────────────────────

@Composable
fun PhotoStackIcon(itemSize: Dp, onClick: () -> Unit) {
    // The tile is itemSize wide and itemSize / 0.75 tall, the same 3:4 shape as PhotoThumbnail.
    // For example, a 96dp width gives a 128dp height. The clip comes before the background so the
    // translucent fill follows the rounded corners.
    Box(
        modifier = Modifier
            .size(itemSize, itemSize / 0.75f)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.Overlay.copy(alpha = 0.3f))
            .composed {
                // clickable sits inside composed because remember needs a composition. The
                // remembered interaction source with a null indication handles taps without
                // drawing a ripple, and the same pattern repeats for every tappable element in
                // this file.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Box's contentAlignment centers the fixed 24dp icon whatever the tile size.
        Image(
            painter = painterResource(R.drawable.overlapping_images_plus),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

// ── Photo thumbnail with remove button ────────────────────────────

@Composable
fun PhotoThumbnail(
    uri: Uri,
    isSelected: Boolean,
    itemSize: Dp,
    onClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // The outer Box fixes the cell at the same 3:4 size as the add tile so the row stays even. It
    // also lets the close icon be layered over the photo.
    Box(modifier = Modifier.size(itemSize, itemSize / 0.75f)) {
        // Photo, outlined when selected
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isSelected) Modifier.border(3.dp, AppColors.Accent, RoundedCornerShape(16.dp))
                    else Modifier
                )
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.Background)
                .composed {
                    // Taps on the photo body call onClick, which ProfileFormScreen turns into
                    // onPhotoClick with this cell's URI.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                }
        ) {
            // Crop scales the image to cover the whole cell and cuts off the overflow, so photos
            // of any shape fill the 3:4 frame.
            UriImage(
                uri = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Close button at top-trailing
        Icon(
            painter = painterResource(R.drawable.purchase_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(20.dp)
                .composed {
                    // The icon is the Box's later child, so it sits above the photo and takes taps
                    // inside its 20dp area. Those taps go to onRemoveClick instead of the photo's
                    // onClick.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onRemoveClick
                    )
                },
            tint = Color.Yellow
        )
    }
}

// ── Profile Form Screen ───────────────────────────────────────────

@Composable
fun ProfileFormScreen(
    genderOptions: ArrayList<OptionWithText>,
    selectedGenderValue: String,
    onGenderSelected: (String) -> Unit,
    onClose: () -> Unit,
    photoUris: List<Uri>,
    selectedPhotoIndex: Int,
    onPhotoAddClick: () -> Unit,
    onPhotoClick: (Uri) -> Unit,
    onPhotoRemoveClick: (Uri) -> Unit,
    ageOptions: List<OptionWithEmoji>,
    selectedAgeValue: String?,
    onAgeSelected: (String) -> Unit
) {
    // wrapContentHeight keeps the sheet only as tall as its sections. navigationBarsPadding lifts
    // the bottom content above the system navigation bar, and the extra 20dp adds more room below
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.Background)
            .navigationBarsPadding()
            .padding(bottom = 20.dp)
    ) {
        // Sheet handle and close button
        SheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        // Aligned to the end of the Column with a 20dp end padding, so the close icon lines up
        // with the content edge used by the sections below.
        Image(
            painter = painterResource(R.drawable.close_x),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 20.dp)
                .size(28.dp)
                .align(Alignment.End)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClose
                    )
                }
        )

        // Title
        Text(
            text = stringResource(id = R.string.profile_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 33.sp
        )

        // The fixed spacers between sections set the vertical rhythm: 24dp before a section title
        // and 12dp between a title and its content.
        Spacer(modifier = Modifier.height(24.dp))

        // "HOW I LOOK" section
        Text(
            text = stringResource(id = R.string.profile_how_i_look),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Three photo cells fit across the screen between the paddings
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // Three cells and two gaps fill the width inside the side paddings. For a 360dp screen,
        // (360 − 40 − 24) / 3 ≈ 98.7dp per cell. The add tile is an extra cell, so the row scrolls
        // once there are three or more photos.
        val cellSize = (screenWidth - 2 * ContentPadding - ItemSpacing * 2) / 3

        // contentPadding, rather than padding on the modifier, lets items scroll right to the
        // screen edges while the first and last items still rest 20dp in.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = ContentPadding),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
        ) {
            // Selection is matched by position, so a selectedPhotoIndex outside 0 until
            // photoUris.size outlines no cell. The items have no key, so they are tracked by
            // index. Each callback captures its own URI, which means removal reports a value, not
            // a position.
            itemsIndexed(photoUris) { index, uri ->
                PhotoThumbnail(
                    uri = uri,
                    isSelected = index == selectedPhotoIndex,
                    itemSize = cellSize,
                    onClick = { onPhotoClick(uri) },
                    onRemoveClick = { onPhotoRemoveClick(uri) }
                )
            }
            // The add tile always comes after the photos. With an empty list it is the only item
            // in the row.
            item {
                PhotoStackIcon(itemSize = cellSize, onClick = onPhotoAddClick)
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Gender selection
        Text(
            text = stringResource(id = R.string.profile_gender_label),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Each option gets weight(1f), so the pills share the row width equally. For example,
        // three options split the width minus two 8dp gaps into thirds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ContentPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An option is highlighted when its value equals selectedGenderValue, so a value
            // matching no option leaves every pill unselected. A tap reports the option's value,
            // not its text.
            genderOptions.forEach { option ->
                GenderOptionItem(
                    modifier = Modifier.weight(1f),
                    text = option.text,
                    isSelected = selectedGenderValue == option.value,
                    onClick = { onGenderSelected(option.value) }
                )
            }
        }

        // Age selection (only shown when there are age options)
        if (ageOptions.isNotEmpty()) {
            // The spacer sits inside the condition, so an empty age list leaves no empty gap above
            // the bottom spacer.
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.profile_age_label),
                modifier = Modifier.padding(horizontal = ContentPadding),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ContentPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Unlike gender options, age labels are looked up from a string resource id. A
                // null selectedAgeValue highlights no option.
                ageOptions.forEach { option ->
                    AgeOptionItem(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = option.textRes),
                        isSelected = selectedAgeValue == option.value,
                        onClick = { onAgeSelected(option.value) }
                    )
                }
            }
        }

        // Fixed trailing space below the last section, added on top of the Column's own 20dp
        // bottom padding.
        Spacer(modifier = Modifier.height(60.dp))
    }
}

// ── Full-width rounded action button ──────────────────────────────

@Composable
fun SectionLinkText(
    text: String,
    onClick: () -> Unit
) {
    // Clipping a full-width element to CircleShape rounds both ends into a pill. The padding comes
    // after clickable and background, so the whole padded area is tappable and filled, and the
    // button is the text height plus 40dp.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .background(AppColors.Accent)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .padding(PaddingValues(vertical = 20.dp)),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}

// ── Photo source selection dialog ────────────────────────────────

@Composable
fun PhotoSourceDialog(
    onDismiss: () -> Unit,
    onPhotoLibraryClick: () -> Unit,
    onCameraClick: () -> Unit
) {
    // usePlatformDefaultWidth = false lifts the platform's dialog width limit, so the Column spans
    // the screen minus its own 20dp on each side.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The library and camera buttons only call their callbacks and do not call onDismiss.
            // The dialog stays up until the caller stops composing it.
            SectionLinkText(
                text = stringResource(id = R.string.profile_photo_library),
                onClick = onPhotoLibraryClick
            )
            SectionLinkText(
                text = stringResource(id = R.string.profile_take_photo),
                onClick = onCameraClick
            )
            // Cancel reuses onDismiss, so the Cancel button, a back press and a tap outside all go
            // through the same callback.
            SectionLinkText(
                text = stringResource(id = android.R.string.cancel),
                onClick = onDismiss
            )
        }
    }
}

// =======================================================================
// Shared choice card components
// =======================================================================

@Composable
fun GenderOptionItem(
    modifier: Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so a weight from the parent Row applies before the fixed
    // 30dp height. When unselected, the border uses the same color as the fill and so is
    // invisible. A border adds no layout size, so both states measure the same and only the colors
    // change.
    Row(
        modifier = modifier
            .height(30.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(if (isSelected) Color.Blue else AppColors.Surface)
            .border(
                2.dp,
                if (isSelected) AppColors.Accent else AppColors.Surface,
                RoundedCornerShape(32.dp)
            )
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is centered and ends with an ellipsis when it overflows. Its line height is
        // set below the font size to fit the fixed 30dp pill.
        Text(
            text = text,
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            minLines = 1
        )
    }
}

/**
 * Same pill as GenderOptionItem, with the same 30dp height, colors and tap handling. Only the text
 * is smaller, 14sp with a 12sp line height, which fits the age labels inside the same fixed
 * height.
 */
@Composable
fun AgeOptionItem(
    modifier: Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .height(30.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(if (isSelected) Color.Blue else AppColors.Surface)
            .border(
                2.dp,
                if (isSelected) AppColors.Accent else AppColors.Surface,
                RoundedCornerShape(32.dp)
            )
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            minLines = 1
        )
    }
}

/** The photo-source choice in the lowered form the restarts call: [PhotoSourceDialog]. */
fun PhotoSourceSheet(onDismiss: () -> Unit, onPhotoLibraryClick: () -> Unit, onCameraClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.support.composeIn(composer) { PhotoSourceDialog(onDismiss, onPhotoLibraryClick, onCameraClick) }
