/*
 * Checks how the request subscribers turn errors and parsed replies into callbacks: HTTP errors,
 * timeouts and IO errors go to onFailure with a code and text, and only reply codes 200, 201 and 1
 * go to onSuccess. Recorder keeps each callback as a string in arrival order, so tests compare
 * whole lists. Robolectric runs the tests so that toasts can be read back through ShadowToast.
 */
package com.cc.aiways.https;

import static org.junit.Assert.assertEquals;

import com.cc.aiways.model.ResultT;
import com.cc.aiways.model.ResultUPS;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How the subscribers turn replies and errors into callbacks: every screen's request goes through them. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberErrorMappingTest {

    /** Records the callbacks as "success", "code message" and "completed". */
    static class Recorder implements APICallback<Object>, APICallbackPublic<Object> {
        /**
         * Entries keep arrival order; a failure is its code and message joined by one space.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(Object model) {
            calls.add("success");
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add(code + " " + msg);
        }

        @Override
        public void onCompleted() {
            calls.add("completed");
        }
    }

    /**
     * Wraps a Retrofit error response with the given status and an empty body, so only the status
     * code drives the mapping.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    /**
     * Returns the first recorded call, the failure, after checking that onCompleted came last, so
     * each error path here must end with completed.
     */
    private static String publicError(Throwable e) {
        Recorder r = new Recorder();
        new SubscriberCallPublic<Object>(r).onError(e);
        assertEquals("completed", r.calls.get(r.calls.size() - 1));
        return r.calls.get(0);
    }

    @Test
    public void errorsMapToCodesAndTexts() {
        assertEquals("400 400 请求失败", publicError(http(400)));
        assertEquals("401", publicError(http(401)).split(" ")[0]);
        assertEquals("404 404 请求错误", publicError(http(404)));
        assertEquals("500 500 服务器异常", publicError(http(500)));
        assertEquals("504 504 网络不给力,请检查网络", publicError(http(504)));
        // A timeout maps to the fixed code 333 rather than to an HTTP status. A plain IOException
        // gives code 0 with its own message, or a default text when it has none.
        assertEquals("333 链接超时", publicError(new SocketTimeoutException()));
        assertEquals("0 connection refused", publicError(new IOException("connection refused")));
        assertEquals("0 未知错误！", publicError(new IOException()));

        // the login subscriber reports a 500 as a wrong user name or password
        Recorder r = new Recorder();
        new SubscriberTokenCallBack<Object>(r).onError(http(500));
        assertEquals("500 用户名或密码错误", r.calls.get(0));
        // a 401 reaches the login and SMS callbacks once
        Recorder token = new Recorder();
        new SubscriberTokenCallBack<Object>(token).onError(http(401));
        Recorder sms = new Recorder();
        new SubscriberSMSCallBack<Object>(sms).onError(http(401));
        // The 401 keeps the exception's own message, "HTTP 401 Response.error()", instead of a
        // mapped text. The next assertion requires the SMS subscriber to record exactly the same
        // list.
        assertEquals("[401 HTTP 401 Response.error(), completed]", token.calls.toString());
        assertEquals(token.calls, sms.calls);
    }

    @Test
    public void onlyCodes200201And1AreSuccess() {
        // Both subscribers share one recorder, so each code must yield two successes; the code, as
        // the assertion message, shows which one failed.
        for (int code : new int[]{200, 201, 1}) {
            Recorder r = new Recorder();
            new SubscriberCallPublic<Object>(r).onNext(new Gson().fromJson("{\"code\":" + code + "}", ResultUPS.class));
            new SubscriberTokenCallBack<Object>(r).onNext(new Gson().fromJson("{\"code\":" + code + "}", ResultT.class));
            assertEquals(code + "", "[success, success]", r.calls.toString());
        }
        Recorder r = new Recorder();
        new SubscriberCallPublic<Object>(r).onNext(new Gson().fromJson("{\"code\":401,\"message\":\"未登录\"}", ResultUPS.class));
        // A 401 reply reaching onNext calls no callback at all, not even completed; its message is
        // shown only as a toast.
        assertEquals("[]", r.calls.toString());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
    }
}
