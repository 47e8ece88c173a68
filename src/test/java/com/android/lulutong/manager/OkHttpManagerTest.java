/*
 * Drives OkHttpManager through API_Manager calls and through okHttpRequest_Json directly, covering
 * a JSON success, a server-side error code, a token failure, a non-JSON answer and an unreachable
 * port. A Result object records which callback fired and on which thread, and await polls until
 * one of them has. Token-failure events from the default EventBus are collected in events for the
 * whole test, so the count is cumulative within one test method.
 */
package com.android.lulutong.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.android.baselibrary.event.Event_Token_Failure;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.Constants;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.responce.TokenInfo;
import com.lzy.okgo.model.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * OkHttpManager through API_Manager against the backend stand-in: the JSON keys and the token
 * header reach it, and the answer comes back on the main thread as onSuccess or onFailure.
 */
public class OkHttpManagerTest extends AppTestBase {

    Context context;
    /**
     * Filled by onEvent for every Event_Token_Failure posted while this instance is registered.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event_Token_Failure event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registering needs at least one @Subscribe method, which onEvent provides. tearDown
        // unregisters so a finished test instance never keeps receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** What the callback received and whether it ran on the main thread. */
    static class Result {
        /**
         * Only one of these is set per request. await stops as soon as either becomes non-null.
         */
        BaseResponce<TokenInfo> success, failure;
        boolean onMainThread;

        /** An anonymous callback, as the app writes them: its type argument is what gets parsed. */
        OkHttpCallBack<BaseResponce<TokenInfo>> callBack() {
            return new OkHttpCallBack<BaseResponce<TokenInfo>>() {
                @Override
                public void onSuccess(BaseResponce<TokenInfo> responce) {
                    success = responce;
                    // The looper check records whether the callback was delivered on the main
                    // thread, not on the network thread.
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                }

                @Override
                public void onFailure(BaseResponce<TokenInfo> responce) {
                    failure = responce;
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                }
            };
        }

        Result await() {
            // waitUntil comes from the base class. Because it polls the fields, a request that
            // never calls back makes the test wait instead of passing.
            waitUntil(() -> success != null || failure != null);
            return this;
        }
    }

    @Test
    public void success_sendsKeysAndToken_parsesDataOnMainThread() {
        Result login = new Result();
        API_Manager.loginByPassword(context, "13800000004", "123456", login.callBack());
        login.await();
        assertNull(login.failure);
        assertTrue(login.onMainThread);

        // The token from the login answer is stored under SPConstants.Token, from which the next
        // request takes its token header.
        SPUtil.putValue(context, SPConstants.Token, login.success.getData().token);
        UserInfo[] user = new UserInfo[1];
        API_Manager.getUserInfo(context, new OkHttpCallBack<BaseResponce<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponce<UserInfo> responce) {
                user[0] = responce.getData();
            }

            @Override
            public void onFailure(BaseResponce<UserInfo> responce) {
                // A failure here ends the test with the server's message, instead of leaving
                // waitUntil polling a user that never arrives.
                throw new AssertionError(responce.msg);
            }
        });
        waitUntil(() -> user[0] != null);
        // userId 4 is the account that logged in, so the token sent in the header was the one just
        // stored.
        assertEquals(4, user[0].userId);
        assertTrue(events.isEmpty());
    }

    @Test
    public void failures_otherCodes_tokenFailure_badAnswer_unreachable() throws Exception {
        // Another code: onFailure with the server's msg, and no token event.
        Result result = new Result();
        // A wrong password is answered with the JSON envelope and a non-success code, so it
        // reaches onFailure without being treated as a network error.
        API_Manager.loginByPassword(context, "13800000004", "654321", result.callBack());
        result.await();
        assertNull(result.success);
        assertTrue(result.failure.code != OkHttpManager.CODE_SUCCESS && !result.failure.msg.isEmpty());
        assertTrue(result.onMainThread);
        assertTrue(events.isEmpty());

        // 401 for an unknown token: onFailure, and Event_Token_Failure is posted.
        SPUtil.putValue(context, SPConstants.Token, "no-such-token");
        result = new Result();
        API_Manager.mine_info(context, result.callBack());
        result.await();
        assertEquals(OkHttpManager.CODE_TOKEN_FAILURE, result.failure.code);
        assertEquals(1, events.size());

        // An answer that is not the JSON envelope: onFailure with the network message.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] bytes = "<html>Bad Gateway</html>".getBytes();
            exchange.sendResponseHeaders(502, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        html.start();
        result = new Result();
        // The manager is called directly, with the three middle arguments null, to reach an
        // address that API_Manager does not use.
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, "http://127.0.0.1:" + html.getAddress().getPort() + "/x",
                null, null, null, result.callBack());
        result.await();
        html.stop(0);
        // A body that cannot be parsed is reported as code -1 with Constants.NET_ERROR, not with
        // the HTTP status.
        assertEquals(-1, result.failure.code);
        assertEquals(Constants.NET_ERROR, result.failure.msg);

        // Nothing listening: onFailure with the network message.
        int closedPort;
        // Opening a ServerSocket on port 0 and closing it at once yields a local port that nothing
        // is listening on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        result = new Result();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, "http://127.0.0.1:" + closedPort + "/x",
                null, null, null, result.callBack());
        result.await();
        assertEquals(Constants.NET_ERROR, result.failure.msg);
        assertTrue(result.onMainThread);
        // Still one event: neither the bad answer nor the refused connection counts as a token
        // failure.
        assertEquals(1, events.size());
    }
}
