package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect describing that the function returns.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface Returns : SimpleEffect
