// Stand-in for the MSA (移动安全联盟) device-id SDK's id holder: the SDK is a device service that
// no registry serves.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
