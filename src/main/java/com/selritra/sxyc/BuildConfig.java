package com.selritra.sxyc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
