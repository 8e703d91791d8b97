/*
 * Sends a login through HttpUtils.post to the test server and checks that a good password yields a
 * LoginBean and a bad one an ErrorBean. Answers come back as messages to a main-looper handler,
 * which HandlerUtil.dealMessage sorts into success or failure; both outcomes go into one shared
 * list. login() waits through TestServer.await, which runs the main looper so that the message is
 * delivered.
 */
package com.zalrevo.mr.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.base.HandlerUtil;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.LoginBean;
import com.zalrevo.mr.impl.HandlerDealImplement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    static {
        TestServer.start();
    }

    /**
     * Only the main looper writes this list, and login() clears it before each request, so element
     * 0 is that request's answer.
     */
    private final List<Object> answers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Success passes the parsed bean and failure an ErrorBean; both land in the same list,
            // so callers cast by the case they expect.
            HandlerUtil.dealMessage(msg, new HandlerDealImplement() {
                @Override
                public void onMessageFail(ErrorBean errorBean, int tag, int errorCode) {
                    answers.add(errorBean);
                }

                @Override
                public void onMessageSuccess(Object obj, int tag) {
                    answers.add(obj);
                }
            });
            // Returning true marks the message handled, so the Handler's own handleMessage is not
            // called.
            return true;
        }
    });

    private Object login(String password) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("identifier", "13800000001");
        param.put("password", password);
        answers.clear();
        // LoginBean.class is the type the success answer is parsed into, which the cast in the
        // test relies on.
        HttpUtils.post(URL.LOGIN, new String[]{}, 1, param, LoginBean.class, handler);
        // Fails with an AssertionError if no answer arrives within thirty seconds.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.isEmpty();
            }
        });
        return answers.get(0);
    }

    @Test
    public void loginAnswersTokenOrTheServersMessage() throws Exception {
        LoginBean bean = (LoginBean) login("abc123");
        assertEquals("s1", bean.getResult().getUid());
        assertNotNull(bean.getResult().getToken());

        // Same number with a wrong password: the server's code and message arrive through
        // onMessageFail.
        ErrorBean error = (ErrorBean) login("wrong");
        assertEquals("用户名或密码错误", error.getMessage());
        assertEquals(4001, error.getCode());
    }
}
