/*
 * Exercises image picking, upload, clipboard sharing and the invite QR dialog against Robolectric
 * shadows and the local StubServer. Results are checked as the calls the game receives, which
 * arrive later and so are polled for with waitFor.
 */
package com.prinotro.cgdzz

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.prinotro.cgdzz.dialog.TreasureInviteDialog
import com.prinotro.cgdzz.util.ShareUtil
import com.yb.adx.Adx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class MediaAndSharingTest {
    /**
     * Writes a 40×30 PNG to a temp file; the name argument is the temp file's suffix, so ".png"
     * gives a real extension.
     */
    private fun imageFile(name: String) = File.createTempFile("img", name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun openGallerySendsThePickedImage() {
        Game.ready()
        val game = Game.gameActivity()
        GameUtil.openGallery()
        val pick = shadowOf(game).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The image is sent back as a JPEG data URL even though a PNG file was picked, as the
        // asserted prefix shows.
        shadowOf(game).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(imageFile(".png"))))
        assertTrue(Game.waitFor("UploadImage")!!.startsWith("window.callGame('UploadImage', {'base64Data':'data:image/jpeg;base64,"))
        // A picked image that cannot be opened sends nothing and leaves the game running.
        val sent = Game.received.size
        GameUtil.openGallery()
        val again = shadowOf(game).nextStartedActivityForResult.intent
        shadowOf(game).receiveResult(again, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/nonexistent/gone.png"))))
        assertEquals(sent, Game.received.size)
        assertFalse(game.isFinishing)
    }

    @Test
    fun uploadSendsFilesAndFieldsAndReportsARefusal() {
        Game.ready()
        val file = imageFile(".png")
        val url = "http://127.0.0.1:${StubServer.PORT}"
        // Paths, names and extra fields go in as JSON strings; the success call carries the file
        // name and the userId field back verbatim.
        GameUtil.uploadImagesWithOkHttp("[\"${file.path}\"]", "[\"a.png\"]", "file", "$url/upload", "{\"userId\":\"7\"}")
        assertEquals("window.callGame('UploadImageSuccess', {\"code\":0,\"data\":{\"files\":[\"a.png\"],\"fields\":{\"userId\":\"7\"}}});",
            Game.waitFor("UploadImageSuccess"))
        GameUtil.uploadImagesWithOkHttp("[\"${file.path}\"]", "[\"a.png\"]", "file", "$url/nowhere", "")
        // An unknown path answers 404, and the failure call starts with that status as a quoted
        // string.
        assertTrue(Game.waitFor("UploadImageFailed")!!.startsWith("window.callGame('UploadImageFailed', \"404 "))
    }

    @Test
    fun shareUtilCopiesAndSaves() {
        val activity = Game.ready()
        // The true flag adds a confirmation toast, read below once the looper has run.
        ShareUtil.copyToClipboard("text to copy", true)
        Adx.runUntil()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("text to copy", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        ShareUtil.saveImageToAlbum(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
        assertEquals("window.callGame('SaveImageToAlbumSuccess');", Game.waitFor("SaveImageToAlbumSuccess"))
    }

    @Test
    fun treasureInviteShowsTheQrOfTheInviteUrlAndShares() {
        val activity = Game.ready()
        TreasureInviteDialog.showTreasureInviteDialog("https://invite.example/t?from=game", "U 1")
        // The dialog is built on the main looper, so 100 ms of looper time run before the instance
        // is read.
        Adx.runUntil(100)
        val dialog = TreasureInviteDialog.getInstance()
        assertTrue(dialog.isShowing)
        val qr = (dialog.findViewById<android.widget.ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap
        // The QR side scales 72 units of a 375-unit-wide layout to the screen: at 1080 px wide
        // that is 1080×72/375 = 207.36, rounded to 207.
        assertEquals((activity.resources.displayMetrics.widthPixels * 72f / 375f).roundToInt(), qr.width)

        TreasureInviteDialog.copyToClipboard()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The user id is appended as inviteUserId and URL-encoded, so its space becomes %20.
        assertEquals("https://invite.example/t?from=game&inviteUserId=U%201", clipboard.primaryClip!!.getItemAt(0).text)

        TreasureInviteDialog.shareToWx()
        // The share intent is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        val share = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.tencent.mm", share.`package`)
        assertTrue(share.getByteArrayExtra("wx.imageData")!!.isNotEmpty())

        TreasureInviteDialog.saveImageToAlbum()
        assertEquals("window.callGame('SaveImageToAlbumSuccess');", Game.waitFor("SaveImageToAlbumSuccess"))
        TreasureInviteDialog.close()
        assertFalse(dialog.isShowing)
        // close dismisses the dialog and clears the static instance, so getInstance then returns
        // null.
        assertNull(TreasureInviteDialog.getInstance())
    }
}
