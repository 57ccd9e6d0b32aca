/*
 * action is the number sent as the "action" field of HttpCore.reportAdAction.
 */
package com.yb.adx.constant

/**
 * Ad events reported to the strategy server.
 */
enum class AdActionEnum(val action: Int) {
    SHOW(1),
    CLICK(2),
    REWARD(3),
    CLOSE(4),
}
