@file:JvmName("DebuggableKt")

package com.yb.red.constant

/**
 * 调试开关：为 true 时输出日志并弹出调试 Toast，由接入方设置
 */
var debuggable: Boolean = false
