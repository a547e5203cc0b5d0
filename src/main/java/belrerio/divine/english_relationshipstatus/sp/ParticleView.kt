/*
 * Runs a splash animation in which COUNT dots move from random spots to evenly spaced points along
 * the horizontal midline, then notifies an optional listener. startAnim drives a 0-to-1
 * ValueAnimator. On each frame it rebuilds particles by passing the fraction and each matching
 * start/end pair to the evaluator, then invalidates. onDraw multiplies the stored values by the
 * current width and height. A listener set after the animation ends gets no callback.
 */
package belrerio.divine.english_relationshipstatus.sp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Splash view: particles fly from scattered points into a line across the middle of the view.
 * Positions and radii are fractions of the view's size, so the animation may start before the view
 * is laid out.
 */
class ParticleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface ParticleAnimListener {
        fun onAnimationEnd()
    }

    private val evaluator = LineEvaluator()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(233, 30, 99) }
    private val starts = List(COUNT) { Particle(Random.nextFloat(), Random.nextFloat(), 0.005f) }
    /**
     * Each end dot is centred in an equal slot. With COUNT 40, dot 0 sits at x 0.0125, dot 39 at
     * 0.9875, and every radius is 0.00625 of the width.
     */
    private val ends = List(COUNT) { Particle((it + 0.5f) / COUNT, 0.5f, 0.25f / COUNT) }
    private var particles = starts
    private var listener: ParticleAnimListener? = null

    fun setOnParticleAnimListener(listener: ParticleAnimListener) {
        this.listener = listener
    }

    fun startAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MILLIS
            addUpdateListener { animator ->
                particles = starts.indices.map { evaluator.evaluate(animator.animatedFraction, starts[it], ends[it]) }
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (p in particles) {
            // The radius scales by width alone, so dots stay circular whatever the view's aspect
            // ratio.
            canvas.drawCircle(p.x * width, p.y * height, p.radius * width, paint)
        }
    }

    companion object {
        const val DURATION_MILLIS = 2000L
        private const val COUNT = 40
    }
}
