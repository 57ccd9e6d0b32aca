package com.yb.red.constant

/**
 * 退出确认 Dialog 的选项
 */
enum class ExitConfirmOptionEnum {
    /** 继续任务 */
    CANCEL,

    /** 换一个任务 */
    CHANGE,

    /** 放弃并退出 */
    EXIT
}
