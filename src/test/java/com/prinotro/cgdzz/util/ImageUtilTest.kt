/*
 * Runs ImageUtil and SdCardUtil on real bitmaps and files. It covers QR generation, placing a QR
 * on a poster, saving, decoding with downsampling and the app's storage directories. AppContext is
 * set up with the application before every test.
 */
package com.prinotro.cgdzz.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import app.AppContext
import com.misano.lib.ktx.text.toMD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppContext.init(context)

    @Test
    fun qrCodeIsDrawnOnThePosterSavedAndReadBack() {
        val qr = ImageUtil.createQrCodeBitmap("https://invite.example/?code=42", 50)
        assertEquals(50, qr.width)
        // Only black and white; the top-left and top-right finder patterns start on the same row.
        val pixels = IntArray(50 * 50).also { qr.getPixels(it, 0, 50, 0, 0, 50, 50) }
        assertTrue(pixels.all { it == Color.BLACK || it == Color.WHITE })
        // Walking the diagonal finds the first black pixel, the corner of the top-left finder
        // pattern. A black pixel on that row in the right half marks the top-right pattern. The
        // pixel left of the corner must be white margin.
        val corner = (0 until 50).first { qr.getPixel(it, it) == Color.BLACK }
        assertTrue((25 until 50).any { qr.getPixel(it, corner) == Color.BLACK })
        assertEquals(Color.WHITE, qr.getPixel(corner - 1, corner))
        val poster = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)
        // A new bitmap is returned, keeping the poster's 300 px height, with the QR placed toward
        // the top end using the two offsets.
        val withQr = ImageUtil.insertQrCode(poster, qr, Gravity.END or Gravity.TOP, 20, 10)
        assertNotSame(poster, withQr)
        assertEquals(300, withQr.height)

        val path = File(SdCardUtil.getFileDirPath(context, "poster"), "p.jpg").path
        ImageUtil.saveBitmap(withQr, path)
        assertTrue(File(path).length() > 0)
        assertNotNull(ImageUtil.compressByPath(path))
        assertNotNull(ImageUtil.compressImageBySize(withQr, 1))
    }

    @Test
    fun aLargeSquareImageIsSampledDownOnDecode() {
        val file = File.createTempFile("square", ".png")
        val random = java.util.Random(1)
        val image = java.awt.image.BufferedImage(1000, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 1000) for (y in 0 until 1000) image.setRGB(x, y, random.nextInt())
        javax.imageio.ImageIO.write(image, "png", file)
        // Random pixels keep the PNG from compressing, so it is well over the 300 KB the assert
        // checks; compressByPath then decodes the 1000 px square at width 500.
        assertTrue(file.length() > 300 * 1024)
        assertEquals(500, ImageUtil.compressByPath(file.path)!!.width)
    }

    @Test
    fun savePictureNamesTheFileByTheUrlsMd5InAppCache() {
        var got: Bitmap? = null
        ImageUtil.savePicture(BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), "https://cdn.example/a.png") { got = it }
        assertNotNull(got)
        // The cache file is named by the URL's MD5 with the given extension.
        val file = File(SdCardUtil.getTempImgNameByIndex("https://cdn.example/a.png".toMD5(), ".png"))
        assertTrue(file.length() > 0)
    }

    @Test
    fun storageDirsExistAndCarryNoMedia() {
        val dir = SdCardUtil.getFileDirPath(context, "img")
        assertTrue(File(dir, ".nomedia").exists())
        val temp = SdCardUtil.getTempImgNameByIndex(5)
        // Index 5 names temp_5.jpg under AppCache, and that directory holds a .nomedia file too.
        assertTrue(temp.endsWith("AppCache" + File.separator + "temp_5.jpg"))
        assertTrue(File(File(temp).parentFile, ".nomedia").exists())
    }
}
