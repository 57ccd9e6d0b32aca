package collection

import android.util.SparseArray

/** The value stored under key, or null when there is none. */
fun <E> SparseArray<E>.getOrNull(key: Int): E? = get(key)
