/*
 * The scope is created once and never cancelled here, so its jobs outlive any single activity or
 * screen.
 */
package com.yb.adx.constant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * The ad SDK's own scope, on the main thread; one failing job does not cancel the others.
 */
fun adScope(): CoroutineScope = scope
