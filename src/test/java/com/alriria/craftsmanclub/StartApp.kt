package com.alriria.craftsmanclub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.nio.file.Paths

/**
 * The start command (README): starts the stand-in backend on the port of the app's DEV
 * environment, launches the MAIN/LAUNCHER activity, follows the activities it starts, prints each
 * screen and saves a screenshot of the last one to target/start/. With -Dstart.signIn=true the demo
 * account is signed in first, as the app does after a sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        val server = StandInServer(Paths.get("stubs/server/data")).start(Uri.parse(app.getString(R.string.DEV_ENV_URL)).port)
        try {
            if (System.getProperty("start.signIn") == "true") {
                val backend = StandInBackend()
                backend.server = server
                backend.signIn()
                AppPreferenceImpl(app).setInvitationCodeActivated(true)
            }
            var intent: Intent? = Intent(app, SplashscreenActivity::class.java)
            var activity: Activity? = null
            while (intent != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
                println("Screen: " + activity.javaClass.simpleName)
                val started = activity
                runCatching { waitUntil(3) { shadowOf(started).peekNextStartedActivity() != null } }
                intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
            }
            val view = activity!!.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start/${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.path}")
        } finally {
            server.stop()
        }
    }
}
