/*
 * Checks that WebViewActivity loads the URL from its intent in both of the ways it is launched.
 * One is the titled intent the login screen builds for its customer-service button; the other is a
 * bare intent carrying only a url extra that points at the test server.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.constant.URLConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebViewActivity loads the URL it is given, in both launch forms.
 */
public class WebViewActivityTest extends AppTestBase {

    @Test
    public void loadsTheGivenUrl() {
        // The titled form, as the login screen's 联系客服 starts it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_kefu).performClick();
        // The intent is taken from what the login screen actually started, so the test follows
        // whatever extras LoginActivity puts into it.
        Intent titled = shadowOf(login).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, titled).setup().get();
        assertEquals(URLConstants.URL_Kefu, shadowOf(page.webview).getLastLoadedUrl());
        assertTrue(texts(page.comm_title).contains("联系客服"));

        // The plain form: only the url.
        String url = "http://localhost:" + server.port() + "/h5/agreement";
        // url is the only extra set here, and the page must load it unchanged.
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        page = Robolectric.buildActivity(WebViewActivity.class, plain).setup().get();
        assertEquals(url, shadowOf(page.webview).getLastLoadedUrl());
    }
}
