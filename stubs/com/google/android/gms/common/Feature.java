// Stand-in for Google Play services' Feature: a named, versioned capability of a service.
package com.google.android.gms.common;

public final class Feature {

    public Feature(String name, long version) {
    }
}
