package com.lorsato.outer.newinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IInterface;
import android.os.RemoteException;

import com.android.internal.telephony.Call.State;
import com.android.internal.telephony.ITelephony;
import com.android.phone.StandInPhone;
import com.zenvira.phone.ZHPhoneUtils;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

/** The statics outlive each test: a1_ and a2_ run before anything else calls getInstance(). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhoneUtilTest {
    private final StandInPhone phone = new StandInPhone();

    /** getInstance() binds once per JVM; a new ZHPhoneUtils fetches "phone" again. */
    private static void bind(IInterface service) {
        ShadowServiceManager.addBinderService("phone", ITelephony.class, service);
        PhoneUtil.getInstance();
        // The object is dropped at once; it is built only for the fetch its constructor makes.
        new ZHPhoneUtils();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(message));
    }

    private static void assertEveryCallFails() {
        assertEquals(-1, PhoneUtil.dial("10086"));
        assertEquals(-1, PhoneUtil.answerPhone());
        assertEquals(-1, PhoneUtil.hangUp());
        assertEquals(-1, PhoneUtil.getActiveFgCallState());
    }

    /**
     * NAME_ASCENDING runs this first: after "a", '1' and '2' sort below the 'n' of "answerPhone…",
     * and every other test name starts with a later letter.
     */
    @Test
    public void a1_everyCallFailsBeforeGetInstance() {
        assertEveryCallFails();
        assertEquals(-1, PhoneUtil.getApiVersion());
        assertTrue(logged("Instance uninitial!"));
    }

    @Test
    public void a2_getInstanceBindsToThePhoneService() {
        ShadowServiceManager.addBinderService("phone", ITelephony.class, phone);
        phone.ring();
        PhoneUtil.getInstance();
        assertEquals(State.INCOMING.ordinal(), PhoneUtil.getActiveFgCallState());
    }

    @Test
    public void dialHasThePhoneDialTheNumber() {
        bind(phone);
        assertEquals(0, PhoneUtil.dial("10086"));
        assertTrue(logged("dialing 10086"));
        assertEquals(State.DIALING.ordinal(), PhoneUtil.getActiveFgCallState());
    }

    @Test
    public void answerPhoneAnswersTheRingingCall() {
        bind(phone);
        // answerRingingCall_noui changes the state only while the call is ringing, so ring() must
        // come first.
        phone.ring();
        assertEquals(0, PhoneUtil.answerPhone());
        assertEquals(State.ACTIVE.ordinal(), PhoneUtil.getActiveFgCallState());
    }

    @Test
    public void hangUpEndsTheCall() {
        bind(phone);
        PhoneUtil.dial("10086");
        assertEquals(0, PhoneUtil.hangUp());
        assertEquals(State.IDLE.ordinal(), PhoneUtil.getActiveFgCallState());
    }

    @Test
    public void getApiVersionReportsTheVersion() {
        PhoneUtil.getInstance();
        assertEquals(1, PhoneUtil.getApiVersion());
    }

    @Test
    public void everyCallFailsWithoutAPhoneService() {
        // Set before bind, so the fetch that bind triggers finds no "phone" service and every call
        // is expected to fail.
        ShadowServiceManager.setServiceAvailability("phone", false);
        bind(phone);
        assertEveryCallFails();
    }

    @Test
    public void callsFailWhenThePhoneServiceThrows() {
        bind(new StandInPhone() {
            @Override
            public void dial_noui(String number) throws RemoteException {
                throw new RemoteException();
            }

            @Override
            public int getActiveFgCallState() throws RemoteException {
                throw new RemoteException();
            }
        });
        assertEquals(-1, PhoneUtil.dial("10086"));
        assertEquals(-1, PhoneUtil.getActiveFgCallState());
        assertTrue(logged("RemoteException!"));
    }
}
