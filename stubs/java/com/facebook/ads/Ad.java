package com.facebook.ads;

/** Stand-in for Audience Network (not served here): an ad. */
public interface Ad {
    String getPlacementId();

    void destroy();
}
