// Stand-in for the MSA (移动安全联盟) device-id SDK's result callback: the SDK is a device service
// that no registry serves.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
