/*
 * Builds and prepares folders for app files. getFileDirPath prefers the app-specific external
 * directory while storage is mounted and falls back to filesDir plus dirName. The temp-image
 * helpers build names under AppDirectory.path() followed by "AppCache". Each helper creates its
 * directory if missing and then drops a .nomedia file in it, so media scanning skips its files.
 */
package com.prinotro.cgdzz.util

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import storage.AppDirectory

object SdCardUtil {
    private const val TAG = "SdCardUtil"
    /**
     * 在指定路径创建.nomedia文件
     * @param path 文件夹路径
     */
    fun createNoMedia(path: String) {
        //创建.nomedia文件，确保media扫描不扫描该目录下的文件
        val nomediaPath = "$path/.nomedia"
        val nomediaFile = File(nomediaPath)
        if (!nomediaFile.exists()) {
            try {
                // This only succeeds when the folder already exists, which is why callers run
                // mkdirs first. Any exception is printed and ignored.
                nomediaFile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取文件存取目录(绝对路径)不带分隔符
     * @param context 上下文
     * @param dirName 文件夹名字
     * @return 文件存放路径
     */
    fun getFileDirPath(context: Context, dirName: String): String {
        // 优先存放到外部存储器
        var directoryPath = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            //外部存储可用
            val fileDir = context.getExternalFilesDir(dirName)
            if (fileDir != null) {
                //获取到外部存储目下的私有目录
                directoryPath = fileDir.absolutePath
            } else {
                //外部存储无法获取, 按内部存储获取路径
                val internalFileDir = context.filesDir
                directoryPath = internalFileDir.absolutePath + File.separator + dirName
            }
        } else {
            //外部存储不可用
            val internalFileDir = context.filesDir
            directoryPath = internalFileDir.absolutePath + File.separator + dirName
        }
        if (directoryPath.endsWith(File.separator)) {
            directoryPath += File.separator
        }
        Log.d(
            TAG,
            "getFileDirPath()>>>,Environment.getExternalStorageState()=" + Environment.getExternalStorageState() + ", directoryPath=" + directoryPath
        )
        //if this directory does not already exist, then we create it
        val file = File(directoryPath)
        if (!file.exists()) {
            file.mkdirs()
        }

        //创建.nomedia文件，确保media扫描不扫描该目录下的文件
        createNoMedia(directoryPath)
        return directoryPath
    }

    fun getTempImgNameByIndex(index: Long = 0): String {
        val name = "temp_$index"
        val filePath =
            AppDirectory.path() + "AppCache"
        val file = File(filePath) //Will create directory if not exists
        if (!file.exists()) {
            file.mkdirs()
        }
        createNoMedia(filePath)
        // For example, index 3 gives the path "<cache folder>/temp_3.jpg".
        return filePath + File.separator + name + ".jpg"
    }

    fun getTempImgNameByIndex(
        fileName: String,
        fileExtensionName: String = ".jpg"
    ): String {
        val filePath =
            AppDirectory.path() + "AppCache"
        val file = File(filePath) //Will create directory if not exists
        if (!file.exists()) {
            file.mkdirs()
        }
        createNoMedia(filePath)
        // The extension is appended as given, so it must carry its own dot, as in "abc" + ".png".
        return filePath + File.separator + fileName + fileExtensionName
    }
}
