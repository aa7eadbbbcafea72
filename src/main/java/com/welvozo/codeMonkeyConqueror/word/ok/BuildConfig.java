package com.welvozo.codeMonkeyConqueror.word.ok;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
