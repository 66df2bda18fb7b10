package app.time

import kotlin.annotation.AnnotationTarget

/**
 * Marks declarations that are **experimental** in time measurement API.
 *
 * An opt-in is required before using those declarations.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
/**
 * The opt-in marker is set to ERROR, so any use without an explicit opt-in fails to compile
 * instead of only warning.
 */
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class ExperimentalTime
