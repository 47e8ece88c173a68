/*
 * Walks registration through Robolectric: the code fetched from the test server, then the name
 * step, then the address step with its province and city picker. After each step, that step's
 * result is handed back to RegistActivity by hand, so RegistActivity opens the next step. The
 * helpers read and click the picker's visible list, which is the province frame while it shows and
 * the city frame otherwise. Other tests run the address step on its own. They cover its pinyin
 * order, the sidebar letter overlay, a stored region the picker does not list, and the separate
 * real-name step that opens the main screen.
 */
package com.android.lulutong.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.bean.SortModel;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.dialog.SetAddress_DialogFragment;
import com.android.lulutong.manager.UserManager;
import com.android.lulutong.ui.fragment.AddressDialog_TabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering with the code the stand-in sent, then the name and address steps; the address step
 * with its picker on its own, and the orphan name step Login_SetRealNameActivity.
 */
public class RegistAndProfileStepsTest extends AppTestBase {

    /** The names in the picker's shown list (province or city). */
    static List<String> rows(SetAddress_DialogFragment picker) {
        // Exactly one frame is read: the province frame while it is visible, otherwise the city
        // frame, and each frame has its own name_listview.
        View frame = picker.getView().findViewById(R.id.fl_province).getVisibility() == View.VISIBLE
                ? picker.getView().findViewById(R.id.fl_province) : picker.getView().findViewById(R.id.fl_city);
        ListView list = frame.findViewById(R.id.name_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's items are SortModel, and the shown name is info.name.
            names.add(((SortModel) list.getAdapter().getItem(i)).info.name);
        }
        return names;
    }

    static void pick(SetAddress_DialogFragment picker, String name) {
        View frame = picker.getView().findViewById(R.id.fl_province).getVisibility() == View.VISIBLE
                ? picker.getView().findViewById(R.id.fl_province) : picker.getView().findViewById(R.id.fl_city);
        // Clicks by the name's position in the list shown now, so a name can only be picked once
        // the list holding it is shown.
        shadowOf((ListView) frame.findViewById(R.id.name_listview)).performItemClick(rows(picker).indexOf(name));
    }

    /** Opens the picker from the address step and waits for the provinces. */
    static SetAddress_DialogFragment openPicker(Mine_EditAddress_Activity step) {
        // Tapping the city field adds the picker as a fragment. It is found by type, and the wait
        // also covers the provinces loading, because an empty list means they have not arrived.
        step.tv_city.performClick();
        SetAddress_DialogFragment[] picker = new SetAddress_DialogFragment[1];
        waitUntil(() -> {
            for (Fragment f : step.getSupportFragmentManager().getFragments()) {
                if (f instanceof SetAddress_DialogFragment) picker[0] = (SetAddress_DialogFragment) f;
            }
            return picker[0] != null && !rows(picker[0]).isEmpty();
        });
        return picker[0];
    }

    @Test
    public void registerThenNameAndAddressStepsEndInMain() {
        // Registration starts with no one logged in.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        regist.et_account.setText("13900000001");
        regist.tv_sendcode.performClick();
        // A code exists only after the send request reaches the server, so the test polls for it
        // before typing it.
        waitUntil(() -> server.lastCode("13900000001") != null);
        regist.et_code.setText(server.lastCode("13900000001"));
        // The invitation field is filled here, and the final check expects recommendId 3 on the
        // saved user.
        regist.et_yaoqingma.setText("ZW0003");
        regist.csb_login.performClick();

        // next returns the intent RegistActivity started, and a successful register opens the name
        // step first.
        Intent nameIntent = next(regist);
        assertEquals(Mine_EditRealName_Activity.class.getName(), nameIntent.getComponent().getClassName());
        Mine_EditRealName_Activity name = Robolectric.buildActivity(Mine_EditRealName_Activity.class, nameIntent).setup().get();
        assertEquals("下一步", name.csb_submit.getText().toString());
        // Submit stays disabled until a name is typed.
        assertFalse(name.csb_submit.isEnabled());
        name.et_name.setText("吴新");
        name.csb_submit.performClick();
        waitUntil(name::isFinishing);
        // The name step finishes with result code 200, and the same code is passed back so
        // RegistActivity moves on to the address step.
        assertEquals(200, shadowOf(name).getResultCode());
        shadowOf(regist).receiveResult(nameIntent, 200, null);

        Intent addressIntent = next(regist);
        assertEquals(Mine_EditAddress_Activity.class.getName(), addressIntent.getComponent().getClassName());
        Mine_EditAddress_Activity address = Robolectric.buildActivity(Mine_EditAddress_Activity.class, addressIntent).setup().get();
        SetAddress_DialogFragment picker = openPicker(address);
        pick(picker, "四川省");
        pick(picker, "成都市");
        address.csb_submit.performClick();
        waitUntil(address::isFinishing);
        // Only the result code is passed back, with no data. After the address step,
        // RegistActivity opens MainActivity and finishes.
        shadowOf(regist).receiveResult(addressIntent, 200, null);

        assertEquals(MainActivity.class.getName(), next(regist).getComponent().getClassName());
        assertTrue(regist.isFinishing());
        UserInfo user = UserManager.getUserInfo(regist);
        // One joined string checks every saved field in a single assertion.
        assertEquals("13900000001 吴新 四川省 成都市 3", user.phone + " " + user.realName + " " + user.provinceName + " " + user.cityName + " " + user.recommendId);
        countdownStopsWhenLeft(regist, regist.tv_sendcode);
    }

    @Test
    public void addressStepSavesThePickedProvinceAndCity() {
        // Account 4 has a stored region, so the step shows it and enables submit once the region
        // has loaded.
        login("13800000004");
        Mine_EditAddress_Activity step = Robolectric.buildActivity(Mine_EditAddress_Activity.class).setup().get();
        waitUntil(() -> step.csb_submit.isEnabled());
        // Province and city are shown joined with no space.
        assertEquals("河南省郑州市", step.tv_city.getText().toString());

        SetAddress_DialogFragment picker = openPicker(step);
        // A-Z by pinyin: 北京 B, 广东 G, 河南 H, 四川 S, 浙江 Z.
        assertEquals("[北京市, 广东省, 河南省, 四川省, 浙江省]", rows(picker).toString());
        // Names without a letter ("#") go first and tie with each other.
        AddressDialog_TabFragment.PinyinComparator order = new AddressDialog_TabFragment().new PinyinComparator();
        // PinyinComparator is an inner class, so it needs an outer instance; the models set only
        // fistLetter, since that is all the checks compare.
        SortModel hash = new SortModel(), hash2 = new SortModel(), b = new SortModel();
        hash.fistLetter = hash2.fistLetter = "#";
        b.fistLetter = "B";
        // Two "#" entries compare as 0, and "#" sorts before "B" from either side, so the
        // comparator stays antisymmetric.
        assertEquals(0, order.compare(hash, hash2));
        assertTrue(order.compare(hash, b) < 0 && order.compare(b, hash) > 0);
        // A letter touched on the sidebar shows over the list until the finger lifts.
        View bar = picker.getView().findViewById(R.id.fl_province).findViewById(R.id.sidrbar);
        View letter = picker.getView().findViewById(R.id.fl_province).findViewById(R.id.tv_dialog);
        // A down touch alone makes the tv_dialog letter visible over the list.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, letter.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The letter hides only after the main looper runs a second later, so the looper is
        // advanced before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, letter.getVisibility());
        pick(picker, "浙江省");
        // Picking a province switches the shown frame to that province's cities.
        assertEquals("[杭州市, 宁波市]", rows(picker).toString());
        // Back to the provinces through the province tab, and another one.
        TextView provinceTab = picker.getView().findViewById(R.id.tv_province);
        assertEquals("浙江省", provinceTab.getText().toString());
        // The province tab shows the chosen province, and clicking it returns to the province
        // list, where a different province can be picked.
        provinceTab.performClick();
        pick(picker, "广东省");
        pick(picker, "深圳市");
        // Picking a city closes the picker, and only then does the step's field show the new
        // region.
        waitUntil(() -> !picker.isAdded());
        assertEquals("广东省深圳市", step.tv_city.getText().toString());

        step.csb_submit.performClick();
        waitUntil(step::isFinishing);
        assertEquals(200, shadowOf(step).getResultCode());
        UserInfo user = UserManager.getUserInfo(step);
        // Saving stores the region code along with the two names.
        assertEquals("广东省 深圳市 440000", user.provinceName + " " + user.cityName + " " + user.regionProvinceCode);
    }

    /** A stored region that is not in the list is shown, but submit waits for a pick. */
    @Test
    public void addressStepWaitsForAPickWhenTheStoredRegionIsNotListed() {
        // login returns the stored user; editing and saving it gives the step a region the picker
        // does not list.
        UserInfo user = login("13800000004");
        user.provinceName = "湖北省";
        user.cityName = "武汉市";
        UserManager.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        Mine_EditAddress_Activity step = Robolectric.buildActivity(Mine_EditAddress_Activity.class).setup().get();
        // The text appears only after loading, so the test waits before reading it.
        waitUntil(() -> step.tv_city.getText().length() > 0);
        assertEquals("湖北省武汉市", step.tv_city.getText().toString());
        // Showing the stored text does not enable submit; a pick from the picker is needed first.
        assertFalse(step.csb_submit.isEnabled());
    }

    @Test
    public void setRealNameStepSavesAndOpensMain() {
        login("13800000007");
        // This step starts MainActivity as soon as submit is pressed, with no result and no wait.
        Login_SetRealNameActivity step = Robolectric.buildActivity(Login_SetRealNameActivity.class).setup().get();
        assertFalse(step.csb_submit.isEnabled());
        step.et_name.setText("郑新");
        step.csb_submit.performClick();
        assertEquals(MainActivity.class.getName(), next(step).getComponent().getClassName());
        assertEquals("郑新", UserManager.getUserInfo(step).realName);
    }
}
