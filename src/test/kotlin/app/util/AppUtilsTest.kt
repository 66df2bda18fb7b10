/*
 * Pins down how AppUtils.splitList slices a list and how formatGoldPrice renders a price string.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppUtilsTest {

    private val utils = AppUtils.instance

    @Test fun splitListSlicesWithARemainderAndKeepsAFittingList() {
        val items = (1..10).toList()
        assertEquals(listOf(3, 3, 3, 1), utils.splitList(items, 3).map { it.size })
        // Ten items in threes leave the single item 10 as the last slice.
        assertEquals(listOf(10), utils.splitList(items, 3).last())
        // A list no longer than the slice size comes back as the same instance, not a copy.
        assertSame(items, utils.splitList(items, 10).single())
        // A size of 0, or a null list, gives no slices.
        assertTrue(utils.splitList(items, 0).isEmpty())
        assertTrue(utils.splitList(null as List<Int>?, 3).isEmpty())
    }

    @Test fun formatGoldPriceDividesBy10000WithTwoDecimals() {
        assertEquals("12.35", utils.formatGoldPrice("123456"))
        // 123456 / 10000 = 12.3456 is shown as 12.35, and 5 as 0.00.
        assertEquals("0.00", utils.formatGoldPrice("5"))
    }
}
