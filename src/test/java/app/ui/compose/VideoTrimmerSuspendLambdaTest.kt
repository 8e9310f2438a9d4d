package app.ui.compose

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.content.model.ContentType
import app.content.model.ServiceType
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The first commit's merged suspend work of the trimmer's class: kind 2 is the saved content's new start. */
@RunWith(AndroidJUnit4::class)
class VideoTrimmerSuspendLambdaTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A generation started again from the history gets the new start as its date; the other rows keep theirs. */
    @Test
    fun aRestartedEntryGetsItsNewStartAsItsDate() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        val repository = component.savedContentRepository
        fun save(id: String) = runBlocking {
            repository.saveContent(1L, "photo.jpg", null, null, null, ContentType.VIDEO, null, null, ServiceType.AI_VIDEO, id, id, null, null, null, null, false)
        }
        val restarted = save("video-1")
        val other = save("video-2")
        repository.saveStartedAt(restarted, 5_000L)
        assertEquals(5_000L, repository.getById(restarted)!!.date)
        assertEquals(1L, repository.getById(other)!!.date)
    }
}
