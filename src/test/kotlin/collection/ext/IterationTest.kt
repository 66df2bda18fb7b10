/*
 * Checks the collection.ext helpers: reversed forEach over arrays and lists, forEach over the
 * SparseArray family with its modification check, the values views of those arrays, and sums of
 * unsigned sequences.
 */
package collection.ext

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IterationTest {

    @Test fun reversedHelpersVisitLastToFirstWithOriginalIndices() {
        val seen = mutableListOf<String>()
        arrayOf("a", "b", "c").forEachIndexedReversed { i, s -> seen += "$i$s" }
        listOf("x", "y").forEachReversed { seen += it }
        emptyArray<String>().forEachReversed { seen += it }
        // Indices stay those of the original array, and an empty array calls the action zero
        // times.
        assertEquals(listOf("2c", "1b", "0a", "y", "x"), seen)
    }

    @Test fun sparseForEachThrowsOnChangeBeforeTheLastStep() {
        val array = SparseArray<String>().apply { put(1, "a"); put(2, "b") }
        assertThrows(ConcurrentModificationException::class.java) {
            // Putting a new key during the first of two steps throws at the check before the next
            // step.
            array.forEachSparseArray { key, _ -> if (key == 1) array.put(3, "c") }
        }
        // A change made during the final action goes unreported.
        val ints = SparseIntArray().apply { put(1, 10) }
        ints.forEachSparseIntArray { _, _ -> ints.put(2, 20) }
        // With one entry the put happens in the last action, so no check follows it and key 2
        // stays in the array.
        assertEquals(2, ints.size())
    }

    @Test fun valuesFollowKeyOrderAndReadTheArrayWhenIterated() {
        val array = SparseArray<String>().apply { put(5, "five"); put(1, "one") }
        val values = array.values()
        array.put(3, "three")
        // values reads the array when it is iterated, so key 3, put after values() was called, is
        // still seen, and values come in ascending key order 1, 3, 5.
        assertEquals(listOf("one", "three", "five"), values.toList())
        val flags = SparseBooleanArray().apply { put(2, false); put(0, true) }
        // SparseBooleanArray and SparseIntArray values also follow key order: keys 0 then 2, and 4
        // then 9.
        assertEquals(listOf(true, false), flags.values().toList())
        val ints = SparseIntArray().apply { put(9, 90); put(4, 40) }
        assertEquals(listOf(40, 90), ints.values().toList())
    }

    @Test fun unsignedSumsWidenAndWrap() {
        // 200 + 100 = 300 is beyond the UByte range, so the sum is widened to UInt.
        assertEquals(300u, sequenceOf<UByte>(200u, 100u).sumOfUByte())
        // UInt.MAX_VALUE + 2 wraps around to 1.
        assertEquals(1u, sequenceOf(UInt.MAX_VALUE, 2u).sumOfUInt())
        assertEquals(0u, emptySequence<UInt>().sumOfUInt())
    }
}
