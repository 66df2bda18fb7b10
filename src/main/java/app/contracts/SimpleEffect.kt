package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect that holds by itself (Returns, ReturnsNotNull).
 */
@ExperimentalContracts
@ContractsDsl
public interface SimpleEffect : Effect
