package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect describing that the function returns a non-null value.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ReturnsNotNull : SimpleEffect
