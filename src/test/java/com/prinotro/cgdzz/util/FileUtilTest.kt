/*
 * Checks two FileUtil helpers on plain paths and on files in a JUnit temporary folder, which is
 * deleted after each test.
 */
package com.prinotro.cgdzz.util

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun extensionKeepsItsDotIgnoresTheQueryAndFallsBack() {
        // The query after the name is dropped and the dot is kept; a path with no extension, or an
        // empty path, gives .jpg.
        assertEquals(".png", FileUtil.getImageFileExtensionName("https://cdn.example/img/b.png?v=1"))
        assertEquals(".jpg", FileUtil.getImageFileExtensionName("/sdcard/noext"))
        assertEquals(".jpg", FileUtil.getImageFileExtensionName(""))
    }

    @Test
    fun sizeOfAMissingFileIsZero() {
        val file = folder.newFile("a.bin").apply { writeBytes(ByteArray(42)) }
        assertEquals(42, FileUtil.getFileSize(file))
        assertEquals(0, FileUtil.getFileSize(folder.root.resolve("missing")))
    }
}
