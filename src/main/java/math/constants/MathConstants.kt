/*
 * Double-precision constants: ln 2, machine epsilon, its square and fourth roots, and their
 * reciprocals as bounds.
 */
package math.constants

object MathConstants {
    @JvmField
    val LN2 = Math.log(2.0)
    @JvmField
    val epsilon = Math.ulp(1.0)
    @JvmField
    val taylor_2_bound = Math.sqrt(epsilon)
    @JvmField
    val taylor_n_bound = Math.sqrt(taylor_2_bound)
    @JvmField
    val upper_taylor_2_bound = 1/taylor_2_bound
    @JvmField
    val upper_taylor_n_bound = 1/taylor_n_bound
}
