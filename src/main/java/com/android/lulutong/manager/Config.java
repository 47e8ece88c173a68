package com.android.lulutong.manager;

/**
 * Server addresses. Both come from the "lulutong.server" setting (a system property), which
 * defaults to the backend stand-in on this machine.
 */
public class Config {
    public static final String SERVER_HOST = System.getProperty("lulutong.server", "http://localhost:8080");
    public static final String SERVER_HOST_v2 = SERVER_HOST;
}
