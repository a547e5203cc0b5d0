/*
 * Linearly interpolates a Particle's x, y and radius between start and end values for an animator,
 * building a new Particle for each frame.
 */
package belrerio.divine.english_relationshipstatus.sp

import android.animation.TypeEvaluator

class LineEvaluator : TypeEvaluator<Particle> {

    override fun evaluate(fraction: Float, startValue: Particle, endValue: Particle): Particle {
        val newParticle = Particle()
        // For example, fraction 0.25 from x 0 to x 8 gives x 2.
        newParticle.x = startValue.x + (endValue.x - startValue.x) * fraction;
        newParticle.y = startValue.y + (endValue.y - startValue.y) * fraction;
        newParticle.radius = startValue.radius + (endValue.radius - startValue.radius) * fraction
        return newParticle
    }
}
