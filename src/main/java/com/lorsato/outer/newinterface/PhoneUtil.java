/*
 * Static front for phone actions (dial, answer, hang up, reading the foreground call state and the
 * API version), each forwarded to ZHPhoneUtils. getInstance must run first. It creates the single
 * PhoneUtil and stores the ZHPhoneUtils singleton in sReal. While sReal is still null, every
 * forwarding method logs an error and returns PH_STATUS_FAILED (-1). Otherwise the ZHPhoneUtils
 * result is returned unchanged.
 */
package com.lorsato.outer.newinterface;

import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.zenvira.phone.ZHPhoneUtils;

/**
 * 电话相关接口工具类
 */
public class PhoneUtil {
    private static PhoneUtil sMe;

    /**
     * Set only by getInstance, and its null check is the sole gate for every forwarding method.
     */
    private static ZHPhoneUtils sReal;

    private static String TAG = "CPhoneUtil";

    private static ITelephony phone = null;

    public static int PH_STATUS_FAILED = -1;
    public static int PH_STATUS_OK = 0;

    private PhoneUtil() {
        Log.i(TAG, "com.lorsato.outer.newinterface PhoneUtil!");
    }

    /**
     * sMe and sReal are checked separately, so a call still fills sReal even when sMe already
     * exists.
     */
    public static PhoneUtil getInstance() {
        if (null == sMe) {
            sMe = new PhoneUtil();
        }

        if (null == sReal) {
            sReal = ZHPhoneUtils.getInstance();
        }

        return sMe;
    }

    public static int dial(String number) {
        Log.i(TAG, "dial!");
        if (null == sReal) {
            Log.e(TAG,"Instance uninitial!");
            return PH_STATUS_FAILED;
        }
        return sReal.dial(number);
    }

    public static int answerPhone(){
        Log.i(TAG, "answerPhone!");
        if (null == sReal) {
            Log.e(TAG,"Instance uninitial!");
            return PH_STATUS_FAILED;
        }
        return sReal.answerPhone();
    }

    public static int hangUp(){
        Log.i(TAG, "hangUp!");
        if (null == sReal) {
            Log.e(TAG,"Instance uninitial!");
            return PH_STATUS_FAILED;
        }
        return sReal.hangUp();
    }

    /**
     * 获取当前通话状态
     */
    public static int getActiveFgCallState(){
        Log.i(TAG, "getActiveFgCallState!");
        if (null == sReal) {
            Log.e(TAG,"Instance uninitial!");
            return PH_STATUS_FAILED;
        }
        return sReal.getActiveFgCallState();
    }

    /**
     * 获取支持的接口版本号
     *
     * @return 具体接口实现的版本号
     */
    public static int getApiVersion() {
        if (null == sReal) {
            Log.e(TAG,"Instance uninitial!");
            return PH_STATUS_FAILED;
        }
        // Gives the ZHPhoneUtils API_VERSION, which is 1 as shown, or -1 before initialization.
        return sReal.getApiVersion();
    }
}
