/*
 * Replacement for the networking library the app was written against (no registry here serves
 * it): only the members the app calls, doing the work with OkHttp.
 */
package com.androidnetworking.error;

/** Why a request gave no JSON array: a failed connection, an HTTP error or another reply. */
public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
