package app.beforeafter

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.model.ContentType
import app.content.model.SavedContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import savedcontent.SavedContentRepository
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, MainDatabase::class.java).allowMainThreadQueries().build()
    private val repository = SavedContentRepository(database, Dispatchers.IO)

    @After
    fun close() = database.close()

    private fun save(type: ContentType, path: String): Long = runBlocking {
        repository.saveContent(
            1L, path, null, null, null, type, null, null, null, null, "request-$path", null, null, null, null, false
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(source: PagingSource<Int, SavedContentEntity>, params: PagingSource.LoadParams<Int>) =
        runBlocking { source.load(params) } as PagingSource.LoadResult.Page<Int, SavedContentEntity>

    @Test
    fun kind16PagesOneTypeNewestIdFirst() {
        val first = save(ContentType.IMAGE, "a")
        save(ContentType.VIDEO, "v")
        val second = save(ContentType.IMAGE, "b")
        val third = save(ContentType.IMAGE, "c")
        runBlocking { repository.saveResultPaths(second, "b-out", "r2", listOf("b-out2")) }

        @Suppress("UNCHECKED_CAST")
        val source = ActionRunner(16, repository, ContentType.IMAGE).invoke() as PagingSource<Int, SavedContentEntity>

        val page = load(source, PagingSource.LoadParams.Refresh(null, 2, false))
        assertEquals(listOf(third, second), page.data.map { it.id })
        assertNull(page.prevKey)
        assertEquals(2, page.nextKey)

        val rest = load(source, PagingSource.LoadParams.Append(2, 2, false))
        assertEquals(listOf(first), rest.data.map { it.id })
        assertEquals(0, rest.prevKey)
        assertNull(rest.nextKey)
    }
}
