package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * Base type of the contract effects.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface Effect
