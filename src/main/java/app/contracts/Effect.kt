package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * Base type of the contract effects.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@yc.b_2
public interface Effect
