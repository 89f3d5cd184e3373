/*
 * Stands in for the cast SDK's copy of Glide 3 (com.hpplay.glide), which no registry serves; only
 * what the app's image loader (unnamed.ImageLoader, GlideBuilder) calls.
 */
package com.hpplay.glide.load;

/**
 * The bitmap config decoders ask for: ARGB_8888, or RGB_565 where the image has no alpha.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_RGB_565;
}
