package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect describing an in-place call of a lambda argument.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface CallsInPlace : Effect
