package com.jalberel.mobila_android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import java.nio.file.Files
import java.time.Duration

/**
 * Runs the app as its host would: the stand-in server behind the app's server setting, Firebase's init
 * provider created, and the launcher activity from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        server = ApiServer.start(0)
        System.setProperty(BuildConfig.SERVER_PROPERTY, server.baseUrl())
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${BuildConfig.APPLICATION_ID}.firebaseinitprovider")
        PreferenceUtils.cacheReset()
    }

    @After
    fun stopHost() {
        server.stop()
        System.clearProperty(BuildConfig.SERVER_PROPERTY)
        FirebaseApp.clearInstancesForTest()
        // Firebase Messaging keeps its topic store, made on the first application, for the next ones.
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
        Glide.tearDown()
    }

    /** Restarts the stand-in server on a copy of its data that lacks the file [missing]. */
    fun serveWithout(missing: String) {
        server.stop()
        val dir = Files.createTempDirectory("server-data")
        Files.list(ApiServer.DEFAULT_DATA_DIR).filter { it.fileName.toString() != missing }
            .forEach { Files.copy(it, dir.resolve(it.fileName)) }
        server = ApiServer.start(0, dir)
        System.setProperty(BuildConfig.SERVER_PROPERTY, server.baseUrl())
    }

    /** Runs the main looper in 50 ms steps, letting background work finish, until [check] gives a value. */
    fun <T> runUntil(millis: Long = 10000, check: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    fun idle(millis: Long = 500) = runUntil<Unit>(millis) { null }

    fun nextStarted(): Intent? = runUntil { shadowOf(app).nextStartedActivity }

    /** Taps the view [id] of this activity and lets what it starts run. */
    fun Activity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle(1000)
    }

    /** Launches the app's launcher activity with [extras] and returns it once set up. */
    fun launch(extras: Intent.() -> Unit = {}): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, launch).setup().get()
    }

    /** Launches the app and follows the splash to the main screen. */
    fun launchMain(extras: Intent.() -> Unit = {}): MainActivity {
        launch(extras)
        val started = nextStarted() ?: error("the splash did not open the main screen")
        return Robolectric.buildActivity(MainActivity::class.java, started).setup().get().also { idle() }
    }
}

/** The request a page makes for [url], as a web view hands it to its client. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** A page of [from] asks for the camera and the microphone; [granted] is what it got, empty if denied. */
class CameraRequest(private val from: String) : PermissionRequest() {
    var granted: List<String>? = null
    override fun getOrigin(): Uri = Uri.parse(from)
    override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
    override fun grant(resources: Array<String>) { granted = resources.toList() }
    override fun deny() { granted = emptyList() }
}
