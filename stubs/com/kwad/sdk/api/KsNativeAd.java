// Stand-in for the Kuaishou (快手) ad SDK's native ad type.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
