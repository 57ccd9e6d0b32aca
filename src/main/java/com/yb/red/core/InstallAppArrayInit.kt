/*
 * Supplies an empty SparseArray mapping int ids to lists of AppInfo.
 */
package com.yb.red.core

import android.util.SparseArray

import com.yb.red.bean.AppInfo

internal object InstallAppArrayInit:()-> SparseArray<List<AppInfo>>{
    override fun invoke(): SparseArray<List<AppInfo>> {
        return SparseArray()
    }
}
