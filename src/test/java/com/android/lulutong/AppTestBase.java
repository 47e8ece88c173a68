package com.android.lulutong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.ui.AbsBaseActivity;
import com.android.baselibrary.responce.BaseResponce;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.manager.API_Manager;
import com.android.lulutong.manager.OkHttpManager;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.responce.TokenInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in for the whole run with Config pointed at it, the
 * seed state again before each test, and helpers that wait on the main looper, where answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("lulutong.server", "http://localhost:" + server.port());
    }

    /**
     * The seed state again, a fresh EventBus and no open screens: screens of earlier tests are never
     * destroyed, so they would still receive this test's events.
     */
    @Before
    public void resetServer() throws ReflectiveOperationException {
        server.reset();
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        AbsBaseActivity.activityList.clear();
    }

    /**
     * Lets the answers still on their way arrive now, while this test's screens are there, rather
     * than in the next test. The main looper runs last: ButterKnife takes clicks again only once it
     * has run after one.
     */
    @After
    public void finishRequests() throws ReflectiveOperationException {
        Field client = OkHttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen started from activity, once one is. */
    public static Intent next(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in by password through the app's API and stores token and profile as the login screen does. */
    public static UserInfo login(String phone) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        UserInfo[] user = new UserInfo[1];
        API_Manager.loginByPassword(context, phone, "123456", new OkHttpCallBack<BaseResponce<TokenInfo>>() {
            @Override
            public void onSuccess(BaseResponce<TokenInfo> responce) {
                UserManager.saveToken(context, responce.getData().token);
                API_Manager.getUserInfo(context, new OkHttpCallBack<BaseResponce<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponce<UserInfo> info) {
                        UserManager.saveUserInfo(context, info.getData());
                        user[0] = info.getData();
                    }

                    @Override
                    public void onFailure(BaseResponce<UserInfo> info) {
                        throw new AssertionError(info.msg);
                    }
                });
            }

            @Override
            public void onFailure(BaseResponce<TokenInfo> responce) {
                throw new AssertionError(responce.msg);
            }
        });
        waitUntil(() -> user[0] != null);
        return user[0];
    }

    /** Leaves the screen (onDestroy) and checks that its code countdown stops with it. */
    public static void countdownStopsWhenLeft(Activity screen, TextView sendcode) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        String shown = sendcode.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, sendcode.getText().toString());
    }

    /** The text of the QR code an ImageView shows. */
    public static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** The texts of the shown TextViews under root, one per line. */
    public static String texts(View root) {
        return Start.texts(root);
    }
}
