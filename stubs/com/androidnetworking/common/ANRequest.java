/*
 * Stand-in for Fast Android Networking's GET request (see com.androidnetworking.AndroidNetworking).
 * The GET runs on a background thread; the listener is called on the main thread. A failed connection,
 * an HTTP error or a body that is not a JSON object calls onError.
 * The setting mz.host (a system property, e.g. http://127.0.0.1:8080) replaces each URL's scheme and host.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ANRequest {
    private final String url;

    public ANRequest(String url) {
        String host = System.getProperty("mz.host");
        this.url = host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /**
     * The tag is ignored in this stub, unlike the library, which keeps it so that requests can be
     * cancelled by tag.
     */
    public ANRequest setTag(Object tag) {
        return this;
    }

    /**
     * The priority is ignored in this stub, unlike the library, which uses it to schedule
     * requests.
     */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new ANError("HTTP " + code + " from " + url);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                JSONObject response = new JSONObject(body.toString(StandardCharsets.UTF_8));
                main.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                main.post(() -> listener.onError(error));
            }
        }).start();
    }
}
