package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect describing that the function returns a non-null value.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@yc.b_2
public interface ReturnsNotNull : SimpleEffect
