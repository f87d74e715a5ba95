package com.solsatra;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
