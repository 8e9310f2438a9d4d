package app.nav.compose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d1_2
import app.saveable.SaveableStateRegistry
import config.BaseDomainConfig
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateHolderViewModel(
    savedStateHandle: SavedStateHandle
) : d1_2() {

    /**
     * Must be assigned before l() runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var saveableStateHolderRef: BaseDomainConfig

    val backStackEntryKey: String

    init {
        val existingUuid = savedStateHandle.get<String>(BACK_STACK_ENTRY_KEY_KEY)

        // Reuse the stored key, or create one and store it for later restores
        backStackEntryKey = existingUuid ?: run {
            val newUuid = UUID.randomUUID().toString()
            savedStateHandle.c(newUuid, BACK_STACK_ENTRY_KEY_KEY)
            newUuid
        }
    }

    override fun l() {
        // Drops this entry's saved state if the holder is still alive, then releases the reference
        val registry = (saveableStateHolderRef.registryRef as WeakReference<*>).get() as SaveableStateRegistry?
        registry?.unregisterKey(backStackEntryKey)

        (saveableStateHolderRef.registryRef as WeakReference<*>).clear()
    }

    companion object {
        /**
         * Must stay unchanged, or keys saved earlier are not found and a new UUID is generated.
         */
        private const val BACK_STACK_ENTRY_KEY_KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
