/*
 * Thin wrapper over ApiService that builds the request bodies for activation and verification and
 * returns the service's Observables unchanged.
 */
package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.net.result.ActivateDeviceResult;
import com.prilavio.micromind.net.result.PushMessageResult;
import com.prilavio.micromind.net.result.VerifyDeviceResult;

import io.reactivex.Observable;

public final class DeviceApiRepository {
    private final ApiService api;

    /**
     * Returns a cold Observable; nothing is sent until the caller subscribes.
     */
    public final Observable<PushMessageResult> getPushMessage() {
        return this.api.getPushMessage();
    }

    /**
     * 激活设备接口
     */
    public final Observable<ActivateDeviceResult> activateDevice(String code, String deviceId) {
        // Mask 4 makes the body's mode "100" despite the null passed here.
        ActivateDeviceParam param = new ActivateDeviceParam(code, deviceId, null, 4);
        return this.api.activateDevice(param);
    }

    public final Observable<VerifyDeviceResult> verifyDevice(String code, String deviceId) {
        // Sends the same code and device id as activateDevice, but wrapped in a VerifyDeviceParam
        // built with the same mask 4.
        VerifyDeviceParam param = new VerifyDeviceParam(code, deviceId, null, 4);
        return this.api.verifyDevice(param);
    }

    public DeviceApiRepository(ApiService api) {
        this.api = api;
    }
}
