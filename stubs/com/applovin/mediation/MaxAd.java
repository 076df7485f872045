// Stand-in for the AppLovin MAX ad handle: only the ad unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
