package com.melsarex.feixuechaowan;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.melsarex.feixuechaowan";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String OAK = "YOUR_APP_KEY";
    public static final String UTSVersion = "45323837414444";
    public static final int VERSION_CODE = 147;
    public static final String VERSION_NAME = "1.4.7";
}
