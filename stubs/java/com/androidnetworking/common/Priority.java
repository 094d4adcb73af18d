/*
 * Replacement for the networking library the app was written against (no registry here serves
 * it): only the members the app calls, doing the work with OkHttp.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
