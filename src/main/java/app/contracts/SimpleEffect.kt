package app.contracts

/**
 * **Experimental**: see [ExperimentalContracts].
 *
 * An effect that holds by itself (Returns, ReturnsNotNull).
 */
@ExperimentalContracts
@yc.b_2
public interface SimpleEffect : Effect
