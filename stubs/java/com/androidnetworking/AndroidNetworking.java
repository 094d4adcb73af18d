/*
 * Replacement for the networking library the app was written against (no registry here serves
 * it): only the members the app calls, doing the work with OkHttp.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /** A form-encoded POST to url. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
