package com.misano.lib.ktx.lazy

import android.util.SparseArray

/** An empty mutable list made on first use. */
fun <T> lazyList(): Lazy<MutableList<T>> = lazy { mutableListOf() }

/** An empty SparseArray made on first use. */
fun <T> lazySparseArray(): Lazy<SparseArray<T>> = lazy { SparseArray<T>() }
