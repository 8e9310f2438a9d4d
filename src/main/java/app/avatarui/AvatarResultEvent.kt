package app.avatarui

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/** What the avatar result (EntryComposableProvider kind 3's AvatarResultScreen) asks its entry to do. */
sealed interface AvatarResultEvent {
    /** The top bar's back: the entry asks before leaving a generation. */
    data object Back : AvatarResultEvent

    data object Close : AvatarResultEvent

    data object OpenPremium : AvatarResultEvent

    /** Another avatar with the picked preset. */
    data object Generate : AvatarResultEvent

    data object Save : AvatarResultEvent

    /** Another preset under the result. */
    data class SelectPreset(val preset: AiPresetModel) : AvatarResultEvent
}
