/*
 * Static bridge between native code and the Cocos game script. Each call into the game goes
 * through callGame, which runs on the game thread and evaluates window.callGame with a method name
 * and an optional argument that must already be valid script text. The call is dropped if the game
 * is not yet initialised. Other helpers act on the main AppActivity (toast, city picker, launching
 * apps, exit) or on GameActivity (gallery, restart). They report results back through callGame:
 * city selections, an invite code found on the clipboard, and upload success or failure.
 */
package com.prinotro.cgdzz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.misano.library.utils.ActivityStack;

import citypicker.CityPicker;
import citypicker.OnCitySelectListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtil {
    /**
     * restartGame clears this and NativeAdDialog.close sets it just before starting the game
     * activity.
     */
    public static boolean openGameActivity;
    /**
     * callGame checks this on the game thread, so events sent before init are dropped, not queued.
     */
    private static boolean _isGameInited;
    private static boolean _isGameFinished;

    public static boolean isGameInited() {
        return _isGameInited;
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public static void setGameInited(Boolean inited) {
        _isGameInited = inited;
    }

    public static boolean isGameFinished() {
        return _isGameFinished;
    }

    public static void gameInited() {
        _isGameInited = true;
    }

    public static boolean hasPermanentMenuKey() {
        return AppActivity.getInstance().isHasPermanentMenuKey();
    }

    public static boolean isGameActivityCreated() {
        return GameActivity.getInstance() != null;
    }

    public static void restartGame() {
        openGameActivity = false;
        GameActivity.doFinish();
    }

    /**
     * Sends the app task to the background when the package name is null or empty, or when no
     * launch intent exists for it.
     */
    public static void jumpToApp(String appName, String appPackageName) {
        AppActivity mainActivity = AppActivity.getInstance();
        if (appPackageName != null && !appPackageName.isEmpty()) {
            PackageManager packageManager = mainActivity.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(appPackageName);
            Log.d("mine", String.format("要打开的App名为【%s】，包名为【%s】，intent存在？%s", appName, appPackageName, intent != null));
            if (intent != null) {
                mainActivity.startActivity(intent);
            } else {
                mainActivity.moveTaskToBack(true);
            }
        } else {
            mainActivity.moveTaskToBack(true);
        }
    }

    /**
     * Marks the game finished, then closes the game activity, the activity stack and the main
     * activity, and finally kills the process. Nothing after killProcess runs.
     */
    public static void exitGame() {
        _isGameFinished = true;
        GameActivity.doFinish();
        ActivityStack.getInstance().finishAllActivity();
        AppActivity.getInstance().doFinish();
        android.os.Process.killProcess(android.os.Process.myPid());// 直接杀死主进程
    }

    /**
     * Posted to the UI thread so that callers on the game thread can show a toast.
     */
    public static void showToast(String msg) {
        AppActivity mainActivity = AppActivity.getInstance();
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void hideSplash() {
        AppActivity.hideSplash();
    }

    /**
     * The picker is built on the UI thread. The selection returns as OnCitySelectForPart or
     * OnCitySelectForRegion, depending on which listener overload the picker invokes.
     */
    public static void showCityPickerView() {
        AppActivity appActivity = AppActivity.getInstance();
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CityPicker cityPicker = new CityPicker(appActivity);
                cityPicker.setOnCitySelectListener(new OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String area) {
                        Log.d("mine", "省: " + province + " 市: " + city + " 区: " + area);
                        GameUtil.callGame("OnCitySelectForPart", String.format("{prov:%s, city:%s, area:%s}", JSONObject.quote(province), JSONObject.quote(city), JSONObject.quote(area)));
                    }

                    @Override
                    public void onCitySelect(String region) {
                        GameUtil.callGame("OnCitySelectForRegion", String.format("{region:%s}", JSONObject.quote(region)));
                    }
                });
                cityPicker.show();
            }
        });
    }

    public static void checkClipboard() {
        // The clipboard is read on the calling thread; only the scan below is posted to the main
        // looper.
        ClipboardManager clipboard = (ClipboardManager) AppActivity.getInstance().getSystemService(AppActivity.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();

        if (clip != null && clip.getItemCount() > 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 最多检查剪贴板前三个条目
                    int itemCount = clip.getItemCount();
                    // Only the first three items are scanned; blank items are skipped.
                    int cnt = Math.min(itemCount, 3);
                    for(int i=0; i<cnt; i++) {
                        ClipData.Item item = clip.getItemAt(i);
                        if(item.getText() == null || item.getText().toString().trim().isEmpty()) continue ;
                        // 输出剪贴板内容
                        Log.d("mine", "剪切板内容：" + item.getText());
                        String copyText = item.getText().toString().trim();
                        String prefix = "#invite-register|";
                        String suffix = "|#";
                        // For "#invite-register|ABC123|#" the prefix length is 17 and the first
                        // "|#" is at 23, so the code is substring(17, 23) = "ABC123". An empty
                        // code ("#invite-register||#") finds "|#" at 17, fails the > check and is
                        // skipped. A code containing "|#" is cut at that point.
                        if(copyText.startsWith(prefix) && copyText.endsWith(suffix)) {
                            int suffixIndex = copyText.indexOf(suffix);
                            if(suffixIndex > prefix.length()) {
                                String inviteCode = copyText.substring(prefix.length(), suffixIndex);
                                GameUtil.callGame("BindInviteOwner", String.format("{inviteCode:%s, clipboardContent:%s}", JSONObject.quote(inviteCode), JSONObject.quote(copyText)));
                                // Stops at the first valid code, so one check sends at most one
                                // BindInviteOwner event.
                                return ;
                            }
                        }
                    }
                }
            });
        }
    }

    public static void test() {
    }

    //上传图片
    public static void uploadImagesWithOkHttp(String filePathsJson, String fileNameJson, String fieldName, String uploadUrl, String postData) {
        // Any parse failure is caught below and nothing is uploaded or reported. This includes a
        // names array shorter than the paths array, since names are read by the paths count.
        try {
            // Convert JSON strings to Java arrays
            JSONArray filePathsArray = new JSONArray(filePathsJson);
            JSONArray fileNameArray = new JSONArray(fileNameJson);
            String[] filePathsArr = new String[filePathsArray.length()];
            String[] fileNameArr = new String[fileNameArray.length()];
            for (int i = 0; i < filePathsArray.length(); i++) {
                filePathsArr[i] = filePathsArray.getString(i);
                fileNameArr[i] = fileNameArray.getString(i);
            }

            // Define the OkHttpCallback
            OkHttpUploader.OkHttpCallback callback = new OkHttpUploader.OkHttpCallback() {
                @Override
                public void onSuccess(String responseData) {
                    android.util.Log.d("mine", "上传成功: " + responseData);
                    GameUtil.callGame("UploadImageSuccess", toJsValue(responseData));
                }
                @Override
                public void onFailure(String errorMessage) {
                    android.util.Log.d("mine", "上传失败: " + errorMessage);
                    GameUtil.callGame("UploadImageFailed", toJsValue(errorMessage));
                }
            };
            // The upload outcome arrives later through the callback as UploadImageSuccess or
            // UploadImageFailed.
            OkHttpUploader.getInstance().uploadFiles(filePathsArr, fileNameArr, fieldName, uploadUrl, postData, callback);
        } catch (Exception e) {

        }
    }

    /**
     * Makes a script literal from a response. null becomes null. "{\"a\":1}" is re-serialised as
     * an object. "ok" becomes "\"ok\"". Text such as "{bad" that fails to parse is quoted whole,
     * using the untrimmed original.
     */
    private static String toJsValue(String data) {
        if (data == null) return "null";
        String text = data.trim();
        try {
            if (text.startsWith("{")) return new JSONObject(text).toString();
            if (text.startsWith("[")) return new JSONArray(text).toString();
        } catch (JSONException ignored) {
        }
        return JSONObject.quote(data);
    }

    public static void callGame(String method) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                android.util.Log.d("mine", "调用游戏方法: " + method + " 是否已经初始化: " + isGameInited());
                // The init check runs when the task executes on the game thread, not when callGame
                // is called.
                if(!isGameInited()) return ;
                CocosJavascriptJavaBridge.evalString(String.format("window.callGame('%s');", method));
            }
        });
    }

    public static void callGame(String method, String param) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                if(!isGameInited()) return ;
                // param is inserted verbatim as script text, so callers pass already-quoted values
                // such as JSONObject.quote or toJsValue output.
                CocosJavascriptJavaBridge.evalString(String.format("window.callGame('%s', %s);", method, param));
            }
        });
    }

    /**
     * Requires a live GameActivity; with none, getInstance returns null and this call throws.
     */
    public static void openGallery() {
        GameActivity.getInstance().openImagePicker();

    }
}
