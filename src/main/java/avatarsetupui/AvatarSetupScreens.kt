package avatarsetupui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn
import avataroptions.AgeOption
import avataroptions.GenderOption
import coil.compose.AsyncImage
import tap.photo.boost.restoration.R

/** The avatar setup's screen and its leave dialog. */
object AvatarSetupScreens {
    /**
     * The gender question ([genderOptions], [selectedGender]), the age question once it is asked
     * ([ageOptions], [selectedAge]), the photos picked ([styles], the shown one [selectedStyle]: a tap
     * shows it, its cross removes it) and the leave ([onLeave]) and back ([onBack]) buttons.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SetupScreen(
        genderOptions: List<*>, selectedGender: String?, onGenderSelected: Function1<*, *>, onBack: Function0<*>, styles: List<*>,
        selectedStyle: Int, onLeave: Function0<*>, onStyleSelected: Function1<*, *>, onStyleRemoved: Function1<*, *>, ageOptions: List<*>,
        selectedAge: String?, onAgeSelected: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack.invoke() }) { Icon(Icons.Filled.ArrowBack, null, tint = Color.White) }
                Text(stringResource(R.string.avatar_setup_title), color = Color.White, fontSize = 18.sp, modifier = Modifier.weight(1f))
                IconButton(onClick = { onLeave.invoke() }) { Icon(Icons.Filled.Close, null, tint = Color.White) }
            }
            Question(stringResource(R.string.profile_gender_label), genderOptions.map { (it as GenderOption).let { o -> o.id to o.label } }, selectedGender,
                onGenderSelected as (Any?) -> Any?)
            if (ageOptions.isNotEmpty()) {
                Question(stringResource(R.string.profile_age_label), ageOptions.map { (it as AgeOption).let { o -> o.id to o.label } }, selectedAge,
                    onAgeSelected as (Any?) -> Any?)
            }
            Text(stringResource(R.string.avatar_setup_photos), color = Color.White)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(styles) { index, style ->
                    Box(
                        Modifier.size(88.dp)
                            .border(2.dp, if (index == selectedStyle) Color.White else Color.Transparent)
                            .clickable { (onStyleSelected as (Any?) -> Any?).invoke(index) },
                    ) {
                        AsyncImage(style, null, Modifier.fillMaxSize())
                        IconButton(onClick = { (onStyleRemoved as (Any?) -> Any?).invoke(index) }, modifier = Modifier.align(Alignment.TopEnd)) {
                            Icon(Icons.Filled.Close, null, tint = Color.White)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Question(title: String, options: List<Pair<String, String>>, selected: String?, onSelected: (Any?) -> Any?) {
        Text(title, color = Color.White)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { (id, label) -> FilterChip(selected = id == selected, onClick = { onSelected(id) }, label = { Text(label) }) }
        }
    }

    /** Leave the setup with photos picked: add more ([onStay]), leave ([onExit]), or stay ([onDismiss]). */
    @JvmStatic
    fun LeaveDialog(onDismiss: Function0<*>, onStay: Function0<*>, onExit: Function0<*>, composer: Composer, changed: Int) = composeIn(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onStay.invoke() }) { Text(stringResource(R.string.avatar_gallery_leave_add_more)) } },
            dismissButton = { TextButton(onClick = { onExit.invoke() }) { Text(stringResource(R.string.avatar_gallery_leave_exit)) } },
            title = { Text(stringResource(R.string.avatar_setup_leave_title)) },
            text = { Text(stringResource(R.string.avatar_setup_leave_message)) },
        )
    }
}
