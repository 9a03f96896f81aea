/*
 * Stand-in for the robot ROM's ITelephony, which no registry serves: only the members that this
 * library calls, the ROM's *_noui calls and the foreground call state.
 */
package com.android.internal.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephony extends IInterface {
    void dial_noui(String number) throws RemoteException;

    void answerRingingCall_noui() throws RemoteException;

    void endCall_noui() throws RemoteException;

    int getActiveFgCallState() throws RemoteException;

    abstract class Stub extends Binder implements ITelephony {
        private static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITelephony asInterface(IBinder obj) {
            if (null == obj) {
                return null;
            }
            // A binder from another process gives null here, whereas an AIDL-generated Stub wraps
            // it in a Proxy.
            return (ITelephony) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
