package com.evrelio.collectfruit;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
