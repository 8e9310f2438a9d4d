package app.navigation

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Registers [activity] with the package manager before a compose rule launches it (the app's
 * manifest does not name it); put it outside the compose rule.
 */
fun registerComposeActivity(activity: Class<out Activity> = ComponentActivity::class.java): TestRule = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, activity))
            base.evaluate()
        }
    }
}
