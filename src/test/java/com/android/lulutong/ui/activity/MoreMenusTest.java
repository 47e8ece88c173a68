/*
 * Drives the product ⋯ menu and a user row's ⋯ menu through Robolectric screens, checking which
 * items each menu offers and what each item changes. productCard builds a bare host holding a
 * ProductInfo_View, and its iv_more icon opens the product menu. Each chosen item starts a screen,
 * and openNext builds that screen from the host's last started intent. Within a method, later
 * steps assert what earlier steps changed, so the step order matters. Each login call chooses the
 * account whose view of the data the next steps see.
 */
package com.android.lulutong.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.view.Comm_EditView;
import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.SimpleUserInfo;
import com.android.lulutong.manager.Api_Home_Manager;
import com.android.lulutong.ui.view.ProductInfo_View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.android.lulutong.ui.activity.Screens.confirm;
import static com.android.lulutong.ui.activity.Screens.items;
import static com.android.lulutong.ui.activity.Screens.menu;
import static com.android.lulutong.ui.activity.Screens.openNext;
import static com.android.lulutong.ui.activity.Screens.row;
import static com.android.lulutong.ui.activity.Screens.rows;
import static com.android.lulutong.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product ⋯ menu (Task_More_Manager) with its screens, and the user ⋯ menu (User_More_Manager). */
public class MoreMenusTest extends AppTestBase {

    /** A plain screen showing product 1's card, as the task detail header does. */
    static AppCompatActivity productCard() {
        // setup() takes the activity through create, start and resume, so the card can be set as
        // content and clicked like a shown screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProductInfo_View card = new ProductInfo_View(host);
        // The title passed here comes back as the 下载表格 screen's head title in the award test.
        card.setData("", "短视频拉新", "2", "1", 1, "");
        // These dates are what the download form prefills; the award test checks the begin date.
        card.setTimeDate("2024-01-01", "2024-01-31");
        host.setContentView(card);
        return host;
    }

    /**
     * Each call taps iv_more again and waits for a dialog newer than the last one, so the tests
     * ask for a fresh menu before every item click.
     */
    static AlertDialog productMenu(AppCompatActivity host) {
        return menu(host.findViewById(R.id.iv_more));
    }

    /** The user list of the state, award and record screens. */
    static RecyclerView list(AppCompatActivity screen) {
        // The search goes through multiplestatusView first, so the recyclerview found is the one
        // inside that state view.
        return screen.findViewById(R.id.multiplestatusView).findViewById(R.id.recyclerview);
    }

    /**
     * Selects the first row, then presses the header's right button, which acts on the selection;
     * row waits until the list holds that row.
     */
    static void selectFirstAndPress(AppCompatActivity screen) {
        row(list(screen), 0).performClick();
        screen.findViewById(R.id.comm_head_right).performClick();
    }

    /** 王建国 takes 李秀英 offline for product 1 in 做单管理, then back online from the offline list. */
    @Test
    public void productMenuTakesSelectedUsersOfflineAndBack() {
        // Logs in as the account whose product lists and users the assertions expect.
        login("13800000001");
        AppCompatActivity host = productCard();
        AlertDialog menu = productMenu(host);
        // Both the items and their order are checked, because the clicks below pick items by
        // position: 0 for online users and 1 for offline users.
        assertEquals(Arrays.asList("做单管理（上线用户）", "做单管理（下线用户）", "设置下级佣金", "发放奖励", "下载表格"), items(menu));
        shadowOf(menu).clickOnItem(0);
        TaskDetail_StateManagerActivity online = openNext(host);
        // rows waits for exactly one row, so an extra user makes this step hang in the wait rather
        // than pass.
        assertTrue(rows(list(online), 1).contains("李秀英 ID:2 上线"));
        // On the online list, the right header button reads 下线, so pressing it takes the selected
        // users offline.
        assertEquals("下线", text(online.comm_title, R.id.comm_head_right));
        selectFirstAndPress(online);
        confirm(online);
        // After the confirm, the only online user is gone, and the wait polls until the list
        // reaches the EMPTY state.
        waitUntil(() -> online.multiplestatusView.getViewState() == MultiStateView.ViewState.EMPTY);

        shadowOf(productMenu(host)).clickOnItem(1);
        TaskDetail_StateManagerActivity offline = openNext(host);
        // The offline list is the same activity class, told apart by onSale 1 in its intent.
        assertEquals(1, offline.getIntent().getIntExtra("onSale", 0));
        assertTrue(rows(list(offline), 1).contains("李秀英 ID:2 下线"));
        selectFirstAndPress(offline);
        confirm(offline);
        waitUntil(() -> offline.multiplestatusView.getViewState() == MultiStateView.ViewState.EMPTY);

        shadowOf(productMenu(host)).clickOnItem(0);
        // Opening the online list again shows the user back online, which closes the round trip.
        assertTrue(rows(list(openNext(host)), 1).contains("李秀英 ID:2 上线"));
    }

    /** 发放奖励 in two steps, then 下载表格 with an address from the history. */
    @Test
    public void productMenuAwardsAndSendsTheTable() {
        login("13800000001");
        AppCompatActivity host = productCard();
        // Item 3 is 发放奖励 in the order asserted by the first test.
        shadowOf(productMenu(host)).clickOnItem(3);
        TaskDetail_FaFangJiangLi_One_Activity one = openNext(host);
        // Waits for the single candidate user, since selecting needs the row to be bound.
        waitUntil(() -> Screens.count(list(one)) == 1);
        selectFirstAndPress(one);
        // The first step awards nothing itself; it starts the second step with the selected users
        // written into the userList string extra.
        Intent toTwo = shadowOf(one).getNextStartedActivity();
        assertTrue(toTwo.getStringExtra("userList").contains("李秀英"));
        // start builds the second step from that intent, as the system would after startActivity.
        TaskDetail_FaFangJiangLi_Two_Activity two = Screens.start(toTwo);
        View award = row(two.recyclerview, 0);
        ((EditText) award.findViewById(R.id.ev_num)).setText("10");
        ((Comm_EditView) award.findViewById(R.id.et_remark)).setText("线下推广");
        two.findViewById(R.id.comm_head_right).performClick();
        // The second step finishes once the award is accepted, and its result intent is then
        // passed to step one by hand.
        waitUntil(two::isFinishing);
        Intent result = shadowOf(two).getResultIntent();
        // Request code 0 is passed, and step one finishes once it receives the result.
        shadowOf(one).receiveResult(toTwo, 0, result);
        assertTrue(one.isFinishing());

        // The award is kept: the next award starts from it.
        shadowOf(productMenu(host)).clickOnItem(3);
        TaskDetail_FaFangJiangLi_One_Activity again = openNext(host);
        waitUntil(() -> Screens.count(list(again)) == 1);
        selectFirstAndPress(again);
        String users = shadowOf(again).getNextStartedActivity().getStringExtra("userList");
        // The next award's userList already carries score 10 and the remark, so step one starts
        // from the saved award; users is also the assertion's message.
        assertTrue(users, users.contains("\"score\":10") && users.contains("线下推广"));

        // Item 4 is 下载表格.
        shadowOf(productMenu(host)).clickOnItem(4);
        HomeData_DownLoadFormActivity form = openNext(host);
        assertEquals("短视频拉新", text(form.comm_title, R.id.comm_head_title));
        assertEquals("2024-01-01", form.tv_begintime.getText().toString());
        form.findViewById(R.id.iv_arr).performClick();
        // The history popup exists only after iv_arr is tapped, so the check covers both null and
        // showing.
        waitUntil(() -> form.popupWindow != null && form.popupWindow.isShowing());
        RecyclerView history = form.popupWindow.getContentView().findViewById(R.id.recyclerview);
        // Picking the first history row fills et_email with the address kept for this account.
        row(history, 0).performClick();
        assertEquals("wangjianguo@example.com", form.et_email.getText());
        form.findViewById(R.id.csb_submit).performClick();
        // Submitting first asks for confirmation; only after 确定 does the screen finish and toast
        // 发送成功.
        confirm(form);
        waitUntil(form::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 张伟 stops and allows 赵敏 (product 1) from her row; both lists that show her follow. The menu
     * also opens her 佣金记录 and 用户详情, and offers no state change once 张伟 himself is stopped.
     */
    @Test
    public void userMenuDeniesThenAllowsAndOpensRecordAndDetail() {
        // Logs in as account 3, which views user 4's records for product 1.
        login("13800000003");
        TaskDetail_YongJin_DetailActivity record = Screens.start(TaskDetail_YongJin_DetailActivity.class, "productId", 1);
        // Both screens stay open on the same user, so a change made from one can be checked in the
        // other.
        YongJinDetail_UserActivity history = Screens.start(YongJinDetail_UserActivity.class, "productId", 1, "userId", 4);
        // The record list must hold four rows, and the first row starts with user 4 shown online.
        assertTrue(rows(record.recyclerview, 4).startsWith("赵敏 ID:4 上线"));
        waitUntil(() -> texts(history.userinfo_view).contains("上线"));

        AlertDialog menu = menu(row(record.recyclerview, 0).findViewById(R.id.iv_more));
        // While the user is online, item 0 is 禁止做单; after the deny it becomes 允许做单.
        assertEquals(Arrays.asList("禁止做单", "佣金记录", "用户详情"), items(menu));
        shadowOf(menu).clickOnItem(0);
        // Each state change is confirmed through Comm_DialogFragment on the record screen.
        confirm(record);
        waitUntil(() -> texts(row(record.recyclerview, 0)).contains("下线"));
        // The history screen was not touched, yet it must also show the new state.
        waitUntil(() -> texts(history.userinfo_view).contains("下线"));

        menu = menu(row(record.recyclerview, 0).findViewById(R.id.iv_more));
        assertEquals("允许做单", items(menu).get(0));
        shadowOf(menu).clickOnItem(0);
        confirm(record);
        waitUntil(() -> texts(row(record.recyclerview, 0)).contains("上线"));
        waitUntil(() -> texts(history.userinfo_view).contains("上线"));

        // Item 1, 佣金记录, opens YongJinDetail_UserActivity for the row's user and the same product.
        shadowOf(menu(row(record.recyclerview, 0).findViewById(R.id.iv_more))).clickOnItem(1);
        YongJinDetail_UserActivity own = openNext(record);
        assertEquals(4, own.getIntent().getIntExtra("userId", 0));
        assertEquals(1, own.getIntent().getIntExtra("productId", 0));
        shadowOf(menu(row(record.recyclerview, 0).findViewById(R.id.iv_more))).clickOnItem(2);
        UserDetailActivity detail = openNext(record);
        // Item 2 passes the whole user as a serialised SimpleUserInfo, which carries the id.
        assertEquals(4, ((SimpleUserInfo) detail.getIntent().getSerializableExtra("userInfo")).userId);

        // 李秀英 stops 张伟 himself for product 1: his menu then has no state item.
        login("13800000002");
        // A one-element array gives the anonymous callback and the lambda below one effectively
        // final reference, so the callback's flag can be read in the wait.
        boolean[] done = new boolean[1];
        // Account 2 makes the deny call directly through Api_Home_Manager, with product 1 and user
        // 3, without any screen.
        Api_Home_Manager.makelist_deny(RuntimeEnvironment.getApplication(), 1, 3, new OkHttpCallBack<BaseResponce<Object>>() {
            @Override
            public void onSuccess(BaseResponce<Object> responce) {
                done[0] = true;
            }

            @Override
            public void onFailure(BaseResponce<Object> responce) {
                // A failed call fails the test with the response's msg.
                throw new AssertionError(responce.msg);
            }
        });
        waitUntil(() -> done[0]);
        login("13800000003");
        // Back as account 3, the menu loses its state item and keeps only the two screen items,
        // because the acting account is now denied for the product.
        assertEquals(Arrays.asList("佣金记录", "用户详情"), items(menu(row(record.recyclerview, 0).findViewById(R.id.iv_more))));
    }
}
