package com.dallerel.zmxxl.tr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
