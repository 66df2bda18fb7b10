/*
 * Visits each key/value entry of Android sparse arrays by position, in ascending key order. Each
 * loop records size() first and throws ConcurrentModificationException when the count changes.
 */
package collection.ext

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

// arrays

inline fun <E> SparseArray<E>.forEachSparseArray(action: (key: Int, value: E) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        // The check runs before each action, so a size change made by the final action is not
        // reported, and replacing an existing key's value is never caught.
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}

inline fun SparseBooleanArray.forEachSparseBooleanArray(action: (key: Int, value: Boolean) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}

inline fun SparseIntArray.forEachSparseIntArray(action: (key: Int, value: Int) -> Unit) {
    val size = size()
    for (index in 0 until size) {
        if (size != size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}
