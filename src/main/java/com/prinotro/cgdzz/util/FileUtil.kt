/*
 * Helpers for reading a file's extension from a path or URI string and its size in bytes.
 */
package com.prinotro.cgdzz.util

import android.net.Uri
import java.io.File
import java.io.FileInputStream

object FileUtil {
    /**
     * 获取图片文件的扩展名
     */
    fun getImageFileExtensionName(filePath: String): String {
        // Images without a readable extension fall back to ".jpg".
        return getFileExtensionName(filePath, ".jpg")
    }

    /**
     * 获取文件的扩展名
     */
    fun getFileExtensionName(filePath: String, default: String): String {
        if (filePath.isEmpty()) {
            return default
        }
        val uri = Uri.parse(filePath)
        val path = uri.path
        var extensions = default
        if (path.isNullOrEmpty()) {
            return extensions
        }
        //对于URI来说以最后一个.来分割
        val index = path.lastIndexOf(".")
        if (index >= 0 && index < path.length) {
            extensions = path.substring(index)
        }
        return extensions
    }


    /**
     * 获取文件大小
     */
    fun getFileSize(file: File): Int {
        var fis: FileInputStream? = null
        if (file.exists()) {
            try {
                fis = FileInputStream(file)
                // The size comes from available() on a fresh stream. A missing file or any
                // exception gives 0.
                val size = fis.available()
                fis.close()
                return size
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }
}
