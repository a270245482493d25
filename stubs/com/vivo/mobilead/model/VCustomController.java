// Stand-in for the ad SDK, not the SDK itself: the privacy controller the app overrides.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseLocation();
}
