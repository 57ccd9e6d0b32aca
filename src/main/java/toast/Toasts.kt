/*
 * A toast helper callable from any thread.
 */
package toast

import android.os.Looper
import android.widget.Toast
import app.AppContext
import com.misano.library.utils.HandlerUtil

object Toasts {
    /** Shows the text with the application context, on the main thread whichever thread calls. */
    @JvmStatic
    @JvmOverloads
    fun show(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        val show = { Toast.makeText(AppContext.get(), text, duration).show() }
        // Off the main thread, the toast is posted to the main handler, because Toast needs a
        // looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) show() else HandlerUtil.getMainHandler().post(show)
    }
}
