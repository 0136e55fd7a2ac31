package com.facebook.ads;

/** Stand-in for Audience Network (not served here): a banner size. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
