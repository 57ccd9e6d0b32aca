/*
 * Hosts the game screen. It keeps the screen awake, makes its own window ignore touches, and
 * forwards back presses to the game script once GameUtil reports the game initialised. On creation
 * it starts a query for newly installed apps, and the first reported app goes to the game as an
 * AppInstall event. It also lets the game pick an image: openImagePicker launches the gallery, and
 * the result callback decodes the image, scales it, encodes it as a JPEG data URL and sends it as
 * UploadImage. A static reference to the latest created instance lets GameUtil reach this activity
 * and finish it.
 */
package com.prinotro.cgdzz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.prinotro.cgdzz.superRed.SuperRedQueryAdapter;
import com.yb.red.bean.AppInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class GameActivity extends AppCompatActivity {
    private ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Latest created instance. doFinish clears it, and onDestroy clears it only while it still
     * points to the destroyed activity, so a late destroy of an older activity does not drop a
     * newer one.
     */
    private static GameActivity instance;
    /**
     * Static flag that startQuery clears before each query; other code reads it through
     * isStopCheckAppCount and sets it through stopCheckAppCount.
     */
    private static boolean _stopCheckAppCount;

    public static boolean isStopCheckAppCount() {
        return _stopCheckAppCount;
    }

    public static void stopCheckAppCount() {
        _stopCheckAppCount = true;
    }

    public static void resetCheckAppCount() {
        _stopCheckAppCount = false;
    }

    /**
     * Clears the reference right after finishing, so a second call does nothing.
     */
    public static void doFinish() {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    public static GameActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Published before anything else so GameUtil.openGallery and isGameActivityCreated can
        // reach this activity.
        instance = this;
        Log.d("mine", "GameActivity创建了"  + instance.toString());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_NOT_TOUCHABLE lets touch events pass through this window to the window beneath it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );

        // 替代 onBackPressed()
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 在这里处理返回操作
                Log.d("mine", "处理返回操作: " + GameUtil.isGameInited());
                // The enabled callback consumes every back press, so the activity is never
                // finished by Back; before init the press is only logged.
                if(GameUtil.isGameInited()) {
                    GameUtil.callGame("OnBackPressed");
                }
            }
        });

        // The launcher must be registered during creation, before the activity starts;
        // openImagePicker only launches it.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            Uri imageUri = result.getData().getData();
                            String base64Image = convertImageToBase64(imageUri);
                            // An image that cannot be opened or decoded sends nothing.
                            if (base64Image != null) {
                                sendDataToJS(base64Image);
                            }
                        }
                    });
        startQuery();
    }

    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }

    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // Fits the longer side to maxSize and keeps the aspect ratio. For 3000x2000, ratio 1.5
        // gives 1024x682; for 2000x3000, ratio 0.667 gives 682x1024; a square falls into the else
        // branch as 1024x1024. Smaller images are scaled up.
        float ratio = (float) image.getWidth() / image.getHeight();
        int width = maxSize;
        int height = maxSize;

        if (ratio > 1) {
            height = (int) (width / ratio);
        } else {
            width = (int) (height * ratio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    private String convertImageToBase64(Uri imageUri) {
        // Any failure is caught and returns null, so the caller sends nothing. This includes an
        // unopenable URI, or a stream that does not decode, in which case decodeStream yields null
        // and the resize fails.
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            Bitmap resizedBitmap = getResizedBitmap(bitmap, 1024);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            // Base64.DEFAULT inserts line breaks, which sendDataToJS escapes before the data
            // reaches the script.
            return "data:image/jpeg;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void sendDataToJS(String base64Image) {
        // The payload is a single-quoted object literal. Single quotes and newlines are escaped so
        // the data stays one string literal when callGame evaluates it.
        GameUtil.callGame("UploadImage",
         String.format("{'base64Data':'%s'}",
                 base64Image.replace("'", "\\'").replace("\n", "\\n")
     ));
    }

    public void startQuery() {
        Log.d("mine", "开始检测应用安装");
        GameActivity.resetCheckAppCount();
        new SuperRedQueryAdapter().startQuery(this, new QueryCallback() {
            @Override
            public void onResult(List<AppInfo> appInfoList) {
                // Only the first reported app is passed to the game, even when the list holds
                // several.
                if (!appInfoList.isEmpty()) {
                    Log.d("mine", "发现新安装应用，新增应用：" + appInfoList);
                    // JSONObject.quote turns both names into escaped, double-quoted literals that
                    // the script can evaluate.
                    GameUtil.callGame("AppInstall", String.format("{appName: %s, packageName:%s}", JSONObject.quote(appInfoList.get(0).getAppName()), JSONObject.quote(appInfoList.get(0).getPackageName())));
                }
            }

            @Override
            public void onError(Exception e) {
                Log.d("mine", "查询应用出错：" + e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("mine", "GameActivity被销毁了"  + this);
        if(instance == this) { instance = null; }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
    /**
     * Results of the install query: onResult receives the reported apps and onError the failure.
     */
    public interface QueryCallback {
        void onResult(List<AppInfo> installedApps);
        void onError(Exception e);
    }
}
