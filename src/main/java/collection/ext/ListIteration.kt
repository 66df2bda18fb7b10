/*
 * The same index loops for Lists, reading with get(i), plus conversions that copy first and second
 * between Kotlin and Android pairs.
 */
package collection.ext

// lists

inline fun <T> List<T>.forEach(f: (T) -> Unit) {
    // indices is taken once, so shrinking the list inside f makes a later get(i) throw.
    for (i in indices) f(get(i))
}

inline fun <T> List<T>.forEachReversed(f: (T) -> Unit) {
    for (i in indices.reversed()) f(get(i))
}

inline fun <T> List<T>.forEachIndexedReversed(f: (Int,T) -> Unit) {
    for (i in indices.reversed()) f(i, get(i))
}

inline fun <T> List<T>.forEachIndexed(f: (Int, T) -> Unit) {
    for (i in indices) f(i, get(i))
}


// pairs

inline fun <F, S> Pair<F, S>.toAndroidPair(): android.util.Pair<F, S>
        = android.util.Pair(first, second)

inline fun <F, S> android.util.Pair<F, S>.toKotlinPair(): Pair<F, S>
        = first to second
