/*
 * Converts installed-package records to AppInfo holding the label and the package name.
 */
package com.yb.red.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.yb.red.bean.AppInfo

/**
 * APP 名取自系统显示的名称
 */
fun ApplicationInfo.toAppInfo(context: Context): AppInfo =
    AppInfo(loadLabel(context.packageManager).toString(), packageName)

/**
 * Without applicationInfo, the package name fills both fields.
 */
fun PackageInfo.toAppInfo(context: Context): AppInfo =
    applicationInfo?.toAppInfo(context) ?: AppInfo(packageName, packageName)
