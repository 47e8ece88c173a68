/*
 * Hosts Home_Fragment_Data in a bare AppCompatActivity and checks its requests and rows against
 * the test server. The checks cover the date range, sort and isAll fields of the last request
 * body, totals compared with sums from the seed file, the sort and filter dialogs, a null answer,
 * and a product opening DataDetail_Activity. The helpers are public static so other tests reuse
 * them. settle advances the main looper by 500 ms, await repeats settle until a value matches or
 * ten seconds pass, and body parses the last JSON body the server got on a path. The tall-screen
 * qualifier lets every row be laid out at once.
 */
package com.android.lulutong.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.android.lulutong.AppTestBase;
import com.android.lulutong.R;
import com.android.lulutong.ui.activity.DataDetail_Activity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * The Data tab (数据) against the stand-in: totals and products for the chosen time, the filter and
 * sort dialogs, and a product opening DataDetail_Activity (both tabs for a leader, the month list
 * alone for memberType 1).
 */
@Config(qualifiers = "w400dp-h4000dp")
public class Home_Fragment_DataTest extends AppTestBase {
    /**
     * Path of the settlement request whose last body most of these tests inspect.
     */
    static final String DATA = "/settlement/getSettlementData";

    /**
     * commitNow attaches the fragment at once, so its views exist before loaded waits on the state
     * view.
     */
    public static Home_Fragment_Data show(String phone) {
        login(phone);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Home_Fragment_Data fragment = new Home_Fragment_Data();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        loaded(fragment.multiplestatusView);
        return fragment;
    }

    /** Waits for an answer to reach the list, then lets layout and animations run. */
    static void loaded(MultiStateView state) {
        // Any state other than LOADING, such as content, empty or error, counts as answered.
        waitUntil(() -> state.getViewState() != MultiStateView.ViewState.LOADING);
        settle();
    }

    public static void settle() {
        // Advances 500 ms of main-looper time, which runs posted work and lets short animations
        // end without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets answers in until the value is the expected one (an answer may still be on its way). */
    public static void await(Object expected, Supplier<Object> actual) {
        // The loop is bounded by ten seconds of wall clock. If the value never matches, the final
        // assertEquals reports the last value read.
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(actual.get()) && System.currentTimeMillis() < end) {
            settle();
        }
        assertEquals(expected, actual.get());
    }

    public static JsonObject body(String path) {
        return JsonParser.parseString(server.lastBody(path)).getAsJsonObject();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The product names of the rows, top to bottom. */
    static List<String> products(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row that is not laid out yields a null name, so a list comparison fails rather
            // than throwing.
            names.add(row(list, i) == null ? null : text(row(list, i).itemView.findViewById(R.id.productview), R.id.tv_name));
        }
        return names;
    }

    /** 做单 and 合格 of every seed settlement row dated in [from, to] (null = open). */
    static int[] seedCounts(LocalDate from, LocalDate to) throws Exception {
        // Each seed settlement is an array: index 0 is the number of days before today, index 3
        // the 做单 count and index 4 the 合格 count. For example, a row starting with 1 and holding 10
        // and 8 at indexes 3 and 4 adds 10 and 8 to yesterday's sums. The file is read relative to
        // the working directory.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), "UTF-8")).getAsJsonObject();
        int[] sum = new int[2];
        for (JsonElement e : seed.getAsJsonArray("settlements")) {
            LocalDate day = LocalDate.now().minusDays(e.getAsJsonArray().get(0).getAsInt());
            // Both bounds are inclusive, and a null bound leaves that side open, so (null, null)
            // sums every row.
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                sum[0] += e.getAsJsonArray().get(3).getAsInt();
                sum[1] += e.getAsJsonArray().get(4).getAsInt();
            }
        }
        return sum;
    }

    public static <T extends Fragment> T dialog(FragmentManager fm) {
        // Settling first lets the show transaction run. Each dialog here is found under the empty
        // tag, so this returns whichever one is open.
        settle();
        @SuppressWarnings("unchecked")
        T dialog = (T) fm.findFragmentByTag("");
        assertNotNull(dialog);
        return dialog;
    }

    /** Picks a date in the DatePickerDialog the view opens and confirms it. */
    static void pickDate(View view, LocalDate date) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence getMonthValue() - 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static void assertTotals(Home_Fragment_Data f, int[] counts) {
        // 做单 is awaited because the total arrives with the answer. 合格 comes in the same answer, so
        // it is read only once.
        await("" + counts[0], () -> f.tv_zuodan.getText().toString());
        assertEquals("" + counts[1], f.tv_hege.getText().toString());
    }

    @Test
    public void tab_showsTotalsAndProductsOfYesterday_loadMoreWidensTheRequest() throws Exception {
        Home_Fragment_Data f = show("13800000001");
        LocalDate yesterday = LocalDate.now().minusDays(1);

        // The first request covers only yesterday, as both start and end, with isAll false.
        JsonObject sent = body(DATA);
        assertEquals(yesterday.toString(), sent.get("startTime").getAsString());
        assertEquals(yesterday.toString(), sent.get("endTime").getAsString());
        assertFalse(sent.get("isAll").getAsBoolean());
        assertEquals("昨日", f.tv_fillter.getText().toString());
        assertEquals("做单时间", f.tv_sort.getText().toString());
        assertTotals(f, seedCounts(yesterday, yesterday));
        assertEquals(Arrays.asList("短视频拉新", "资讯极速版", "快手极速版拉新"), products(f.recyclerview));

        // Each product lists its tasks; their commissions add up to the tab's total.
        double commission = 0;
        // Only the three product rows are read. Each holds a nested task list whose tv_yongjin
        // values are summed, and the sum must match the tab's tv_yongjin within 0.001.
        for (int i = 0; i < 3; i++) {
            RecyclerView tasks = row(f.recyclerview, i).itemView.findViewById(R.id.recyclerview);
            for (int t = 0; t < tasks.getAdapter().getItemCount(); t++) {
                commission += Double.parseDouble(text(row(tasks, t).itemView, R.id.tv_yongjin));
            }
        }
        assertEquals("任务1(T+1):", text(row((RecyclerView) row(f.recyclerview, 0).itemView.findViewById(R.id.recyclerview), 0).itemView, R.id.tv_tasknum));
        assertTrue(commission > 0);
        assertEquals(Double.parseDouble(f.tv_yongjin.getText().toString()), commission, 0.001);

        // Loading more is seen as a request with limit 40. The count staying at 3 shows no further
        // products came back.
        f.smartrefreshlayout.autoLoadMore();
        waitUntil(() -> body(DATA).get("limit").getAsInt() == 40);
        settle();
        assertEquals(3, f.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void sortAndFilter_changeTheRequestAndTheRows() throws Exception {
        Home_Fragment_Data f = show("13800000001");
        View page = f.getView();

        // 做单数量: most orders first; a second tap on it turns the order round.
        page.findViewById(R.id.ll_sort).performClick();
        RecyclerView sorts = dialog(f.getChildFragmentManager()).getView().findViewById(R.id.recyclerview);
        // Sort row 1 is 做单数量: sortType 1 with sort 0 puts the most orders first. The second tap
        // below sends sort 1 and reverses the rows.
        row(sorts, 1).itemView.performClick();
        waitUntil(() -> body(DATA).get("sortType").getAsInt() == 1);
        assertEquals(0, body(DATA).get("sort").getAsInt());
        assertEquals("做单数量", f.tv_sort.getText().toString());
        await(Arrays.asList("短视频拉新", "快手极速版拉新", "资讯极速版"), () -> products(f.recyclerview));
        settle();
        // The sort dialog is dismissed after a choice, so nothing remains under the empty tag.
        assertNull(f.getChildFragmentManager().findFragmentByTag(""));

        page.findViewById(R.id.ll_sort).performClick();
        sorts = dialog(f.getChildFragmentManager()).getView().findViewById(R.id.recyclerview);
        row(sorts, 1).itemView.performClick();
        waitUntil(() -> body(DATA).get("sort").getAsInt() == 1);
        await(Arrays.asList("资讯极速版", "快手极速版拉新", "短视频拉新"), () -> products(f.recyclerview));

        // 本月: the first to the last day of this month.
        page.findViewById(R.id.ll_fillter).performClick();
        View filter = dialog(f.getChildFragmentManager()).getView();
        // Date row 2 is 本月. The expected endTime, first.plusMonths(1).minusDays(1), gives the
        // month's last day whatever the month's length.
        row((RecyclerView) filter.findViewById(R.id.recyclerview_date), 2).itemView.performClick();
        filter.findViewById(R.id.csb_ok).performClick();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        waitUntil(() -> body(DATA).get("startTime").getAsString().equals(first.toString()));
        assertEquals(first.plusMonths(1).minusDays(1).toString(), body(DATA).get("endTime").getAsString());
        assertEquals("本月", f.tv_fillter.getText().toString());
        // The seed sum stops at today, and the totals for the whole month must equal it.
        assertTotals(f, seedCounts(first, LocalDate.now()));

        // A custom range through the date pickers; an end before the start is refused.
        page.findViewById(R.id.ll_fillter).performClick();
        filter = dialog(f.getChildFragmentManager()).getView();
        LocalDate start = LocalDate.now().minusDays(7), end = LocalDate.now().minusDays(2);
        pickDate(filter.findViewById(R.id.tv_begintime), start);
        pickDate(filter.findViewById(R.id.tv_endtime), end);
        // An end before the start is refused with a toast, and the field keeps the earlier end.
        pickDate(filter.findViewById(R.id.tv_endtime), start.minusDays(1));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end.toString(), text(filter, R.id.tv_endtime));
        filter.findViewById(R.id.csb_ok).performClick();
        waitUntil(() -> body(DATA).get("startTime").getAsString().equals(start.toString()));
        assertEquals(end.toString(), body(DATA).get("endTime").getAsString());
        // A custom range is shown as the start and the end on two lines.
        assertEquals(start + "\n" + end, f.tv_fillter.getText().toString());
        assertTotals(f, seedCounts(start, end));
    }

    @Test
    public void allData_sendsIsAll_nullAnswer_showsZerosAndEmpty() throws Exception {
        Home_Fragment_Data f = show("13800000001");

        f.getView().findViewById(R.id.ll_fillter).performClick();
        View filter = dialog(f.getChildFragmentManager()).getView();
        // ll_all_data makes the request send isAll true with an empty startTime. The totals then
        // cover every seed row, and four products are listed.
        filter.findViewById(R.id.ll_all_data).performClick();
        settle();
        filter.findViewById(R.id.csb_ok).performClick();
        waitUntil(() -> body(DATA).get("isAll").getAsBoolean());
        assertEquals("", body(DATA).get("startTime").getAsString());
        assertEquals("全部数据", f.tv_fillter.getText().toString());
        assertTotals(f, seedCounts(null, null));
        assertEquals(4, f.recyclerview.getAdapter().getItemCount());

        // answerNext makes the next answer on this path null. The refresh must then show zero
        // totals, 0.00 commission, no rows and the EMPTY state.
        server.answerNext(DATA, null);
        f.smartrefreshlayout.autoRefresh();
        waitUntil(() -> f.tv_zuodan.getText().toString().equals("0"));
        assertEquals("0", f.tv_hege.getText().toString());
        assertEquals("0.00", f.tv_yongjin.getText().toString());
        assertEquals(0, f.recyclerview.getAdapter().getItemCount());
        assertEquals(MultiStateView.ViewState.EMPTY, f.multiplestatusView.getViewState());
    }

    public static DataDetail_Activity openFirstProduct(Home_Fragment_Data f) {
        // The first product row opens DataDetail_Activity with productId 1.
        row(f.recyclerview, 0).itemView.performClick();
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(DataDetail_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("productId", 0));
        DataDetail_Activity detail = Robolectric.buildActivity(DataDetail_Activity.class, intent).setup().get();
        settle();
        return detail;
    }

    /**
     * Returns the first fragment of the given type, or null. A member-type-1 user gets no Tab1
     * fragment at all.
     */
    public static <T extends Fragment> T page(DataDetail_Activity detail, Class<T> type) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void product_opensBothTabsForALeader_searchAndSortTheSubLevels() {
        // This login is a leader, so the detail has the 下级 and 日期 tabs and the time and sort bar,
        // starting at 昨日.
        Home_Fragment_Data f = show("13800000003");
        DataDetail_Activity detail = openFirstProduct(f);
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("下级", tabs.getTabAt(0).getText().toString());
        assertEquals("日期", tabs.getTabAt(1).getText().toString());
        assertEquals("昨日", text(detail.findViewById(R.id.ll_conditions), R.id.tv_fillter));

        DataDetail_Tab1Fragment users = page(detail, DataDetail_Tab1Fragment.class);
        await(4, () -> users.recyclerview.getAdapter().getItemCount());
        settle();
        String rows = texts(users.recyclerview);
        assertTrue(rows, rows.contains("赵敏") && rows.contains("钱进") && rows.contains("孙丽"));
        assertTrue(texts(users.recyclerview_head).contains("短视频拉新"));

        // Typing in et_name narrows the sub-level list to one row, and clearing it restores all
        // four.
        users.et_name.setText("赵");
        waitUntil(() -> users.recyclerview.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(users.recyclerview).contains("赵敏"));
        users.et_name.setText("");
        waitUntil(() -> users.recyclerview.getAdapter().getItemCount() == 4);

        // 合格数量 twice: ascending, so the one with most passed orders comes last.
        for (int tap = 0; tap < 2; tap++) {
            detail.findViewById(R.id.ll_sort).performClick();
            RecyclerView sorts = dialog(detail.getSupportFragmentManager()).getView().findViewById(R.id.recyclerview);
            // Row 2 is 合格数量. The first tap sends sort 0 and the second sends sort 1, both with
            // sortType 2.
            row(sorts, 2).itemView.performClick();
            // The loop index is copied to a final local so the lambda can read it.
            int sort = tap;
            waitUntil(() -> body("/settlement/getSettlementDataByProduct").get("sortType").getAsInt() == 2
                    && body("/settlement/getSettlementDataByProduct").get("sort").getAsInt() == sort);
        }
        // After the ascending sort, the sub-level with the most passed orders is in the last row,
        // index 3.
        await(true, () -> row(users.recyclerview, 3) != null && texts(row(users.recyclerview, 3).itemView).contains("赵敏"));
        assertEquals("合格数量", text(detail.findViewById(R.id.ll_conditions), R.id.tv_sort));

        detail.findViewById(R.id.ll_fillter).performClick();
        View filter = dialog(detail.getSupportFragmentManager()).getView();
        row((RecyclerView) filter.findViewById(R.id.recyclerview_date), 2).itemView.performClick();
        filter.findViewById(R.id.csb_ok).performClick();
        String first = LocalDate.now().withDayOfMonth(1).toString();
        waitUntil(() -> body("/settlement/getSettlementDataByProduct").get("startTime").getAsString().equals(first));
        assertEquals("本月", text(detail.findViewById(R.id.ll_conditions), R.id.tv_fillter));

        // Tab 日期: the month list; the time and sort bar is for tab 下级 only.
        tabs.getTabAt(1).select();
        settle();
        // The condition bar is hidden once 日期 is selected, because it applies to 下级 only.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_conditions).getVisibility());
        DataDetail_Tab2Fragment months = page(detail, DataDetail_Tab2Fragment.class);
        await(true, () -> months.recyclerview.getAdapter().getItemCount() > 0);
    }

    @Test
    public void product_opensOnlyTheMonthListForMemberType1_aMonthOpensItsDays() {
        // This login has memberType 1, so the detail shows no tabs and no condition bar: only the
        // month list under the 做单明细 title.
        Home_Fragment_Data f = show("13800000004");
        DataDetail_Activity detail = openFirstProduct(f);
        assertEquals(View.GONE, detail.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_conditions).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.comm_title)).contains("做单明细"));
        assertNull(page(detail, DataDetail_Tab1Fragment.class));

        DataDetail_Tab2Fragment months = page(detail, DataDetail_Tab2Fragment.class);
        await(true, () -> months.recyclerview.getAdapter().getItemCount() >= 3);
        settle();

        // The latest month (this one, or last month early on the 1st) is open with its days.
        View latest = row(months.recyclerview, 0).itemView;
        // Row 0, the latest month, opens with its days showing; row 1 starts closed.
        RecyclerView days = latest.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, days.getVisibility());
        assertTrue(texts(days).contains("任务1"));

        View older = row(months.recyclerview, 1).itemView;
        String month = text(older, R.id.tv_mouth);
        RecyclerView olderDays = older.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, olderDays.getVisibility());
        // Clicking ll_head opens the month, whose days contain the month text followed by a dash.
        // A second click closes it again.
        older.findViewById(R.id.ll_head).performClick();
        settle();
        assertEquals(View.VISIBLE, olderDays.getVisibility());
        assertTrue(texts(olderDays).contains(month + "-"));
        assertTrue(texts(olderDays).contains("任务1"));
        older.findViewById(R.id.ll_head).performClick();
        assertEquals(View.GONE, olderDays.getVisibility());
    }
}
