package app.contracts

/**
 * Marks the effect interfaces of the contracts API (app.contracts).
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ContractsDsl
