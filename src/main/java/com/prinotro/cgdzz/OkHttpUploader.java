/*
 * Builds one multipart form from the parallel arrays of paths and names, plus optional JSON
 * fields. It posts the form asynchronously through a single shared OkHttpClient and reports the
 * body text or an error through OkHttpCallback.
 */
package com.prinotro.cgdzz;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files in one multipart POST. Each file is a part named fieldName, with its own file name;
 * postData, a JSON object, adds its fields as form fields. The callback runs on OkHttp's thread.
 */
public class OkHttpUploader {
    public interface OkHttpCallback {
        void onSuccess(String responseData);

        void onFailure(String errorMessage);
    }

    /**
     * Created lazily under the class lock by getInstance. All uploads share its client and so its
     * connection pool.
     */
    private static OkHttpUploader instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUploader getInstance() {
        if (instance == null) {
            instance = new OkHttpUploader();
        }
        return instance;
    }

    /**
     * fileNames must be at least as long as filePaths. A postData that is not a JSON object throws
     * JSONException before any request is sent.
     */
    public void uploadFiles(String[] filePaths, String[] fileNames, String fieldName, String url, String postData, OkHttpCallback callback) throws JSONException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < filePaths.length; i++) {
            // Guesses the MIME type from the file name's extension; for example, photo.png gives
            // image/png. An unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(fileNames[i]);
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            // The file is read when OkHttp sends the request, not at this point.
            body.addFormDataPart(fieldName, fileNames[i], RequestBody.create(new File(filePaths[i]), mediaType));
        }
        // A null or empty postData adds no form fields.
        if (postData != null && !postData.isEmpty()) {
            JSONObject fields = new JSONObject(postData);
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns non-string values into text; for example, 3 becomes "3".
                body.addFormDataPart(key, fields.getString(key));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The exception's message may be null.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read before the status check so that error bodies reach onFailure.
                // For example, a 500 with the body "oops" gives "500 oops".
                String text = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(response.code() + " " + text);
                }
            }
        });
    }
}
