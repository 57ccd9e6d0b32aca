/*
 * Touch-passthrough activity for a native ad. The created instance is held statically so finishAd
 * can close it. A listener registered before launch is notified once the activity exists and is
 * then discarded.
 */
package com.prinotro.cgdzz;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.prinotro.cgdzz.databinding.ActivityNativeAdBinding;

public class NativeAdActivity extends AppCompatActivity {
    private static NativeAdActivity instance;
    private static OnNativeAdActivityCreatedListener listener;
    private ActivityNativeAdBinding binding;

    /**
     * Clears the static reference before finishing, so repeated calls do nothing.
     */
    public static void finishAd() {
        Activity instance = NativeAdActivity.instance;
        NativeAdActivity.instance = null;
        if(instance != null) {
            instance.finish();
        }
    }

    public static NativeAdActivity getInstance() { return instance; }

    public static void setOnNativeAdActivityCreatedListener(OnNativeAdActivityCreatedListener listener)  {
        NativeAdActivity.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        instance = this;
        if(listener != null) {
            listener.onNativeAdActivityCreated(this);
            // Cleared after one use, so a later activity does not notify the same listener; it
            // must be registered again before each launch.
            listener = null;
        }
    }

    public interface OnNativeAdActivityCreatedListener {
        void onNativeAdActivityCreated(NativeAdActivity nativeAdActivity);
    }
}
