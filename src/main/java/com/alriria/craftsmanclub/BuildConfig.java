package com.alriria.craftsmanclub;

public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
