package standin.backend

import app.network.calladapter.CallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tap.photo.boost.restoration.common.moshi.JSONObjectAdapter

/** A test's back-end stand-in: started and set as the app's back end before the test, stopped after it. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
    }

    override fun after() {
        server.stop()
        System.clearProperty(BackendStandIn.URL_PROPERTY)
    }
}

/** The app's Retrofit [type] at [baseUrl] with its call adapter, its calls sent to the stand-in. */
fun <T> backendService(type: Class<T>, baseUrl: String = "https://api.backend.example/"): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient.Builder().addInterceptor(BackendRedirect()).build())
    .addCallAdapterFactory(CallAdapterFactory(0))
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(JSONObjectAdapter).build()))
    .build()
    .create(type)
