// Stand-in for the AppLovin MAX error: only its message.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
