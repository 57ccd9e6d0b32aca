/*
 * Shorthand for LayoutInflater.from, giving the inflater bound to the given context.
 */
package com.misano.lib.ktx.widget

import android.content.Context
import android.view.LayoutInflater

fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
