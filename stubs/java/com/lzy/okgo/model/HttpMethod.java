/*
 * Stand-in for OkGo's com.lzy.okgo.model.HttpMethod (OkGo is served by no registry): only the
 * member the app calls. The app's OkHttpManager sends the request itself over OkHttp.
 */
package com.lzy.okgo.model;

public enum HttpMethod {
    POST
}
