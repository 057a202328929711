package jp.co.callalin.magi2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
