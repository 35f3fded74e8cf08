/*
 * Starts the MSA identifier SDK. When the SDK answers through OnSupport, the OAID, VAID and AAID
 * go to the AppIdsUpdater given at construction. getDeviceIds only logs the SDK's init return
 * code, because the IDs arrive later through the callback.
 */
package org.cocos2dx.javascript.tools;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.cocos2dx.javascript.Constants;

/**
 * 通过移动安全联盟SDK取得OAID
 */
public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        Constants.GameLog("OAID初始化返回 = " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // With no supplier there are no IDs, so the listener is not called. isSupport itself is
        // not checked.
        if (supplier == null) {
            return;
        }
        if (_listener != null) {
            _listener.OnIdsAvalid(supplier.getOAID(), supplier.getVAID(), supplier.getAAID());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}
