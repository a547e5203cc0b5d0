/*
 * Tests the list screen under Robolectric, with a freshly set-up MainActivity per test. It checks
 * four things: the statuses lines appear in order, a tapped row starts Zoomlist with that row's
 * line, Back brings up the rate prompt whose buttons open the store page or finish the activity,
 * and the AdMob log records loads, the show and the banner's lifecycle calls.
 */
package belrerio.divine.english_relationshipstatus

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val list = activity.findViewById<ListView>(R.id.left_drawer)!!

    /**
     * Only messages under the AdMob tag are read, so assertions compare the exact texts logged
     * there.
     */
    private fun adLog() = ShadowLog.getLogsForTag("AdMob").map { it.msg }

    @Test
    fun listShowsEveryLineInOrderInCustomlistRows() {
        assertEquals(activity.statuses.size, list.adapter.count)
        activity.statuses.forEachIndexed { row, line ->
            val view = list.adapter.getView(row, null, list)
            assertEquals(line, view.findViewById<TextView>(R.id.textView1)!!.text.toString())
        }
    }

    @Test
    fun tappedRowOpensZoomlistWithItsText() {
        val started = tapRow(activity, 3)
        assertEquals(Zoomlist::class.java.name, started.component!!.className)
        assertEquals(activity.statuses[3], started.getStringExtra("local"))
    }

    @Test
    fun backShowsRatePromptWhoseButtonsRateAndExit() {
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets anything the button click posted run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=belrerio.divine.english_relationshipstatus"), rate.data)
        // Rate must leave the activity running, so the second Back below can still raise the
        // prompt.
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun interstitialIsShownOnlyOnceLoadedAndBannerFollowsTheScreen() {
        assertFalse(activity.mInterstitialAd.isLoaded())
        assertFalse(adLog().any { it.endsWith("shown") })

        // One second exceeds the 500 ms load delay, so both delayed loads complete before the
        // activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.pause().stop().destroy()
        val unit = activity.getString(R.string.interstitial_full_screen)
        // containsAll ignores order and extra entries, so this proves each event happened but not
        // their sequence.
        assertTrue(adLog().containsAll(listOf("banner loaded", "interstitial $unit loaded", "interstitial $unit shown",
            "banner resumed", "banner paused", "banner destroyed")))
    }
}
