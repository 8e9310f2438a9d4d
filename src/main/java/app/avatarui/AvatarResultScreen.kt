package app.avatarui

import ai.avatars.screen.OnPresetSelected
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.navigation.NavHostBuilder
import app.state3.ResultBox
import common.ImmutableHolder
import talnerix.TalneRixContentLambda
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/**
 * The avatar result (EntryComposableProvider kind 3), drawn as the avatars screen (W1_2.c) draws it: the generated
 * avatar ([bitmap]), else the selfie ([source]) with a couple's second photo ([original]), and the loader while
 * [isGenerating]; the presets ([models]) under it, [model] framed, each tap a new avatar; Generate while
 * [canRegenerate], Save once an avatar is there; back, close and, for a free user ([isPremium] false), the PRO badge.
 * Each tap goes to [onEvent].
 */
@Composable
fun AvatarResultScreen(
    source: ImmutableHolder<Any?>,
    original: ImmutableHolder<Any?>?,
    bitmap: ImmutableHolder<Any?>?,
    isGenerating: Boolean,
    models: List<AiPresetModel>?,
    model: AiPresetModel?,
    isPremium: Boolean,
    canRegenerate: Boolean,
    onEvent: (AvatarResultEvent) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onEvent(AvatarResultEvent.Back) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            Text(model?.name.orEmpty(), Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (!isPremium) {
                Text(
                    "PRO",
                    Modifier.background(Color(0xFFFFC83D), RoundedCornerShape(8.dp))
                        .clickable { onEvent(AvatarResultEvent.OpenPremium) }.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.Black, fontWeight = FontWeight.Bold,
                )
            }
            IconButton(onClick = { onEvent(AvatarResultEvent.Close) }) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
            }
        }
        val imageDescription = stringResource(if (bitmap != null) R.string.avatars_result else R.string.avatars_selfie)
        Box(
            Modifier.fillMaxWidth().weight(1f).semantics { contentDescription = imageDescription },
            contentAlignment = Alignment.Center,
        ) {
            // The zoomable result (TalneRixContentLambda mode 1), as the avatars screen draws it.
            TalneRixContentLambda(
                bitmap?.let { ResultBox(it.value) }, original?.let { ResultBox(it.value) }, ResultBox(source.value), 1,
            ).invoke(PaddingValues(0.dp), currentComposer, 0)
            if (isGenerating) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(color = Color.White)
                    Text(stringResource(R.string.avatars_generating), color = Color.White)
                }
            }
        }
        // The presets: the avatars screen's preset row (NavHostBuilder kind 1); each tap a new avatar.
        val onPresetClick: (OnPresetSelected) -> Unit = { onEvent(AvatarResultEvent.SelectPreset(it.aiPreset)) }
        LazyRow {
            NavHostBuilder(models.orEmpty(), model, !isGenerating, onPresetClick, 1).invoke(this)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(
                onClick = { onEvent(AvatarResultEvent.Generate) }, enabled = canRegenerate,
                modifier = Modifier.weight(1f).height(56.dp),
            ) {
                Text(stringResource(R.string.avatars_generate))
            }
            Button(
                onClick = { onEvent(AvatarResultEvent.Save) }, enabled = bitmap != null && !isGenerating,
                modifier = Modifier.weight(1f).height(56.dp),
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
