// String resources and cards as the lowered settings and preset lists call them (with the composer).
@file:JvmName("CommonUi")

package app.ui.common

import androidx.compose.runtime.Composer
import app.support.ComposeHelpers
import com.google.android.gms.internal.measurement.u1_2
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/** The string [id] in the current configuration. */
fun stringResource(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)

/** The string [id] formatted with [args]. */
fun formattedStringResource(id: Int, args: Array<out Any?>, composer: Composer): String =
    ComposeHelpers.formatStringResource(id, args, composer)

/** A preset's card in a list: its picture and name; a tap hands the preset to [onClick]. */
fun ModelCard(model: AiPresetModel, onClick: Function1<*, *>, composer: Composer, changed: Int) =
    u1_2.c(model, onClick, composer, changed)
