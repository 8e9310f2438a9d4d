/*
 * Builds the app's shared infrastructure objects from static companion functions that keep no
 * state of their own and need no call order among themselves. Most wrap a single platform lookup,
 * but the remote config provider parses key/value defaults from an XML resource and schedules
 * defaults and settings without waiting, and the adapter provider reflects over each adapter's
 * class hierarchy to turn annotated conversion methods into factories. The last provider combines
 * a client, a fixed base url and ordered factory lists into a T_2.
 */
package app.di

import A2.z_2
import Fb.T_2
import M7.i_2
import M7.n_2
import R6.K_2
import Sa.A_2
import Sa.u_2
import W6.g_2
import Xa.m_2
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.Objects
import app.verification.q_2
import app.verification.x_2
import m7.o_2
import n7.u0_2
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import q8.F_2
import q8.L_2
import q8.b_2
import q8.r_2
import q8.y_2

abstract class AppProviders : h9.c_2 {

    companion object {

        @JvmStatic
        fun createScope(mainDispatcher: u_2): Xa.c_2 =
            A_2.b(kotlin.coroutines.e_2.c(A_2.d(), mainDispatcher))

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences {
            // This is the file name Android uses for the default shared preferences, so both
            // access paths read and write the same file.
            val name = "${context.packageName}_preferences"

            // MODE_PRIVATE limits the file to this app's user id; repeated calls with the same
            // name return the same cached instance within a process.
            val sharedPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

            u0_2.w(sharedPrefs)
            return sharedPrefs
        }

        @JvmStatic
        fun getRemoteConfig(): M7.d_2 {
            val remoteConfig = (g_2.c().b(n_2::class.java) as n_2).a()

            // Settings come from letting Qg.a_2(18) fill an i_2 builder and copying its a and b
            // into a z_2; they are applied only at the end, after the defaults are submitted.
            val settingsInit = Qg.a_2(18)
            val settingsBuilder = i_2()
            settingsInit.invoke(settingsBuilder)
            val settings = z_2(0)
            settings.a = settingsBuilder.a
            settings.b = settingsBuilder.b

            // Read the <entry><key/><value/></entry> defaults from the XML resource
            val context = remoteConfig.a
            // Values stay as the XML's text strings; if a key appears in two entries, the later
            // entry's value wins.
            val defaults = HashMap<String, String>()
            // A parse or read error ends the loop early but keeps the entries already stored, and
            // those partial defaults are still submitted below.
            try {
                val resources = context.resources
                // Without resources the map stays empty, yet an empty container is still built and
                // submitted further down.
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml = resources.getXml(2132148230)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // For <entry><key>a</key><value>1</value></entry> the events set tagName to
                    // key, store a from its text, clear tagName at </key>, store 1 under value,
                    // and at </entry> put a→1 into defaults.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                // An entry lacking either a key or a value text is dropped with a
                                // warning instead of aborting the whole parse.
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Clearing both after each entry stops a key or value from
                                // carrying over and pairing with the next entry's partner.
                                key = null
                                value = null
                            }
                            // Any end tag clears tagName, so text between </key> and <value> is
                            // ignored rather than attributed to the key.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            // Text inside a tag other than key or value, such as an <entry>
                            // holding text directly, only logs a warning and stores nothing.
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // A JSONException while building the container yields null and skips the defaults
            // entirely; the settings below are still applied.
            val container: N7.e_2? = try {
                val containerBuilder = N7.e_2.c()
                containerBuilder.b = JSONObject(defaults)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                null
            }
            // The defaults task is started but not awaited; Af.a_2(12) runs as its success
            // continuation on f7.i_2.INSTANCE, and any failure stays inside the discarded task.
            if (container != null) {
                remoteConfig.f.d(container).onSuccessTask(f7.i_2.INSTANCE, Af.a_2(12))
            }

            val applySettings = M7.a_2(0, remoteConfig, settings)
            // Tasks.call runs the callable on remoteConfig.c and returns at once, so the caller
            // may get remoteConfig before settings or defaults take effect.
            Tasks.call(remoteConfig.c, applySettings)

            return remoteConfig
        }

        @JvmStatic
        fun getIoDispatcher(): u_2 {
            val dispatcher = Za.d_2.c
            u0_2.w(dispatcher)
            return dispatcher
        }

        @JvmStatic
        fun getDefaultDispatcher(): u_2 {
            val dispatcher = m_2.a.f
            u0_2.w(dispatcher)
            return dispatcher
        }

        @JvmStatic
        fun createMoshi(adapters: K_2): F_2 {
            // Factories are inserted into builder.a at position builder.b, which advances after
            // each insert, so adapters' factories stay contiguous and in iteration order.
            val builder = o_2(2)
            // Any invalid adapter throws out of createMoshi, so either every adapter is registered
            // or no F_2 is returned.
            adapters.forEach { adapter ->
                if (adapter == null) {
                    throw IllegalArgumentException("adapter == null")
                }
                // Both lists are per adapter, so the conflict checks below compare methods only
                // within one adapter's class hierarchy.
                val fromJsons = mutableListOf<q8.d_2>()
                val toJsons = mutableListOf<q8.d_2>()
                // Collect the annotated conversion methods of the whole class hierarchy
                var type: Class<*> = adapter::class.java
                // For class C extending B the loop scans C, then B, and stops before Any, since
                // declaredMethods never includes inherited methods; subclass bindings are added
                // first.
                while (type != Any::class.java) {
                    type.declaredMethods.forEach { method ->
                        if (method.isAnnotationPresent(L_2::class.java)) {
                            // Lifting Java access checks lets non-public annotated methods be
                            // accepted along with public ones.
                            method.isAccessible = true
                            val returnType = method.genericReturnType
                            val parameterTypes = method.genericParameterTypes
                            val parameterAnnotations = method.parameterAnnotations

                            val binding: q8.d_2 = when {
                                // Writer form: two or more parameters, the first exactly y_2, void
                                // return; for void toJson(y_2 w, Foo v, r_2<Bar> d) index 2 is
                                // checked as a delegate and b_2 gets Foo, size 3 and delegate
                                // start 2.
                                parameterTypes.size >= 2 && parameterTypes[0] == y_2::class.java && returnType == Void.TYPE -> {
                                    for (i in 2 until parameterTypes.size) {
                                        val type = parameterTypes[i]

                                        if (type !is ParameterizedType || type.rawType != r_2::class.java) {
                                            throw IllegalArgumentException(
                                                "Unexpected signature for $method.\n" +
                                                        "@ToJson method signatures may have one of the following structures:\n" +
                                                        "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n" +
                                                        "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                                        "    <any access modifier> R toJson(T value) throws <any>;\n"
                                            )
                                        }
                                    }

                                    val annotations = r8.e_2.e(parameterAnnotations[1])

                                    b_2(
                                        parameterTypes[1],
                                        annotations,
                                        adapter,
                                        method,
                                        parameterTypes.size,
                                        2,
                                        true,
                                        0
                                    )
                                }
                                // Value form: exactly one parameter and a non-void return, e.g.
                                // String toJson(Foo); a one-parameter method never matches the
                                // writer form, which needs two.
                                parameterTypes.size == 1 && returnType != Void.TYPE -> {
                                    val annotations = r8.e_2.e(method.annotations)
                                    val parameterAnnotation = r8.e_2.e(parameterAnnotations[0])

                                    q8.c_2(
                                        parameterTypes[0],
                                        parameterAnnotation,
                                        adapter,
                                        method,
                                        parameterTypes.size,
                                        parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" },
                                        parameterTypes,
                                        returnType,
                                        parameterAnnotation,
                                        annotations,
                                        0
                                    )
                                }
                                else -> {
                                    // Anything else fails, for example void toJson(Foo) or a
                                    // two-parameter method whose first parameter is not y_2.
                                    throw IllegalArgumentException(
                                        "Unexpected signature for $method.\n" +
                                                "@ToJson method signatures may have one of the following structures:\n" +
                                                "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n" +
                                                "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                                "    <any access modifier> R toJson(T value) throws <any>;\n"
                                    )
                                }
                            }

                            // A non-null result from q8.e_2.b against the bindings collected so
                            // far aborts with both methods' d in the message; otherwise the
                            // binding is kept.
                            val conflict: q8.d_2? = q8.e_2.b(toJsons, binding.a, binding.b)
                            require(conflict == null) {
                                "Conflicting @ToJson methods:\n    ${conflict?.d}\n    ${binding.d}"
                            }

                            toJsons += binding
                        }

                        // This check is independent of the one above, so a method carrying both
                        // annotations is bound in both lists.
                        if (method.isAnnotationPresent(q8.n_2::class.java)) {
                            method.isAccessible = true
                            val returnType = method.genericReturnType
                            val annotations = r8.e_2.e(method.annotations)
                            val parameterTypes = method.genericParameterTypes
                            val parameterAnnotations = method.parameterAnnotations

                            val binding: q8.d_2 = when {
                                // Reader form: first parameter exactly q8.u_2, non-void return; R
                                // fromJson(u_2 r) has one parameter yet lands here, because this
                                // branch is tested before the value form.
                                parameterTypes.size >= 1 && parameterTypes[0] == q8.u_2::class.java && returnType != Void.TYPE -> {
                                    for (i in 1 until parameterTypes.size) {
                                        val type = parameterTypes[i]

                                        if (type !is ParameterizedType || type.rawType != r_2::class.java) {
                                            throw IllegalArgumentException(
                                                "Unexpected signature for $method.\n" +
                                                        "@FromJson method signatures may have one of the following structures:\n" +
                                                        "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n" +
                                                        "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                                        "    <any access modifier> R fromJson(T value) throws <any>;\n"
                                            )
                                        }
                                    }

                                    // Here the handled type is the return type with the method's
                                    // own annotations, and delegates start at index 1.
                                    b_2(
                                        returnType,
                                        annotations,
                                        adapter,
                                        method,
                                        parameterTypes.size,
                                        1,
                                        true,
                                        1
                                    )
                                }
                                // Value form: any other single parameter with a non-void return,
                                // e.g. Foo fromJson(String), again using the return type as the
                                // handled type.
                                parameterTypes.size == 1 && returnType != Void.TYPE -> {
                                    val parameterAnnotation = r8.e_2.e(parameterAnnotations[0])

                                    q8.c_2(
                                        returnType,
                                        annotations,
                                        adapter,
                                        method,
                                        parameterTypes.size,
                                        parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" },
                                        parameterTypes,
                                        returnType,
                                        parameterAnnotation,
                                        annotations,
                                        1
                                    )
                                }
                                else -> {
                                    throw IllegalArgumentException(
                                        "Unexpected signature for $method.\n" +
                                                "@FromJson method signatures may have one of the following structures:\n" +
                                                "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n" +
                                                "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                                                "    <any access modifier> R fromJson(T value) throws <any>;\n"
                                    )
                                }
                            }

                            val conflict: q8.d_2? = q8.e_2.b(fromJsons, binding.a, binding.b)
                            require(conflict == null) {
                                "Conflicting @FromJson methods:\n    ${conflict?.d}\n    ${binding.d}"
                            }

                            fromJsons += binding
                        }
                    }

                    type = type.superclass
                }

                // An adapter whose hierarchy has no annotated methods is rejected rather than
                // registered as an empty factory.
                require(fromJsons.isNotEmpty() || toJsons.isNotEmpty()) {
                    "Expected at least one @ToJson or @FromJson method on ${adapter::class.java.name}"
                }

                val factory = q8.e_2(toJsons, fromJsons)

                builder.a.add(builder.b++, factory)
            }

            val moshi = F_2(builder)

            return moshi
        }

        @JvmStatic
        fun createRetrofit(
            okHttpClient: x_2,
            moshiConverterFactory: Gb.a_2,
            apiResultAdapterFactory: Fb.i_2
        ): T_2 {
            val converterFactories = ArrayList<Any?>()
            val callAdapterFactories = ArrayList<Any?>()

            val urlBuilder = q_2()
            urlBuilder.d(null, "https://api.backend.example/")
            val baseUrl = urlBuilder.a()
            val pathSegments = baseUrl.f
            // Rejects the base url unless it passes the trailing-slash check named in the message,
            // so the literal above must keep its final slash.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            // A null client throws NullPointerException with the message client == null before any
            // factory is added.
            Objects.requireNonNull(okHttpClient, "client == null")

            // The caller-supplied factories are placed ahead of the platform defaults in both
            // lists.
            callAdapterFactories.add(apiResultAdapterFactory)
            converterFactories.add(moshiConverterFactory)

            // Platform defaults are appended after the configured factories
            val callbackExecutor = Fb.K_2.a
            val platform = Fb.K_2.c
            val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
            allCallAdapterFactories.addAll(platform.a(callbackExecutor))
            val defaultConverterFactories = platform.b()
            // Capacity is exact: one slot for Fb.b_2(0), then the caller's converter, then the
            // platform defaults, in that order.
            val allConverterFactories = ArrayList<Any?>(converterFactories.size + 1 + defaultConverterFactories.size)
            allConverterFactories.add(Fb.b_2(0))
            allConverterFactories.addAll(converterFactories)
            allConverterFactories.addAll(defaultConverterFactories)

            return T_2(
                okHttpClient,
                baseUrl,
                Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories),
                callbackExecutor
            )
        }
    }
}
