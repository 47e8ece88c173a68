/*
 * Follows the task detail's 做单码 button to each place it can lead: the code card, a web code page,
 * the quiz page, the region picker, the link upload screen and the province add screen. Each step
 * reads the next started intent and builds that activity from it with Robolectric. Results go back
 * through deliver, which waits for the child to finish and hands its result code and intent to the
 * parent. The card's codes travel as a JSON list of TaskDetail_ZuoDanMaData in the data extra,
 * which codes reads back with Gson.
 */
package com.android.lulutong.ui.activity;

import static com.android.lulutong.ui.activity.TaskDetailActivityTest.next;
import static com.android.lulutong.ui.activity.TaskDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.CityInfo;
import com.android.lulutong.dialog.SetAddress_DialogFragment;
import com.android.lulutong.responce.TaskDetail_ZuoDanMaData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 做单码 from the task detail's button (member type 1): the card with the code's QR, the answers of
 * getScore that lead elsewhere, the region picker, the upload screen and KuaiShou's provinces.
 */
public class ZuoDanMaFlowTest extends AppTestBase {

    /** Taps 做单码 on the product's detail and returns the detail screen. */
    static TaskDetailActivity tapCode(int productId) {
        // open builds the detail screen for the product. Callers take the screen the click starts
        // with next.
        TaskDetailActivity a = open(productId);
        a.csb_zuodanma.performClick();
        return a;
    }


    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds
     * TaskDetail_ZuoDanMaData objects rather than plain maps.
     */
    static List<TaskDetail_ZuoDanMaData> codes(Intent card) {
        return new Gson().fromJson(card.getStringExtra("data"), new TypeToken<List<TaskDetail_ZuoDanMaData>>() {
        }.getType());
    }

    /**
     * Waits until from has finished, then passes its result code and intent to to as the result
     * for started, which is what a return would deliver.
     */
    static void deliver(android.app.Activity from, android.app.Activity to, Intent started) {
        waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void codeCardShowsQrShareCodeAndSavesTheCard() throws Exception {
        login("13800000004");
        TaskDetailActivity a;
        // The screen is built and the button tapped while the server's monitor is held. Since
        // taskInfo is still null at that point, the first tap starts nothing.
        synchronized (server) {
            // 做单码 tapped while the stand-in still holds the product back does nothing.
            a = Robolectric.buildActivity(TaskDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("productId", 1)).setup().get();
            a.csb_zuodanma.performClick();
        }
        waitUntil(() -> a.taskInfo != null);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.csb_zuodanma.performClick();
        Intent started = next(a);
        assertEquals(Task_ZuoDanMaActivity.class.getName(), started.getComponent().getClassName());
        Task_ZuoDanMaActivity card = Robolectric.buildActivity(Task_ZuoDanMaActivity.class, started).setup().get();
        // The QR holds the code URL with product 1, user 4 and province 410000, and the card shows
        // the same province by name.
        assertTrue(qr(card.iv_code), qr(card.iv_code).matches("http://localhost:\\d+/h5/code\\?product=1&user=4&province=410000"));
        assertEquals("短视频拉新", card.tv_productname.getText().toString());
        assertEquals("ZM0004", card.tv_invidecode.getText().toString());
        assertEquals("河南省", card.tv_provinces.getText().toString());
        assertTrue(card.tv_time.getText().toString().startsWith("更新：20"));
        // For this product the province switch is invisible and the add button is gone. Product 3
        // below shows both of them.
        assertEquals(View.INVISIBLE, card.ll_provinces.getVisibility());
        assertEquals(View.GONE, card.tv_add.getVisibility());

        // 保存: confirmed, the card goes to a file and the gallery, and the thumbnail shows.
        card.findViewById(R.id.tv_save).performClick();
        // Idling the main looper runs the work posted by the save click, so the confirm dialog is
        // attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Comm_DialogFragment confirm = (Comm_DialogFragment) card.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Comm_DialogFragment).findFirst().get();
        confirm.getDialog().findViewById(R.id.comm_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved card must be the only file in the app's HIS folder and non-empty, and the
        // first insert into the external images table is the gallery copy.
        File[] saved = new File(card.getFilesDir(), "HIS").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(View.VISIBLE, card.display_screenshot_snv.getVisibility());
    }

    @Test
    public void getScoreAnswerDecidesWhereTheCodeGoes() {
        login("13800000004");
        // htmlFlag 1: the web code page.
        Intent html = next(tapCode(2));
        assertEquals(Task_ZuoDanMa_WebViewActivity.class.getName(), html.getComponent().getClassName());
        Task_ZuoDanMa_WebViewActivity web = Robolectric.buildActivity(Task_ZuoDanMa_WebViewActivity.class, html).setup().get();
        assertTrue(texts(web.comm_title).contains("做单码"));
        assertTrue(shadowOf(web.webview).getLastLoadedUrl().matches("http://localhost:\\d+/h5/makelist\\?product=2&user=4&province=410000&city=410100"));

        // 501: the quiz page for the product.
        Intent quiz = next(tapCode(5));
        // Product 5 answers with the quiz case: a toast, then WebViewActivity opens the answer URL
        // with the user's token and the product id.
        assertEquals("请先完成答题", ShadowToast.getTextOfLatestToast());
        assertEquals(WebViewActivity.class.getName(), quiz.getComponent().getClassName());
        assertTrue(quiz.getStringExtra("url").matches("http://localhost:\\d+/h5/answer\\?token=.+&product=5"));

        // KuaiShou with a code already: straight to the card, with the province switch and add.
        Intent ks = next(tapCode(3));
        // Product 3 already has a code for this user, so the card opens directly, and ref1 holds
        // the province name.
        assertEquals("河南省", codes(ks).get(0).ref1);
        Task_ZuoDanMaActivity card = Robolectric.buildActivity(Task_ZuoDanMaActivity.class, ks).setup().get();
        assertEquals(View.VISIBLE, card.ll_provinces.getVisibility());
        assertEquals(View.VISIBLE, card.tv_add.getVisibility());

        // Another failure only tells why.
        login("13800000008");
        // For this login the answer is a failure that is only toasted. The wait matches the exact
        // message, and no screen is started.
        TaskDetailActivity a = tapCode(1);
        waitUntil(() -> "该地区暂未开放做单，请选择其他地区".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noRegionOpensTheRegionPickerThenTheCode() {
        login("13800000007");
        TaskDetailActivity a = tapCode(1);
        // This login has no region set, so 做单码 toasts and then shows the
        // SetAddress_DialogFragment.
        waitUntil(() -> "请先设置所在地区".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SetAddress_DialogFragment).findFirst().orElse(null);
        assertNotNull("the region picker (SetAddress_DialogFragment) is shown", picker);

        // The picker's result is a map with cityInfo1 for the province and cityInfo2 for the city.
        // Its callBack field is invoked through reflection, without touching the dialog's widgets.
        Map<String, CityInfo> picked = new HashMap<>();
        picked.put("cityInfo1", city(440000, "广东省"));
        picked.put("cityInfo2", city(440100, "广州市"));
        ((com.android.baselibrary.interface_.CommCallBack) ReflectionHelpers.getField(picker, "callBack")).onResult(picked);
        // Once the region is set, the card opens with the picked province, and its URL carries
        // 440000.
        TaskDetail_ZuoDanMaData code = codes(next(a)).get(0);
        assertEquals("广东省", code.ref1);
        assertTrue(code.url.endsWith("/h5/code?product=1&user=7&province=440000"));
    }

    /**
     * Fills only the code and name of a CityInfo, which is what the picker result above carries.
     */
    static CityInfo city(int code, String name) {
        CityInfo c = new CityInfo();
        c.code = code;
        c.name = name;
        return c;
    }

    @Test
    public void uploadScreenSendsTheLinkThenTheCodeShows() throws Exception {
        login("13800000004");
        // Product 4 goes to the upload screen. Its url extra is the empty string because no link
        // has been saved yet.
        TaskDetailActivity a = tapCode(4);
        Intent started = next(a);
        assertEquals(TaskDetail_UploadZuoDanMaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("url"));
        TaskDetail_UploadZuoDanMaActivity upload = Robolectric.buildActivity(TaskDetail_UploadZuoDanMaActivity.class, started).setup().get();
        assertEquals("网盘会员推广", upload.tv_productname.getText().toString());
        // Submitting with no link only toasts 请输入推广链接.
        upload.csb_submit.performClick();
        assertEquals("请输入推广链接", ShadowToast.getTextOfLatestToast());

        upload.et_url.setText("https://pan.example/s/zm0004");
        // The idle lets the text change reach the screen before submit reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        upload.csb_submit.performClick();
        deliver(upload, a, started);
        // Result code 100 returns to the detail screen, which then opens the card with the
        // uploaded link itself as the QR content.
        assertEquals(100, shadowOf(upload).getResultCode());

        Intent cardIntent = next(a);
        assertEquals(Task_ZuoDanMaActivity.class.getName(), cardIntent.getComponent().getClassName());
        Task_ZuoDanMaActivity card = Robolectric.buildActivity(Task_ZuoDanMaActivity.class, cardIntent).setup().get();
        assertEquals("https://pan.example/s/zm0004", qr(card.iv_code));
    }

    @Test
    public void kuaiShouEmptyListAddsAProvinceThenShowsItsCode() throws Exception {
        // This login has no codes for product 3, so 做单码 opens the add screen, whose submit stays
        // disabled until a province is chosen.
        login("13800000005");
        TaskDetailActivity a = tapCode(3);
        Intent addIntent = next(a);
        assertEquals(ZuoDanMa_KuaiShou_AddActivity.class.getName(), addIntent.getComponent().getClassName());
        ZuoDanMa_KuaiShou_AddActivity add = Robolectric.buildActivity(ZuoDanMa_KuaiShou_AddActivity.class, addIntent).setup().get();
        waitUntil(() -> add.tv_tips.getText().toString().contains("即可获得该省份的做单码"));
        assertTrue(!add.csb_submit.isEnabled());

        add.tv_provinces.performClick();
        Intent pickIntent = next(add);
        ZuoDanMa_SelectCityActivity pick = Robolectric.buildActivity(ZuoDanMa_SelectCityActivity.class, pickIntent).setup().get();
        // Five provinces are listed. shown lays the list out so getChildAt finds rows, and row 1
        // is the one that returns 广东省.
        waitUntil(() -> pick.adapter.getItemCount() == 5);
        RecyclerView rows = pick.recyclerview;
        TaskDetailActivityTest.shown(rows);
        rows.getChildAt(1).performClick();
        deliver(pick, add, pickIntent);
        assertEquals("广东省", add.tv_provinces.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        add.csb_submit.performClick();
        // Delivering the add screen's result to the detail gives the 绑定成功 toast, after which the
        // card of the new province (440000) is started.
        deliver(add, a, addIntent);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Back in the flow, the new province's code.
        Intent cardIntent = next(a);
        Task_ZuoDanMaActivity card = Robolectric.buildActivity(Task_ZuoDanMaActivity.class, cardIntent).setup().get();
        assertEquals("广东省", card.tv_provinces.getText().toString());
        assertTrue(qr(card.iv_code).endsWith("/h5/code?product=3&user=5&province=440000"));

        // Adding from the card (region from the server, none picked) lands on the new province;
        // the switch goes back to the other one.
        card.tv_add.performClick();
        Intent more = next(card);
        ZuoDanMa_KuaiShou_AddActivity add2 = Robolectric.buildActivity(ZuoDanMa_KuaiShou_AddActivity.class, more).setup().get();
        add2.tv_provinces.performClick();
        // The province pick is answered directly, with code 100 and 浙江省 in the provinces extra,
        // instead of building the selection screen.
        shadowOf(add2).receiveResult(next(add2), 100, new Intent().putExtra("provinces", "浙江省"));
        shadowOf(Looper.getMainLooper()).idle();
        add2.csb_submit.performClick();
        deliver(add2, card, more);
        // After the add result, the card itself switches to 浙江省 and its QR to 330000.
        waitUntil(() -> card.tv_provinces.getText().toString().equals("浙江省"));
        assertTrue(qr(card.iv_code).endsWith("province=330000"));

        // ll_provinces opens a popup listing the user's two provinces. Row 0 switches the card
        // back to 广东省, and its QR back to 440000.
        card.ll_provinces.performClick();
        RecyclerView list = card.popupWindow.getContentView().findViewById(R.id.recyclerview);
        TaskDetailActivityTest.shown(list);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals("广东省", card.tv_provinces.getText().toString());
        assertTrue(qr(card.iv_code).endsWith("province=440000"));
    }
}
