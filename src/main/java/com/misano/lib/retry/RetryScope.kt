package com.misano.lib.retry

/** Handed to each attempt a retry runs; attempt counts from 1. */
class RetryScope(val attempt: Int)
