package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect that takes place only under a condition.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ConditionalEffect : Effect
