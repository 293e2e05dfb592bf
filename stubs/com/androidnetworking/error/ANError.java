/* Stand-in for Fast Android Networking's request error (see com.androidnetworking.AndroidNetworking). */
package com.androidnetworking.error;

/**
 * The library's error also carries an error code, body and detail.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
