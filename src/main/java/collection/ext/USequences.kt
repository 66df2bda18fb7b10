/*
 * Each function sums an unsigned sequence in a single pass. UByte and UShort elements are widened
 * to UInt before adding, so their totals are UInt. Every sum starts at zero and wraps on overflow.
 */
package collection.ext

/**
 * 对序列的元素求和。
 *
 * 返回序列中所有元素的总和。
 */
@SinceKotlin("1.5")
public fun Sequence<UByte>.sumOfUByte(): UInt {
    // UInt.MIN_VALUE is zero, so an empty sequence returns 0u.
    var sum: UInt = UInt.MIN_VALUE
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

/**
 * 对序列的元素求和。
 *
 * 返回序列中所有元素的总和。
 */
@SinceKotlin("1.5")
public fun Sequence<UInt>.sumOfUInt(): UInt {
    var sum: UInt = UInt.MIN_VALUE
    for (element in this) {
        // Addition wraps without an exception, so UInt.MAX_VALUE plus 2u gives 1u.
        sum += element
    }
    return sum
}

/**
 * 对序列的元素求和。
 *
 * 返回序列中所有元素的总和。
 */
@SinceKotlin("1.5")
public fun Sequence<ULong>.sumOfULong(): ULong {
    var sum: ULong = ULong.MIN_VALUE
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * 对序列的元素求和。
 *
 * 返回序列中所有元素的总和。
 */
@SinceKotlin("1.5")
public fun Sequence<UShort>.sumOfUShort(): UInt {
    var sum: UInt = UInt.MIN_VALUE
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}
