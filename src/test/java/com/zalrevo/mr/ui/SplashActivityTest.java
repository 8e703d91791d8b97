/*
 * Checks that the splash screen hands over to LoginActivity when the user is marked logged out. In
 * the first test the globals read at start must come from the test server. In the second the
 * server is down, and an error toast is shown before login anyway.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;

import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.dao.DaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static {
        TestServer.start();
    }

    @Test
    public void splashLoadsGlobalsThenShowsLogin() throws Exception {
        DaoUtil.setLogin(false);
        // Cleared first, so the assertion below shows the value was set during this start and not
        // left over from an earlier test.
        GlobalParam.bucket = null;
        Activity next = TestServer.startApp();
        assertTrue(next instanceof LoginActivity);
        assertEquals("mr-school", GlobalParam.bucket);
        assertEquals(Server.address + "/translate", GlobalParam.translate_api);
    }

    @Test
    public void splashGoesOnToLoginWhenTheServerIsDown() throws Exception {
        DaoUtil.setLogin(false);
        Server.stop();
        try {
            Activity next = TestServer.startApp();
            assertTrue(next instanceof LoginActivity);
            assertEquals("网络访问错误,请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally, so the server is started again even when an assertion fails, and tests
            // that run later find it up.
            TestServer.start();
        }
    }
}
