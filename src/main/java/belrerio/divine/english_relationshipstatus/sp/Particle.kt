package belrerio.divine.english_relationshipstatus.sp

/** One dot of the splash animation: its centre and radius, as ParticleView lays them out. */
class Particle(var x: Float = 0f, var y: Float = 0f, var radius: Float = 0f)
