package com.SynoNix.Draw.Deer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
