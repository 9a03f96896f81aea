/*
 * Runs PhoneUtil under Robolectric against a StandInPhone bound as the "phone" service, printing
 * each result through dial, hang-up, ring, answer and hang-up.
 */
package com.lorsato.outer.newinterface;

import com.android.internal.telephony.ITelephony;
import com.android.phone.StandInPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

/** What an app does: mvn test -Dtest=PhoneUtilExample -Dnumber=10086 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilExample {
    @Test
    public void call() {
        ShadowLog.stream = System.out;
        StandInPhone phone = new StandInPhone(); // the device's part
        ShadowServiceManager.addBinderService("phone", ITelephony.class, phone);

        PhoneUtil.getInstance();
        // The number comes from -Dnumber and is null when that property is unset.
        System.out.println("dial: " + PhoneUtil.dial(System.getProperty("number")));
        System.out.println("state: " + PhoneUtil.getActiveFgCallState());
        System.out.println("hangUp: " + PhoneUtil.hangUp());
        phone.ring();
        System.out.println("answerPhone: " + PhoneUtil.answerPhone());
        System.out.println("state: " + PhoneUtil.getActiveFgCallState());
        System.out.println("hangUp: " + PhoneUtil.hangUp());
        System.out.println("apiVersion: " + PhoneUtil.getApiVersion());
    }
}
