package app.contracts

/**
 * Marks declarations of the contracts API that are **still experimental**.
 * An opt-in is required before using those declarations.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class ExperimentalContracts
