// Stand-in for the Sigmob ad SDK's start options.
package com.sigmob.windad;

public class WindAdOptions {

    final String appId;

    public WindAdOptions(String appId, String appKey, boolean usePersonalized) {
        this.appId = appId;
    }
}
