// Stand-in for the ad SDK, not the SDK itself: parameters of a banner.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public final String positionId;
    public int refreshIntervalSeconds;

    BannerAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final BannerAdParams params;

        public Builder(String positionId) {
            params = new BannerAdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
