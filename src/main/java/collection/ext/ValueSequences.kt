/*
 * Adapts Android's three sparse array types to Kotlin Sequence, so their values can be chained
 * with sequence operators; the keys are dropped.
 */
package collection.ext

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray

// The arrays' values in key order, read when iterated.

class SparseArrayValueSequence<T>(array: SparseArray<T>) :
    Sequence<T> by Sequence({ (0 until array.size()).asSequence().map(array::valueAt).iterator() })

/**
 * Booleans and ints come back boxed, since Sequence is generic.
 */
class SparseBooleanArrayValueSequence(array: SparseBooleanArray) :
    Sequence<Boolean> by Sequence({ (0 until array.size()).asSequence().map(array::valueAt).iterator() })

class SparseIntArrayValueSequence(array: SparseIntArray) :
    Sequence<Int> by Sequence({ (0 until array.size()).asSequence().map(array::valueAt).iterator() })
