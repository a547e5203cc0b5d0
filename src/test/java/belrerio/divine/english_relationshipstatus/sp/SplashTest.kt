/*
 * Tests the launch path and the particle blend. The launcher opens the splash, whose finished
 * animation starts MainActivity and finishes the splash. The evaluator is expected to blend
 * linearly without changing either input.
 */
package belrerio.divine.english_relationshipstatus.sp

import belrerio.divine.english_relationshipstatus.MainActivity
import belrerio.divine.english_relationshipstatus.startFromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherEntryIsTheSplashThatOpensTheListWhenItsAnimationEnds() {
        val splash = startFromLauncher()
        assertTrue(splash is TestActivity)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun lineEvaluatorInterpolatesAndLeavesBothEndsAlone() {
        val start = Particle(10f, 40f, 2f)
        val end = Particle(30f, 0f, 6f)
        val p = LineEvaluator().evaluate(0.25f, start, end)
        // At fraction 0.25: x is 10 + 0.25 × 20 = 15, y is 40 − 0.25 × 40 = 30, and radius is 2 +
        // 0.25 × 4 = 3.
        assertEquals(listOf(15f, 30f, 3f), listOf(p.x, p.y, p.radius))
        assertEquals(listOf(10f, 40f, 2f, 30f, 0f, 6f), listOf(start.x, start.y, start.radius, end.x, end.y, end.radius))
    }
}
