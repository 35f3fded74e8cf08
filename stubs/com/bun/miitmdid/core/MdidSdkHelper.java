// Stand-in for the MSA (移动安全联盟) device-id SDK: the SDK is a device service that no registry
// serves. It answers with random UUID ids made once per process, and calls OnSupport synchronously
// inside InitSdk.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    private static final String OAID = UUID.randomUUID().toString();
    private static final String VAID = UUID.randomUUID().toString();
    private static final String AAID = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }

            @Override
            public String getVAID() {
                return VAID;
            }

            @Override
            public String getAAID() {
                return AAID;
            }
        });
        return 0;
    }
}
