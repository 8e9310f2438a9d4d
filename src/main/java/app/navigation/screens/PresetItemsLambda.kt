/*
 * Gathers four four-argument bodies under one Lambda subclass; list and callback mean different
 * things for each kind. Kind 0 draws the SettingsSection at an index. Kind 1 draws a ModelCard for
 * an AiPresetModel in a lazy list, and kind 2 calls u1_2.c for one in a lazy grid. Any other kind
 * takes four integers as bounds and issues an AutofillManager request. The three composable kinds
 * share the same change-flag computation and skip test.
 */
package app.navigation.screens

import Q.u2_2
import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.settings.SettingsSection
import app.ui.common.ModelCard
import app.ui.common.stringResource
import app.ui.theme.AppTypography
import com.google.android.gms.internal.measurement.u1_2
import kotlin.jvm.internal.Lambda
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

// One class serves several four-argument lambdas; kind selects which body runs.
class PresetItemsLambda(
    val kind: Int,
    val list: Any?,
    val callback: Any?,
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val flags = p4 as Number
            // If the scope bits (mask 6) are unset, they are filled with 4 when the scope changed
            // or 2 when it is equal.
            val changed = when {
                (flags.toInt() and 6) == 0 -> (if (composer.changed(scope)) 4 else 2) or flags.toInt()
                else -> flags.toInt()
            }
            // The same is done for the index: with bits 48 unset, 32 is added when the index
            // changed and 16 when it is equal. Input flags 128 with equal scope and equal index
            // give 128 + 16 + 2 = 146.
            val flatten =
                if ((flags.toInt() and 48) != 0) changed else changed or (if (composer.changed(index)) 32 else 16)
            // Mask 147 keeps the force bit, the scope and index bits and bit 128, and the composer
            // is told parameters changed whenever the masked value is not 146. The example above
            // may skip; a changed index gives 162, masked to 130, and runs.
            if (composer.shouldExecute((flatten and 147) != 146, flatten and 1)) {
                val settingsSection = (list as List<*>)[index] as SettingsSection
                // The outer group wraps the title and all rows, and the inner group wraps the
                // entry loop; they close inner first.
                composer.startReplaceGroup(1302287439)
                val title = stringResource(settingsSection.sectionName, composer).uppercase()
                u2_2.b(
                    title, sectionTitleModifier, AppTypography.title, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 48, 0, 131064,
                )
                composer.startReplaceGroup(-96531581)
                val entries = settingsSection.entries
                // Each entry receives its own index and the section's last index. An empty section
                // has lastIndex -1, loops zero times and draws only the title.
                entries.forEachIndexed { i, element ->
                    SettingsEntryRow(
                        i,
                        element,
                        entries.lastIndex,
                        callback as Function1<*, *>,
                        composer,
                        0,
                    )
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val scope = p1 as LazyItemScope
            val position = (p2 as Number).toInt()
            val composer2 = p3 as Composer
            val flags2 = p4 as Number
            val changed2 = when {
                (flags2.toInt() and 6) == 0 -> (if (composer2.changed(scope)) 4 else 2) or flags2.toInt()
                else -> flags2.toInt()
            }
            val flatten2 =
                if ((flags2.toInt() and 48) != 0) changed2 else changed2 or (if (composer2.changed(position)) 32 else 16)
            if (composer2.shouldExecute((flatten2 and 147) != 146, flatten2 and 1)) {
                // The position indexes straight into list, so a position outside the list throws.
                val model = (list as List<*>)[position] as AiPresetModel
                composer2.startReplaceGroup(632613217)
                ModelCard(model, callback as Function1<*, *>, composer2, 0)
                composer2.endReplaceGroup()
            } else {
                composer2.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val gridScope = p1 as LazyGridItemScope
            val position = (p2 as Number).toInt()
            val composer3 = p3 as Composer
            val flags3 = p4 as Number
            val changed3 = when {
                (flags3.toInt() and 6) == 0 -> (if (composer3.changed(gridScope)) 4 else 2) or flags3.toInt()
                else -> flags3.toInt()
            }
            val flatten3 =
                if ((flags3.toInt() and 48) != 0) changed3 else changed3 or (if (composer3.changed(position)) 32 else 16)
            if (composer3.shouldExecute((flatten3 and 147) != 146, flatten3 and 1)) {
                val model = (list as List<*>)[position] as AiPresetModel
                composer3.startReplaceGroup(1133189411)
                u1_2.c(model, callback as Function1<*, *>, composer3, 0)
                composer3.endReplaceGroup()
            } else {
                composer3.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            // Fallback kind: the four numbers become left, top, right and bottom of the rectangle
            // held in autofill.f.
            val left = (p1 as Number).toInt()
            val top = (p2 as Number).toInt()
            val right = (p3 as Number).toInt()
            val bottom = (p4 as Number).toInt()
            val autofill = list as j0.b_2
            autofill.f.set(left, top, right, bottom)
            // The id sent with the request is read from the callback object; the rectangle was
            // filled just above, so the request carries the new bounds.
            val semanticsId = (callback as H0.I_2).b
            (autofill.a.b as AutofillManager).requestAutofill(autofill.c, semanticsId, autofill.f)
            Unit
        }
    }
}
