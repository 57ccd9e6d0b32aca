/*
 * Loads, shrinks, saves and composes bitmaps. File paths are decoded either whole or with a sample
 * size and then JPEG-shrunk by compressImageBySize, and compressByBitmap runs the same quality
 * loop inside a coroutine. Drawables are written as PNG bytes to temp paths from SdCardUtil. QR
 * bitmaps made by createQrCodeBitmap can be drawn onto another image by insertQrCode. The object
 * keeps no state between calls; SCALE is unused here.
 */
package com.prinotro.cgdzz.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.core.graphics.drawable.toBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.misano.lib.ktx.text.toMD5
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ImageUtil {
    private const val SCALE = 0.3f
    private const val DEFAULT_COMPRESS_SIZE = 300
    fun compressRatioByPath(
        path: String, width: Float,
        height: Float
    ): Bitmap? {
        val opts = BitmapFactory.Options() // 是用来配置如何解析Bitmap
        // The first decode returns no pixels but fills outWidth and outHeight, which pick the
        // sample size before the real decode.
        opts.inJustDecodeBounds = true // 表示只测量Bitmap的大小而不返回实际Bitmap

        BitmapFactory.decodeFile(path, opts)
        opts.inJustDecodeBounds = false

        val w = opts.outWidth
        val h = opts.outHeight
        var newOpt = 1
        // Only the longer side is checked against its bound. For example, 2000x1000 with width 480
        // gives 2000/480 = 4.16, so inSampleSize is 4. A square image is checked against width.
        if (w >= h && w > width) {
            newOpt = (w / width).toInt()
        } else if (w < h && h > height) {
            newOpt = (h / height).toInt()
        }
        opts.inSampleSize = newOpt //  设置缩放倍率。
        if (newOpt <= 0) {
            newOpt = 1
            opts.inSampleSize = newOpt
        }
        // If the file cannot be decoded, decodeFile returns null and the !! throws, so callers get
        // an exception rather than null.
        var bitmap = BitmapFactory.decodeFile(path, opts)
        bitmap = compressImageBySize(bitmap!!)
        return bitmap
    }


    /**
     * @param bitmap
     * @param maxSize kb为单位
     * @return
     */
    fun compressImageBySize(bitmap: Bitmap, maxSize: Int = DEFAULT_COMPRESS_SIZE): Bitmap? {
        val baos = ByteArrayOutputStream()
        var options = 100
        var isBm: ByteArrayInputStream? = null
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            while (baos.toByteArray().size / 1024 > maxSize) {
                //  如果当前压缩出来的数据大小大于maxSize KB循环。
                baos.reset() //  如果不重置的话，出现的现象就是前面的压缩没有被覆盖掉，打包出问题。
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                options -= 10
            }
            val bytes: ByteArray = baos.toByteArray()
            isBm = ByteArrayInputStream(bytes)
            return BitmapFactory.decodeStream(isBm, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            isBm?.close()
            baos.close()
        }
        return null
    }



    fun compressByBitmap(lifecycleScope: CoroutineScope, bitmap: Bitmap, maxSize: Int = DEFAULT_COMPRESS_SIZE, onStart:()->Unit, onSuccess: (Bitmap) -> Unit){
        // onStart runs on the caller's thread before launch. The work then runs on the scope's own
        // dispatcher, because launch is given no other context.
        onStart()
        lifecycleScope.launch {
            val baos = ByteArrayOutputStream()
            var options = 100
            var isBm: ByteArrayInputStream? = null
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                while (baos.toByteArray().size / 1024 > maxSize) {
                    //  如果当前压缩出来的数据大小大于maxSize KB循环。
                    baos.reset() //  如果不重置的话，出现的现象就是前面的压缩没有被覆盖掉，打包出问题。
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                    options -= 10
                }
                val bytes: ByteArray = baos.toByteArray()
                isBm = ByteArrayInputStream(bytes)
                // This shadows the parameter. onSuccess is called only when decoding gives a
                // bitmap, and nothing is called on failure.
                val bitmap: Bitmap? = BitmapFactory.decodeStream(isBm, null, null)
                bitmap?.let { onSuccess.invoke(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isBm?.close()
                baos.close()
            }
        }
    }


    /**
     * 等比例缩放
     *
     * @param path
     * @return
     */
    fun compressByPath(path: String): Bitmap? {
        val file = File(path)
        // Files whose byte size divided by 1024 is under 300 are read at full resolution. Larger
        // ones are sampled toward 480x800 and then shrunk by quality.
        val length = FileUtil.getFileSize(file) / 1024

        return if (length < DEFAULT_COMPRESS_SIZE) {//当大小小于300KB，直接读取
            getImgByPath(path)
        } else {
            compressRatioByPath(path, 480f, 800f)
        }
    }

    fun savePicture(drawable: Drawable, picUrl: String, block: (Bitmap) -> Unit) {
        val urlMd5 = picUrl.toMD5()
        val imageFileExtensionName = FileUtil.getImageFileExtensionName(picUrl)
        val tempImgNameByIndex = SdCardUtil.getTempImgNameByIndex(urlMd5, imageFileExtensionName)
        // Drawables that are not opaque keep their alpha in ARGB_8888. Opaque ones use RGB_565 at
        // 2 bytes per pixel.
        val format = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val convertedBitmap = drawable.toBitmap(config = format)
        var bos: ByteArrayOutputStream? = null
        var fos: FileOutputStream? = null
        var bufferedOut: BufferedOutputStream? = null
        try {
            bos = ByteArrayOutputStream()
            // The bytes are always PNG at quality 100, whatever extension the target path was
            // given.
            convertedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            var byteArray = bos.toByteArray()
            fos = FileOutputStream(File(tempImgNameByIndex))
            bufferedOut = BufferedOutputStream(fos)
            bufferedOut.write(byteArray)
            bufferedOut.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bos?.close()
            fos?.close()
            bufferedOut?.close()
        }
        // The callback gets the converted bitmap even when writing the file failed, since it runs
        // after the try block.
        block.invoke(convertedBitmap)
    }


    /**
     * 生成二维码
     */
    fun createQrCodeBitmap(content: String, size: Int = 200): Bitmap {
        //配置参数
        val hints = Hashtable<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        //容错级别
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        //设置空白边距的宽度
        hints[EncodeHintType.MARGIN] = 0
        //生成二维码
        val qrCodeWriter = QRCodeWriter()
        // Error correction H lets the code still scan with part of it covered.
        val encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                if (encode[x, y]) {
                    // Pixels are stored row-major, so with size 200 the cell at x=5, y=2 goes to
                    // index 2*200+5 = 405.
                    pixels[y * size + x] = Color.BLACK
                } else {
                    pixels[y * size + x] = Color.WHITE
                }
            }
        }
        //生成二维码图片的格式，使用ARGB_8888
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        return bitmap
    }

    /**
     * 把二维码添加到位图上
     *
     * @param src     位图源
     * @param qrcode  二维码
     * @param gravity 放置的位置
     * { Gravity.LEFT, Gravity.RIGHT, Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL,
     * Gravity.CENTER_VERTICAL, Gravity.CENTER }<br></br>{ Gravity.TOP, Gravity.BOTTOM,
     * Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL, Gravity.CENTER }<br></br>{ Gravity.LEFT,
     * Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL, Gravity.CENTER }<br></br>{ Gravity.LEFT,
     * Gravity.TOP }<br></br> { Gravity.LEFT, Gravity.BOTTOM }<br></br> { Gravity.RIGHT,
     * Gravity.TOP }<br></br> { Gravity.RIGHT, Gravity.BOTTOM } ...
     * @param x_offset
     * @param y_offset
     */
    fun insertQrCode(
        src: Bitmap,
        qrcode: Bitmap,
        gravity: Int = Gravity.START or Gravity.TOP,
        x_offset: Int,
        y_offset: Int
    ): Bitmap {
        val src_width = src.width
        val src_height = src.height
        val qrcode_width = qrcode.width
        val qrcode_height = qrcode.height
        // For a zero-sized input the same src object comes back, not a copy.
        if (src_width == 0 || src_height == 0 || qrcode_width == 0 || qrcode_height == 0) {
            return src
        }
        // image size
        val result = Bitmap.createBitmap(src_width, src_height, Bitmap.Config.ARGB_8888)
        // For gravities that match no branch, the raw offsets are used as the top-left position.
        var x_new = x_offset
        var y_new = y_offset
        when (gravity) {
            Gravity.START or Gravity.TOP -> {}
            Gravity.START or Gravity.CENTER_VERTICAL -> y_new = (src_height - qrcode_height) / 2
            // Bottom and END cases measure the offset inward from the far edge. For example, a
            // 1000x800 src with a 200x200 code at END or BOTTOM with offsets 20 and 30 gives x =
            // 1000-200-20 = 780 and y = 800-200-30 = 570.
            Gravity.START or Gravity.BOTTOM -> y_new = src_height - qrcode_height - y_new
            Gravity.END or Gravity.TOP -> x_new = src_width - qrcode_width - x_new
            Gravity.END or Gravity.CENTER_VERTICAL -> {
                x_new = src_width - qrcode_width - x_new
                y_new = (src_height - qrcode_height) / 2
            }

            Gravity.END or Gravity.BOTTOM -> {
                x_new = src_width - qrcode_width - x_new
                y_new = src_height - qrcode_height - y_new
            }

            Gravity.TOP or Gravity.CENTER_HORIZONTAL -> x_new = (src_width - qrcode_width) / 2
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> {
                x_new = (src_width - qrcode_width) / 2
                y_new = src_height - qrcode_height - y_new
            }

            // Centred axes ignore their offset. When the code is larger than src the result is
            // negative, and the canvas clips the overhang.
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, Gravity.CENTER -> {
                x_new = (src_width - qrcode_width) / 2
                y_new = (src_height - qrcode_height) / 2
            }

            // Single-flag gravities also ignore both offsets and pin the other axis to 0, the
            // centre or the far edge.
            Gravity.CENTER_VERTICAL, Gravity.START -> {
                y_new = (src_height - qrcode_height) / 2
                x_new = 0
            }

            Gravity.CENTER_HORIZONTAL, Gravity.TOP -> {
                x_new = (src_width - qrcode_width) / 2
                y_new = 0
            }

            Gravity.BOTTOM -> {
                x_new = (src_width - qrcode_width) / 2
                y_new = src_height - qrcode_height
            }

            Gravity.END -> {
                x_new = src_width - qrcode_width
                y_new = (src_height - qrcode_height) / 2
            }
        }
        val canvas = Canvas(result)
        // src is drawn first so the QR code lands on top of it.
        canvas.drawBitmap(src, 0f, 0f, null)
        canvas.drawBitmap(qrcode, x_new.toFloat(), y_new.toFloat(), null)
        canvas.save()
        canvas.restore()
        return result
    }

    // 从文件读取Bitmap
    fun getImgByPath(path: String, inSampleSize: Int = 1): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream = FileInputStream(path)
            val options = BitmapFactory.Options()
            // RGB_565 drops alpha and halves memory against ARGB_8888. An inSampleSize of 2 halves
            // each side.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inSampleSize = inSampleSize
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    // 保存bitmap到指定文件
    fun saveBitmap(bitmap: Bitmap, filePath: String) {
        try {
            val file = File(filePath)
            if (file.exists()) {
                // An existing file is deleted. FileOutputStream then creates it again, so the old
                // content is always replaced.
                file.delete()
            } else {
                file.createNewFile() // 如果不存在就创建
            }
            val fos = FileOutputStream(file)
            // Always written as JPEG at quality 80, whatever extension filePath has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
