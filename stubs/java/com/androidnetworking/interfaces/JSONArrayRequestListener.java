/*
 * Replacement for the networking library the app was written against (no registry here serves
 * it): only the members the app calls, doing the work with OkHttp.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

/** Told on the main thread. */
public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
