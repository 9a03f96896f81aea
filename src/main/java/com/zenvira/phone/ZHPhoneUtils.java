/*
 * Performs call actions by binding the system "phone" service as ITelephony and calling its no-UI
 * methods to dial, answer a ringing call, end a call and read the foreground call state. The
 * constructor stores the binder proxy in the static phone field. A ZHPhoneUtils must therefore be
 * constructed, normally through getInstance, before the static methods can act, and until then
 * each returns PH_STATUS_FAILED. A RemoteException from the service is logged and becomes
 * PH_STATUS_FAILED. The action methods return PH_STATUS_OK on success.
 */
package com.zenvira.phone;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;

/**
 * 电话相关接口工具类
 */
public class ZHPhoneUtils {
    private static ZHPhoneUtils sMe;

    private static String TAG = "ZHPhoneUtils";

    /**
     * Shared by all instances, and each constructor run overwrites it with a fresh lookup.
     */
    private static ITelephony phone = null;

    /**
     * 接口版本号
     */
    public static int API_VERSION = 1;

    public static int PH_STATUS_FAILED = -1;
    public static int PH_STATUS_OK = 0;

    public ZHPhoneUtils() {
        Log.i(TAG, "com.zenvira.phone ZHPhoneUtils!");
        // If the service lookup yields null, phone stays null and every call returns
        // PH_STATUS_FAILED.
        phone = ITelephony.Stub.asInterface(ServiceManager.getService("phone"));
    }

    public static ZHPhoneUtils getInstance() {
        if (null == sMe) {
            sMe = new ZHPhoneUtils();
        }

        return sMe;
    }

    public static int dial(String number) {
        Log.i(TAG, "dial!");
        if (null == phone) {
            return PH_STATUS_FAILED;
        }
        try {
            phone.dial_noui(number);
        } catch (RemoteException ex) {
            Log.w(TAG, "RemoteException!", ex);
            return PH_STATUS_FAILED;
        }
        return PH_STATUS_OK;
    }

    public static int answerPhone() {
        Log.i(TAG, "answerPhone!");
        if (null == phone) {
            return PH_STATUS_FAILED;
        }
        try {
            phone.answerRingingCall_noui();
        } catch (RemoteException ex) {
            Log.w(TAG, "RemoteException!", ex);
            return PH_STATUS_FAILED;
        }
        return PH_STATUS_OK;
    }

    public static int hangUp() {
        Log.i(TAG, "hangUp!");
        if (null == phone) {
            return PH_STATUS_FAILED;
        }
        try {
            phone.endCall_noui();
        } catch (RemoteException ex) {
            Log.w(TAG, "RemoteException!", ex);
            return PH_STATUS_FAILED;
        }
        return PH_STATUS_OK;
    }

    public static int getActiveFgCallState() {
        if (null == phone) {
            return PH_STATUS_FAILED;
        }
        try {
            return phone.getActiveFgCallState();
        } catch (RemoteException ex) {
            Log.w(TAG, "RemoteException!", ex);
            return PH_STATUS_FAILED;
        }
    }

    /**
     * 获取支持的接口版本号
     *
     * @return 具体接口实现的版本号
     */
    public static int getApiVersion() {
        return API_VERSION;
    }
}
