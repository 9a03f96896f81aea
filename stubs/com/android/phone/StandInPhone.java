/*
 * Stand-in for the robot ROM's "phone" service, a device that can't be had here. It holds one
 * foreground call and reports its state as the ordinal of Call.State.
 */
package com.android.phone;

import android.os.RemoteException;
import android.util.Log;

import com.android.internal.telephony.Call;
import com.android.internal.telephony.ITelephony;

public class StandInPhone extends ITelephony.Stub {
    private static String TAG = "StandInPhone";

    private Call.State state = Call.State.IDLE;

    /** An incoming call rings. */
    public void ring() {
        state = Call.State.INCOMING;
    }

    @Override
    public void dial_noui(String number) throws RemoteException {
        Log.i(TAG, "dialing " + number);
        state = Call.State.DIALING;
    }

    @Override
    public void answerRingingCall_noui() throws RemoteException {
        if (state.isRinging()) {
            state = Call.State.ACTIVE;
        }
    }

    @Override
    public void endCall_noui() throws RemoteException {
        state = Call.State.IDLE;
    }

    @Override
    public int getActiveFgCallState() throws RemoteException {
        return state.ordinal();
    }
}
