package com.yb.red.bean

/**
 * 已安装的 APP
 */
data class AppInfo(val appName: String, val packageName: String)
