/*
 * Loops over Kotlin arrays by index, forward or reversed, with or without the index, and values()
 * helpers that return a Sequence built over an Android sparse array.
 */
package collection.ext

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray

// arrays

inline fun <T> Array<T>.forEach(f: (T) -> Unit) {
    for (i in indices) f(get(i))
}

inline fun <T> Array<T>.forEachReversed(f: (T) -> Unit) {
    // The reversed range runs from lastIndex down to 0, so an empty array never calls f.
    for (i in indices.reversed()) f(get(i))
}

inline fun <T> Array<T>.forEachIndexedReversed(f: (Int,T) -> Unit) {
    for (i in indices.reversed()) f(i, get(i))
}

inline fun <T> Array<T>.forEachIndexed(f: (Int, T) -> Unit) {
    for (i in indices) f(i, get(i))
}

inline fun <T> SparseArray<T>.values(): Sequence<T> = SparseArrayValueSequence(this)

inline fun SparseBooleanArray.values(): Sequence<Boolean> = SparseBooleanArrayValueSequence(this)

inline fun SparseIntArray.values(): Sequence<Int> = SparseIntArrayValueSequence(this)
