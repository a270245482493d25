// Stand-in for the ad SDK, not the SDK itself: a location the app may report.
package com.vivo.mobilead.model;

public class VLocation {
}
