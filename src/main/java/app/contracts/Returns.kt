package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect describing that the function returns.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@yc.b_2
public interface Returns : SimpleEffect
