/*
 * Both builder methods ignore their argument here, whereas the library records the test device and
 * keywords in the request that build() returns.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, which is an ad service and is not rebuilt here. The
 * builder takes the test device and keywords and carries nothing further.
 */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
