/*
 * Tests the detail screen reached from row 3 of the list. Zoomlist is built from the very intent
 * the row tap started, so the tests also cover that hand-off. Each image button is clicked, and
 * the intent it starts, or the clipboard and toast it leaves, is compared with that row's line.
 * The last test checks the banner's container and the ad events logged under the AudienceNetwork
 * tag.
 */
package belrerio.divine.english_relationshipstatus

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZoomlistTest {
    // Row 3 starts with a space, which has to reach Zoomlist unchanged.
    private val listScreen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val line = listScreen.statuses[3]
    /**
     * tapRow idles the list screen's looper before clicking so the row view exists. The intent it
     * returns becomes Zoomlist's starting intent.
     */
    private val controller = Robolectric.buildActivity(Zoomlist::class.java, tapRow(listScreen, 3)).setup()
    private val activity = controller.get()

    private fun tap(id: Int): Intent {
        activity.findViewById<View>(id)!!.performClick()
        // nextStartedActivity removes the intent it returns from the queue, so each tap should be
        // followed by exactly one read.
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertChooserSends(id: Int, app: String) {
        val chooser = tap(id)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and only that inner intent
        // carries the target package and text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // A set package limits the send to one app, whereas image4 below leaves the package null.
        assertEquals(app, send.`package`)
        assertEquals(line, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun showsTheLine() {
        assertEquals(line, activity.findViewById<TextView>(R.id.textView)!!.text.toString())
    }

    @Test
    fun image1SharesToHike() = assertChooserSends(R.id.image1, "com.bsb.hike")

    @Test
    fun image2SharesToWhatsApp() = assertChooserSends(R.id.image2, "com.whatsapp")

    @Test
    fun image3CopiesTheLine() {
        activity.findViewById<View>(R.id.image3)!!.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("value", clip.description.label)
        assertEquals(line, clip.getItemAt(0).text)
        assertEquals("Text copy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun image4SharesAnywhere() {
        val send = tap(R.id.image4)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertNull(send.`package`)
        assertEquals(line, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bannerSitsInItsContainerAndInterstitialIsShownOnceLoaded() {
        val container = activity.findViewById<RelativeLayout>(R.id.adViewContainer)!!
        assertTrue(container.getChildAt(0) is AdView)

        // One second passes the 500 ms delayed loads. Tearing down afterwards makes the destroy
        // lines the last ones logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.pause().stop().destroy()
        assertTrue(ShadowLog.getLogsForTag("AudienceNetwork").map { it.msg }.containsAll(listOf(
            "banner FB_BANNER_PLACEMENT_ID loaded", "interstitial FB_INTERSTITIAL_PLACEMENT_ID loaded",
            "interstitial FB_INTERSTITIAL_PLACEMENT_ID shown", "banner FB_BANNER_PLACEMENT_ID destroyed",
            "interstitial FB_INTERSTITIAL_PLACEMENT_ID destroyed")))
    }
}
