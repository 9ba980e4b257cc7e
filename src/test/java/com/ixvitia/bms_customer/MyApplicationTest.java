package com.ixvitia.bms_customer;

import static org.junit.Assert.assertNotNull;

import com.ixvitia.bms_customer.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startOpensTheSession() {
        assertNotNull(MyApplication.getInstance());
        assertNotNull(com.ixvitia.bms_customer.commons.SessionManager.getInstance());
    }
}
