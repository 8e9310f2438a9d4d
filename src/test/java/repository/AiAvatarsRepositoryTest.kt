package repository

import androidx.room.Room
import avatars.AiAvatarsConverters
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presets.Gender
import presets.ModelType
import retrofit2.Response
import tap.photo.boost.restoration.features.ai_avatars.data.db.TalneRixDatabase
import tap.photo.boost.restoration.features.ai_avatars.data.service.TalneRixService
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetsData

@RunWith(RobolectricTestRunner::class)
class AiAvatarsRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TalneRixDatabase::class.java)
        .addTypeConverter(AiAvatarsConverters(Moshi.Builder().build())).allowMainThreadQueries().build()

    private var response: Response<AiPresetsData> = Response.success(
        Moshi.Builder().build().adapter(AiPresetsData::class.java).fromJson(
            """{"negative_prompt":"blur","themes":[
              {"theme":"Fantasy","items":[
                {"name":"Elf","model":"dreamo","image":"elf.png","gender":"female","prompt_id":"p1"},
                {"name":"Knight","model":"nope","gender":"male","prompt_id":"p2"},
                {"name":"Wizard","prompt_id":"p3"}]},
              {"theme":"Empty"}]}""",
        )!!,
    )

    private val service = object : TalneRixService {
        override suspend fun getAiPresetThemes() = response
    }

    private val repository = AiAvatarsRepository(service, db.getTalneRixDao())

    @After
    fun close() = db.close()

    @Test
    fun refreshCachesThemesInRoomAndAFailedFetchKeepsTheCache() = runBlocking {
        assertTrue(repository.refreshThemes())
        val themes = repository.presetThemesDao.getFlow().first()
        assertEquals(listOf("Fantasy", "Empty"), themes.map { it.name })
        val elf = themes[0].items!![0]
        assertEquals(Gender.FEMALE, elf.findGender())
        assertEquals(ModelType.DREAMO, elf.getModelType())
        assertEquals(ModelType.PULID, themes[0].items!![1].getModelType())
        assertEquals(null, themes[1].items)

        response = Response.error(500, "down".toResponseBody())
        assertFalse(repository.refreshThemes())
        assertEquals(themes, repository.themeDao.getAll())
        assertEquals("Fantasy", repository.getPresetTheme("Fantasy").name)
    }

    @Test
    fun genderKeepsItsOwnItemsAndThoseForAnyone() = runBlocking {
        repository.refreshThemes()
        val fantasy = repository.getPresetTheme("Fantasy")
        assertEquals(listOf("Knight", "Wizard"), repository.mapTheme(fantasy, Gender.MALE).items!!.map { it.name })
        assertEquals(listOf("Elf", "Knight", "Wizard"), repository.mapTheme(fantasy, null).items!!.map { it.name })
    }
}
