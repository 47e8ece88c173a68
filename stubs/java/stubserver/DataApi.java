package stubserver;

import stubserver.Store.Award;
import stubserver.Store.Product;
import stubserver.Store.Row;
import stubserver.Store.Task;
import stubserver.Store.User;
import stubserver.Store.Withdrawal;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static stubserver.Call.m;
import static stubserver.Store.money;
import static stubserver.Store.round2;

/**
 * The stand-in's data calls: settlement figures, statistics and sub-level lists, all computed from
 * the settlement rows of a user's scope (the user and everyone below it), filtered by time range,
 * product and search text, sorted by sortType (0 做单时间, 1 做单数量, 2 合格数量, 3 结算佣金) and sort
 * (0 descending, 1 ascending). A row's commission is its passed count times its user's price then.
 */
final class DataApi {

    static void add(Map<String, StubServer.Route> r) {
        String a = StubServer.API;
        r.put(a + "/settlement/getSettlementData", c -> settlementData(c, c.st.target(c.user, c.i("queryUserId")), "startTime", "endTime"));
        r.put(a + "/settlement/getSettlementDetail", c -> settlementData(c, c.user, "startDate", "endDate"));
        r.put(a + "/settlement/getSettlementDataByProduct", DataApi::byProduct);
        r.put(a + "/settlement/getSettlementDataByDate", DataApi::byDate);
        r.put(a + "/settlement/getSettlementIntegralDetail", DataApi::integral);
        r.put(a + "/settlement/getDownloadEmail", c -> c.st.seed.emails.getOrDefault(c.user.id, Collections.emptyList()));
        r.put(a + "/settlement/downloadToEmail", DataApi::downloadToEmail);
        r.put(a + "/user/productDetails/summary", DataApi::productSummary);
        r.put(a + "/user/productDetails/list", DataApi::productDetails);
        r.put(a + "/statistics/user/makeList", c -> c.paged(orderMonths(c.st, c.st.target(c.user, c.i("userId")))));
        r.put(a + "/statistics/user/assets", c -> c.paged(orderMonths(c.st, c.user)));
        r.put(a + "/statistics/user/cashOut", DataApi::cashOutMonths);
        r.put(a + "/statistics/user/offline/score/statistics", DataApi::offlineMonths);
        r.put(a + "/user/user/list", DataApi::newSubLevelMonths);
        r.put(a + "/sub/user/add", DataApi::dailySubLevels);
        r.put(a + "/sub/user/list", c -> subLevels(c, c.st.target(c.user, c.i("userId")), 0,
                c.text("queryName").isEmpty() ? c.text("queryUserId") : c.text("queryName")));
        r.put(a + "/sub/user/product/list", c -> subLevels(c, c.st.target(c.user, c.i("userId")),
                c.st.product(c.i("productId")).id, c.text("queryName")));
    }

    /** Counts and commission of some rows, and the day of the latest. */
    static class Sum {
        int settlement, success;
        double commission;
        LocalDate last;

        Sum(Store st, List<Row> rows) {
            for (Row r : rows) {
                settlement += r.settlement;
                success += r.success;
                commission += st.commission(r);
                if (last == null || r.date.isAfter(last)) last = r.date;
            }
            commission = round2(commission);
        }

        double key(int sortType) {
            switch (sortType) {
                case 1: return settlement;
                case 2: return success;
                case 3: return commission;
                default: return last == null ? Long.MIN_VALUE : last.toEpochDay();
            }
        }
    }

    static <T> void sort(Call c, List<T> items, Function<T, Sum> sum) {
        int sortType = c.i("sortType"), sort = c.i("sort");
        if (sortType < 0 || sort < 0) return;
        Comparator<T> by = Comparator.comparingDouble(t -> sum.apply(t).key(sortType));
        items.sort(sort == 1 ? by : by.reversed());
    }

    /** [from, to] of a call (either may be null = open); isAll drops both. */
    static LocalDate[] range(Call c, String startKey, String endKey) {
        if (c.b("isAll")) return new LocalDate[2];
        return new LocalDate[]{Store.day(c.s(startKey)), Store.day(c.s(endKey))};
    }

    static List<Row> ofTask(List<Row> rows, int taskId) {
        List<Row> list = new ArrayList<>();
        for (Row r : rows) if (r.taskId == taskId) list.add(r);
        return list;
    }

    /** Per task of the product: totals as text (Product_SubTaskInfo) or as numbers. */
    static List<Object> tasks(Store st, Product p, List<Row> rows, boolean text) {
        List<Object> list = new ArrayList<>();
        for (Task t : p.tasks) {
            Sum s = new Sum(st, ofTask(rows, t.id));
            list.add(text
                    ? m("taskName", t.name, "taskId", "" + t.id, "taskSettlementType", "" + t.settlementType,
                    "totalSettlement", "" + s.settlement, "totalSettlementSuccess", "" + s.success, "totalCommission", money(s.commission))
                    : m("taskName", t.name, "taskId", t.id, "taskOrder", t.order, "taskSettlementType", t.settlementType,
                    "totalSettlement", s.settlement, "totalSettlementSuccess", s.success, "totalCommission", s.commission));
        }
        return list;
    }

    static Map<String, Object> header(Store st, Product p, List<Row> rows) {
        return m("productId", p.id, "productName", p.name, "productIcon", p.icon, "productSettlementType", p.settlementType,
                "productOrder", "" + p.order, "taskList", tasks(st, p, rows, true));
    }

    static List<Row> ofProduct(List<Row> rows, int productId) {
        List<Row> list = new ArrayList<>();
        for (Row r : rows) if (r.productId == productId) list.add(r);
        return list;
    }

    /** The Data tab: totals, and each product the scope has rows for in the range. */
    static Object settlementData(Call c, User u, String startKey, String endKey) {
        LocalDate[] range = range(c, startKey, endKey);
        List<Row> rows = c.st.rows(c.st.scope(u), 0, range[0], range[1]);
        List<Product> products = new ArrayList<>();
        for (Product p : TaskApi.onSale(c.st)) if (!ofProduct(rows, p.id).isEmpty()) products.add(p);
        sort(c, products, p -> new Sum(c.st, ofProduct(rows, p.id)));
        List<Object> list = new ArrayList<>();
        for (Product p : products) list.add(header(c.st, p, ofProduct(rows, p.id)));
        Sum all = new Sum(c.st, rows);
        return m("totalSettlement", "" + all.settlement, "totalSettlementSuccess", "" + all.success,
                "totalCommission", money(all.commission), "list", c.paged(list));
    }

    /** One product: header totals of the user's scope, and its direct sub-levels with theirs (onSale, when sent, picks online 0 / offline 1). */
    static Object byProduct(Call c) {
        Product p = c.st.product(c.i("productId"));
        User u = c.st.target(c.user, c.i("userId"));
        LocalDate[] range = range(c, "startTime", "endTime");
        List<User> users = new ArrayList<>();
        for (User s : c.st.children(u)) {
            if (!Store.matches(s, c.s("filterStr"))) continue;
            if (c.has("onSale") && c.st.state(s, p.id) != (c.i("onSale") == 0 ? 0 : 1)) continue;
            users.add(s);
        }
        sort(c, users, s -> new Sum(c.st, c.st.rows(c.st.scope(s), p.id, range[0], range[1])));
        List<Object> list = new ArrayList<>();
        for (User s : users) {
            List<Row> rows = c.st.rows(c.st.scope(s), p.id, range[0], range[1]);
            Sum sum = new Sum(c.st, rows);
            Award last = null;
            for (Award a : c.st.seed.awards) if (a.userId == s.id && a.productId == p.id) last = a;
            list.add(m("userId", s.id, "userName", s.realName, "headImageUrl", s.headImageUrl, "phone", s.phone,
                    "makeListType", c.st.state(s, p.id), "type", s.memberType,
                    "score", last == null ? 0 : (int) Math.round(last.score), "remark", last == null ? "" : last.remark,
                    "totalSettlement", sum.settlement, "totalSettlementSuccess", sum.success, "totalCommission", sum.commission,
                    "taskList", tasks(c.st, p, rows, false)));
        }
        Map<String, Object> info = header(c.st, p, c.st.rows(c.st.scope(u), p.id, range[0], range[1]));
        info.put("userSettlementList", c.paged(list));
        return info;
    }

    /** Groups items under a text key, the latest key first. */
    static <T> TreeMap<String, List<T>> group(List<T> items, Function<T, String> key) {
        TreeMap<String, List<T>> map = new TreeMap<>(Comparator.reverseOrder());
        for (T t : items) map.computeIfAbsent(key.apply(t), k -> new ArrayList<>()).add(t);
        return map;
    }

    static String month(Row r) {
        return r.date.format(Store.DAY).substring(0, 7);
    }

    static String day(Row r) {
        return r.date.format(Store.DAY);
    }

    /** 日期 tab: the caller's rows of a product by month (yyyy-MM) and day, per task. */
    static Object byDate(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Row> rows = c.st.rows(c.st.scope(c.user), p.id, null, null);
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Row>> mo : group(rows, DataApi::month).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Row>> d : group(mo.getValue(), DataApi::day).entrySet()) {
                List<Object> taskData = new ArrayList<>();
                for (Task t : p.tasks) {
                    Sum s = new Sum(c.st, ofTask(d.getValue(), t.id));
                    taskData.add(m("totalSettlement", s.settlement, "totalSettlementSuccess", s.success, "totalCommission", s.commission));
                }
                days.add(m("day", d.getKey(), "taskData", taskData));
            }
            months.add(m("month", mo.getKey(), "totalCommission", new Sum(c.st, mo.getValue()).commission, "daySettlementDataList", days));
        }
        Map<String, Object> info = header(c.st, p, rows);
        info.put("monthSettlementDataPageVo", c.paged(months));
        return info;
    }

    /** 积分明细: commission per task, and per month and day. */
    static Object integral(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Row> rows = c.st.rows(c.st.scope(c.user), p.id, null, null);
        List<Object> tasks = new ArrayList<>();
        for (Task t : p.tasks) {
            tasks.add(m("taskId", t.id, "taskName", t.name, "taskTotalReward", money(new Sum(c.st, ofTask(rows, t.id)).commission)));
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Row>> mo : group(rows, DataApi::month).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Row>> d : group(mo.getValue(), DataApi::day).entrySet()) {
                days.add(m("date", d.getKey(), "reward", new Sum(c.st, d.getValue()).commission));
            }
            months.add(m("date", mo.getKey(), "totalReward", new Sum(c.st, mo.getValue()).commission, "monthRewardDetailList", days));
        }
        return m("taskList", tasks, "taskMonthRewardList", c.paged(months));
    }

    static Object downloadToEmail(Call c) {
        String email = c.text("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(500, "请输入正确的邮箱");
        List<String> emails = c.st.seed.emails.computeIfAbsent(c.user.id, k -> new ArrayList<>());
        emails.remove(email);
        emails.add(0, email);
        // No mail is sent from here. The address only moves to the front of the caller's stored
        // list, where getDownloadEmail returns it first and only once. The request is printed to
        // standard output.
        System.out.println("[StubServer] data " + c.text("startDate") + ".." + c.text("endDate") + " of product "
                + c.i("productId") + " for user " + c.user.id + " sent to " + email);
        return "已发送至邮箱";
    }

    static Object productSummary(Call c) {
        Product p = c.st.product(c.i("productId"));
        return header(c.st, p, c.st.rows(c.st.scope(c.st.target(c.user, c.i("userId"))), p.id, null, null));
    }

    /** One user's rows of a product by month and day, per task. */
    static Object productDetails(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Row> rows = c.st.rows(c.st.scope(c.st.target(c.user, c.i("userId"))), p.id, null, null);
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Row>> mo : group(rows, DataApi::month).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Row>> d : group(mo.getValue(), DataApi::day).entrySet()) {
                days.add(m("time", d.getKey(), "taskList", tasks(c.st, p, d.getValue(), false)));
            }
            months.add(m("month", mo.getKey(), "score", money(new Sum(c.st, mo.getValue()).commission), "dayDetailsList", days));
        }
        return c.paged(months);
    }

    /** Orders (做单) and commission of a user's scope over all products, by month and day. */
    static List<Object> orderMonths(Store st, User u) {
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Row>> mo : group(st.rows(st.scope(u), 0, null, null), DataApi::month).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Row>> d : group(mo.getValue(), DataApi::day).entrySet()) {
                Sum s = new Sum(st, d.getValue());
                days.add(m("time", d.getKey(), "score", money(s.commission), "makeListCount", "" + s.settlement, "settlementCount", "" + s.success));
            }
            Sum s = new Sum(st, mo.getValue());
            months.add(m("month", mo.getKey(), "score", money(s.commission), "makeListCount", "" + s.settlement,
                    "settlementCount", "" + s.success, "dayDetailsList", days));
        }
        return months;
    }

    /** 提现统计: the caller's withdrawals (refunded ones left out) by month and day. */
    static Object cashOutMonths(Call c) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : c.st.withdrawals(c.user)) if (!Store.refunded(w)) list.add(w);
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Withdrawal>> mo : group(list, w -> w.applyTime.substring(0, 7)).entrySet()) {
            List<Object> days = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, List<Withdrawal>> d : group(mo.getValue(), w -> w.applyTime.substring(0, 10)).entrySet()) {
                double sum = 0;
                for (Withdrawal w : d.getValue()) sum += w.score;
                total += sum;
                days.add(m("time", d.getKey(), "score", money(sum)));
            }
            months.add(m("month", mo.getKey(), "score", money(total), "dayDetailsList", days));
        }
        return c.paged(months);
    }

    /** 线下做单: the awards (发放奖励) the caller received, by month and day. */
    static Object offlineMonths(Call c) {
        List<Award> list = new ArrayList<>();
        for (Award a : c.st.seed.awards) if (a.userId == c.user.id) list.add(a);
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Award>> mo : group(list, a -> a.createTime.substring(0, 7)).entrySet()) {
            List<Object> days = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, List<Award>> d : group(mo.getValue(), a -> a.createTime.substring(0, 10)).entrySet()) {
                List<Object> details = new ArrayList<>();
                for (Award a : d.getValue()) {
                    total += a.score;
                    details.add(m("productName", c.st.product(a.productId).name, "score", money(a.score), "remark", a.remark));
                }
                days.add(m("time", d.getKey(), "cashDetails", details));
            }
            months.add(m("month", mo.getKey(), "totalScore", money(total), "detailsList", days));
        }
        return c.paged(months);
    }

    /** New sub-levels (anywhere below the user) by month and day. */
    static Object newSubLevelMonths(Call c) {
        List<User> users = c.st.descendants(c.st.target(c.user, c.i("userId")));
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<User>> mo : group(users, u -> u.createTime.substring(0, 7)).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<User>> d : group(mo.getValue(), u -> u.createTime.substring(0, 10)).entrySet()) {
                days.add(m("time", d.getKey(), "count", "" + d.getValue().size()));
            }
            months.add(m("month", mo.getKey(), "count", "" + mo.getValue().size(), "dayDetailsList", days));
        }
        return c.paged(months);
    }

    /**
     * 每日新增: new sub-levels of one level by month and day. The app's tab value maps to a level by
     * the viewer's own: viewer 4 sends 4 省长(3), 1 团长(2), 2 推广员(1); viewer 3 sends 0 团长, 1 推广员;
     * viewer 2 sends 0 推广员.
     */
    static Object dailySubLevels(Call c) {
        int tab = c.i("memberType"), level = 0;
        switch (c.user.memberType) {
            case 4: level = tab == 4 ? 3 : tab == 1 ? 2 : tab == 2 ? 1 : 0; break;
            case 3: level = tab == 0 ? 2 : tab == 1 ? 1 : 0; break;
            case 2: level = tab == 0 ? 1 : 0; break;
        }
        List<User> users = new ArrayList<>();
        for (User u : c.st.descendants(c.user)) if (u.memberType == level) users.add(u);
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<User>> mo : group(users, u -> u.createTime.substring(0, 7)).entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<User>> d : group(mo.getValue(), u -> u.createTime.substring(0, 10)).entrySet()) {
                days.add(m("time", d.getKey(), "total", d.getValue().size(), "effectiveTotal", effective(c.st, d.getValue())));
            }
            months.add(m("time", mo.getKey(), "total", mo.getValue().size(), "effectiveTotal", effective(c.st, mo.getValue()),
                    "dayDetailsList", days));
        }
        return c.paged(months);
    }

    static int effective(Store st, List<User> users) {
        int n = 0;
        for (User u : users) if (st.effective(u)) n++;
        return n;
    }

    /**
     * 我的下级 (productId 0) and a product's sub-levels: the direct sub-levels of the user, or with a
     * search text everyone below it that matches; type 1 keeps the effective ones; order 1 sorts by
     * passed (合格) count, else by id.
     */
    static Object subLevels(Call c, User base, int productId, String query) {
        List<User> users = new ArrayList<>();
        for (User u : query.isEmpty() ? c.st.children(base) : c.st.descendants(base)) {
            if (Store.matches(u, query) && (c.i("type") != 1 || c.st.effective(u))) users.add(u);
        }
        Function<User, Integer> passed = u -> new Sum(c.st, c.st.rows(c.st.scope(u), productId, null, null)).success;
        if (c.i("order") == 1) users.sort((x, y) -> passed.apply(y) - passed.apply(x));
        List<Object> list = new ArrayList<>();
        for (User u : users) {
            List<User> below = c.st.descendants(u);
            int state = 0;
            if (productId != 0) state = c.st.state(u, productId);
            else for (int s : u.offline.values()) state = Math.max(state, s);
            list.add(m("userId", u.id, "realName", u.realName, "headImageUrl", u.headImageUrl, "memberType", u.memberType,
                    "makeListType", state, "total", "" + passed.apply(u), "effectiveCount", effective(c.st, below),
                    "totalCount", "" + below.size()));
        }
        return c.paged(list);
    }
}
