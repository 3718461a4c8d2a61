package com.alriria.craftsmanclub

import android.os.Looper
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.networking.RestApiCallImpl
import com.alriria.craftsmanclub.repository.LoginRepository
import com.alriria.craftsmanclub.ui.login.LoginActivity
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Paths

/**
 * Starts the stand-in backend on a free loopback port and stores it as the app's environment
 * before the app builds its component.
 */
class StandInBackend : ExternalResource() {
    lateinit var server: StandInServer
    val url get() = "http://localhost:${server.port()}/"

    override fun before() {
        server = StandInServer(Paths.get("stubs/server/data")).start(0)
        val app = RuntimeEnvironment.getApplication()
        AppPreferenceImpl(app).updateEnv(url, app.getString(R.string.DEV_ENV_AWS_KEY), url + "scratch-off?")
    }

    override fun after() = server.stop()

    /** Signs in through the app's own data source, which stores the session as the app does. */
    fun signIn(email: String = "demo@example.com", password: String = "Password1") {
        check(LoginDataSource(api(), AppPreferenceImpl(RuntimeEnvironment.getApplication())).login(email, password).data != null)
    }

    /** The app's API client, pointed here. */
    fun api() = RestApiCallImpl(AWSAPICall(RuntimeEnvironment.getApplication().getString(R.string.DEV_ENV_AWS_KEY), url, HashMap()))

    /** The login screen re-selects its environment from the resources; point it back here. */
    fun repoint(activity: LoginActivity) = LoginRepository(activity.appPreferences, LoginDataSource(activity.restApiCall, activity.appPreferences))
        .updateEnvironment(AWSAPICall(activity.getString(R.string.DEV_ENV_AWS_KEY), url, activity.awsGlobalHeaders), url + "scratch-off?")
}

/** Runs the main looper until the condition holds, while background requests go on. */
fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        Thread.sleep(20)
    }
}
