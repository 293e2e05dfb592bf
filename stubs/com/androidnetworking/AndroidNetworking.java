/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry reachable
 * here serves. Written from the app's calls only: initialize(Context), then get(url) ... getAsJSONObject.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    // The real library sets up its HTTP client here; this stand-in opens a connection per request.
    public static void initialize(Context context) {
    }

    /**
     * The library returns a GetRequestBuilder here.
     */
    public static ANRequest get(String url) {
        return new ANRequest(url);
    }
}
