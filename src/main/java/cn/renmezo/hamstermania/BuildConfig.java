package cn.renmezo.hamstermania;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
