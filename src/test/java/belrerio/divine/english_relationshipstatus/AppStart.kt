package belrerio.divine.english_relationshipstatus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import belrerio.divine.english_relationshipstatus.sp.ParticleView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the activity that an intent names, as the system would. */
fun launch(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/** Taps the app in the launcher and lets the splash animation run to its end; returns the splash. */
fun startFromLauncher(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ParticleView.DURATION_MILLIS))
    return splash
}

/** Taps a row of the list screen, once the list has been laid out; returns what the tap started. */
fun tapRow(screen: MainActivity, row: Int): Intent {
    val list = screen.findViewById<ListView>(R.id.left_drawer)!!
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    list.performItemClick(list.getChildAt(row), row, row.toLong())
    return shadowOf(screen).nextStartedActivity
}

/**
 * The app's start, which the README's start command runs (it is not part of the plain test run):
 * prints the screen in front after the splash and the rows that its list shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val screen = launch(shadowOf(startFromLauncher()).nextStartedActivity)
        println("Screen in front: ${screen.javaClass.simpleName}")
        val list = screen.findViewById<ListView>(R.id.left_drawer)!!
        for (row in 0 until list.adapter.count) println("  ${list.adapter.getItem(row)}")
    }
}
