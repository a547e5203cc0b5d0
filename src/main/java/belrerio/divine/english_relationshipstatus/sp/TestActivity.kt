/*
 * Shows the test layout and starts the particle animation in its ParticleView. Once that animation
 * ends, it opens MainActivity and closes itself.
 */
package belrerio.divine.english_relationshipstatus.sp

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import belrerio.divine.english_relationshipstatus.MainActivity
import belrerio.divine.english_relationshipstatus.R

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<ParticleView>(R.id.pv_github).startAnim();
        findViewById<ParticleView>(R.id.pv_github).setOnParticleAnimListener (object : ParticleView.ParticleAnimListener{
            override fun onAnimationEnd() {
                val i = Intent(this@TestActivity, MainActivity::class.java)
                startActivity(i)
                // Finishing this activity means pressing Back in MainActivity does not return to
                // the animation screen.
                finish()
            }

        })
    }
}
