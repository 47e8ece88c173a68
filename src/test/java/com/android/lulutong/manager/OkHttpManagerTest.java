package com.android.lulutong.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.baselibrary.event.Event_Token_Failure;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.constant.ApiConstants;
import com.android.lulutong.constant.Constants;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.responce.TokenInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * OkHttpManager against a local HTTP server: what goes out (path, token header, JSON body) and
 * which callback comes back, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpManagerTest {

    static final HttpServer server;
    static volatile int status;
    static volatile String answer;
    static volatile String lastPath, lastToken, lastBody;

    static {
        // Config reads the setting once when it loads, so the server and setting come first.
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", exchange -> {
            lastPath = exchange.getRequestURI().getPath();
            lastToken = exchange.getRequestHeaders().getFirst("token");
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("lulutong.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    Context context;
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event_Token_Failure event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** What the callback received and whether it ran on the main thread. */
    static class Result {
        BaseResponce<TokenInfo> success, failure;
        boolean onMainThread;

        /** An anonymous callback, as the app writes them: its type argument is what gets parsed. */
        OkHttpCallBack<BaseResponce<TokenInfo>> callBack() {
            return new OkHttpCallBack<BaseResponce<TokenInfo>>() {
                @Override
                public void onSuccess(BaseResponce<TokenInfo> responce) {
                    success = responce;
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                }

                @Override
                public void onFailure(BaseResponce<TokenInfo> responce) {
                    failure = responce;
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                }
            };
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 1000 && success == null && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback within 10 s", success != null || failure != null);
        }
    }

    Result login() throws InterruptedException {
        Result result = new Result();
        API_Manager.loginByPassword(context, "13800000000", "123456", result.callBack());
        result.await();
        return result;
    }

    @Test
    public void success_sendsTokenAndJson_parsesDataOnMainThread() throws Exception {
        SPUtil.putValue(context, SPConstants.Token, "tk-1");
        status = 200;
        answer = "{\"code\":200,\"msg\":\"success\",\"data\":{\"token\":\"new-token\",\"expire\":\"2030-01-01\"}}";

        Result result = login();

        assertEquals(ApiConstants.loginByPassword, lastPath);
        assertEquals("tk-1", lastToken);
        JsonObject body = new Gson().fromJson(lastBody, JsonObject.class);
        assertEquals("13800000000", body.get("phone").getAsString());
        assertEquals("123456", body.get("password").getAsString());
        assertNull(result.failure);
        assertEquals("new-token", result.success.getData().token);
        assertTrue(result.onMainThread);
        assertTrue(events.isEmpty());
    }

    @Test
    public void failures_otherCodes_tokenFailure_badAnswer_unreachable() throws Exception {
        // Another code: onFailure with the server's msg, and no token event.
        status = 200;
        answer = "{\"code\":500,\"msg\":\"密码错误\"}";
        Result result = login();
        assertNull(result.success);
        assertEquals(500, result.failure.code);
        assertEquals("密码错误", result.failure.msg);
        assertTrue(result.onMainThread);
        assertTrue(events.isEmpty());

        // 401: onFailure, and Event_Token_Failure is posted.
        answer = "{\"code\":401,\"msg\":\"登录已过期\"}";
        result = login();
        assertNull(result.success);
        assertEquals("登录已过期", result.failure.msg);
        assertEquals(1, events.size());

        // An answer that is not the JSON envelope: onFailure with the network message.
        status = 502;
        answer = "<html>Bad Gateway</html>";
        result = login();
        assertNull(result.success);
        assertEquals(-1, result.failure.code);
        assertEquals(Constants.NET_ERROR, result.failure.msg);

        // Nothing listening: onFailure with the network message.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Result unreachable = new Result();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, "http://127.0.0.1:" + closedPort + ApiConstants.loginByPassword,
                null, null, null, unreachable.callBack());
        unreachable.await();
        assertNull(unreachable.success);
        assertEquals(Constants.NET_ERROR, unreachable.failure.msg);
        assertTrue(unreachable.onMainThread);
        assertEquals(1, events.size());
    }
}
