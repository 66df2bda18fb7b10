package yc

/**
 * Marks the effect interfaces of the contracts API (app.contracts).
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class b_2
