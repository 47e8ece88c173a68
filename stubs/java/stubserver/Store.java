package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in backend's state. It is read once from stubs/seed.json (where dates are given as
 * "daysAgo", counted back from today) and from then on lives in memory, changed only by the calls.
 * It also holds the rules the calls share: the user tree, commission prices and their periods,
 * settlement rows and withdrawal quotas.
 */
class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Region { int id; int code; String name; int type; List<Region> children; }
    static class Task { int id; String name; int settlementType; double price; int order; }
    static class FlowStep { String title; String remark; List<String> steps; }
    static class Flow { int imageType; String title; String remark; String videoUrl; String videoCoverUrl; List<FlowStep> data; }
    static class Product {
        int id; String name; String icon; int order; String settlementType; String settlementDay; int taskLevel;
        int htmlFlag; int urlType; int codeType; int answerFlag; int onSale; String remark;
        List<Task> tasks; Flow flow;
        /** the provinces where its order code (做单码) is open, for products with plain codes */
        List<Integer> codes = new ArrayList<>();
    }
    static class Account { int id; int type; String accountNum; String accountName; String idCard; String phone; String createTime; }
    static class User {
        int id; String phone; String password = ""; String realName = ""; String nickName = ""; int memberType = 1;
        int parentId; int regionProvinceCode; int regionCityCode; double score; String shareCode; String headImageUrl = "";
        int createdDaysAgo; String createTime; String serialNumber;
        List<Account> accounts = new ArrayList<>();
        /** productId → 0 online (may take orders), 1 offline */
        Map<Integer, Integer> offline = new HashMap<>();
    }
    static class Withdrawal {
        int id; int userId; String accountNum; double score; int status; int daysAgo; String remark = "";
        String accountName; int accountType; double tax; String applyTime; String arrivalTime = ""; String refundTime = "";
    }
    static class Message { int id; String title; String content; int daysAgo; String createTime; }
    static class Award { int fromUserId; int userId; int productId; double score; String remark; int daysAgo; String createTime; }
    static class KsCode { int userId; int productId; String province; int regionProvinceCode; int daysAgo; String url; String updateTime; }
    static class Pending { int userId; int productId; int daysAgo; String createTime; Map<Integer, Double> prePrices = new HashMap<>(); Map<Integer, Double> prices = new HashMap<>(); }
    static class Period { int userId; int productId; int startDaysAgo; int endDaysAgo; String startTime; String endTime = ""; Map<Integer, Double> prices; }
    static class Row { LocalDate date; int userId; int productId; int taskId; int settlement; int success; }
    static class Cashout { double taxRate; double minScore; double maxScore; double monthlyQuota; String arrivalNotice; }

    /** The shape of stubs/seed.json. */
    static class Seed {
        List<Region> regions; List<Product> products; List<User> users; List<Withdrawal> withdrawals;
        List<Message> messages; List<Award> awards; List<KsCode> ksCodes; List<Pending> pending; List<Period> priceHistory;
        List<int[]> settlements; Map<Integer, List<String>> emails;
        JsonArray popups; JsonArray notices; JsonArray banners; JsonArray entrances; JsonArray modules;
        JsonObject config; JsonObject appVersion; JsonObject maintenance;
        Cashout cashout; double subPriceRatio; int commissionStartDaysAgo;
    }

    final Seed seed;
    final List<Period> periods = new ArrayList<>();
    final List<Row> rows = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone → the code sent and not yet used; lastCodes keeps it after use, for tests */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** userId → phone whose code that user checked last; an account add or edit uses it up. */
    final Map<Integer, String> verified = new HashMap<>();
    final Set<String> quizPassed = new HashSet<>();
    final Map<String, String> frontCodes = new HashMap<>();
    final Map<String, Integer> popupClicks = new HashMap<>();
    final Map<Integer, Integer> popupTotalClicks = new HashMap<>();
    final Set<String> readMessages = new HashSet<>();
    final Map<String, Pending> pending = new LinkedHashMap<>();
    /** "user:product" → the prices that user last set for its sub-levels */
    final Map<String, Map<Integer, Double>> templates = new HashMap<>();
    final Random random = new Random();
    int nextUserId, nextAccountId, nextWithdrawalId;

    static Store load(Path file) throws IOException {
        Seed seed = new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Seed.class);
        return new Store(seed);
    }

    private Store(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            u.createTime = at(u.createdDaysAgo, "08:00:00");
            nextUserId = Math.max(nextUserId, u.id + 1);
            for (Account a : u.accounts) {
                a.createTime = u.createTime;
                nextAccountId = Math.max(nextAccountId, a.id + 1);
            }
        }
        for (Withdrawal w : seed.withdrawals) {
            Account a = account(user(w.userId), w.accountNum);
            w.accountName = a.accountName;
            w.accountType = a.type;
            w.tax = round2(w.score * seed.cashout.taxRate);
            w.applyTime = at(w.daysAgo, "00:00:00");
            if (w.status == 3) w.arrivalTime = at(w.daysAgo, "16:00:00");
            if (refunded(w)) w.refundTime = at(w.daysAgo, "16:00:00");
            nextWithdrawalId = Math.max(nextWithdrawalId, w.id + 1);
        }
        for (Message m : seed.messages) m.createTime = at(m.daysAgo, "09:30:00");
        for (Award a : seed.awards) a.createTime = at(a.daysAgo, "15:00:00");
        for (KsCode k : seed.ksCodes) {
            k.regionProvinceCode = provinceByName(k.province).code;
            k.url = codeUrl(k.productId, k.userId, k.regionProvinceCode);
            k.updateTime = at(k.daysAgo, "12:00:00");
        }
        for (Period p : seed.priceHistory) {
            p.startTime = at(p.startDaysAgo, "00:00:00");
            p.endTime = at(p.endDaysAgo, "00:00:00");
            periods.add(p);
        }
        for (Pending p : seed.pending) {
            p.createTime = at(p.daysAgo, "18:00:00");
            p.prices = new HashMap<>(current(user(p.userId), p.productId).prices);
            pending.put(p.userId + ":" + p.productId, p);
        }
        for (int[] r : seed.settlements) {
            Row row = new Row();
            row.date = LocalDate.now().minusDays(r[0]);
            row.userId = r[1];
            row.taskId = r[2];
            row.productId = productOfTask(r[2]).id;
            row.settlement = r[3];
            row.success = r[4];
            rows.add(row);
        }
    }

    // ---- time and numbers ----

    static String at(int daysAgo, String time) {
        return LocalDate.now().minusDays(daysAgo).format(DAY) + " " + time;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The first ten characters of a date or time text as a date; null when empty or unreadable. */
    static LocalDate day(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String codeUrl(int productId, int userId, int provinceCode) {
        return "{host}/h5/code?product=" + productId + "&user=" + userId + "&province=" + provinceCode;
    }

    // ---- look-ups ----

    User user(int id) {
        for (User u : seed.users) if (u.id == id) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : seed.users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Product product(int id) {
        for (Product p : seed.products) if (p.id == id) return p;
        throw new Fail(500, "产品不存在");
    }

    Product productOfTask(int taskId) {
        for (Product p : seed.products) for (Task t : p.tasks) if (t.id == taskId) return p;
        throw new IllegalStateException("seed: no task " + taskId);
    }

    Region province(int code) {
        for (Region r : seed.regions) if (r.code == code) return r;
        return null;
    }

    Region provinceByName(String name) {
        for (Region r : seed.regions) if (r.name.equals(name)) return r;
        return null;
    }

    Region city(Region province, int code) {
        if (province != null) for (Region c : province.children) if (c.code == code) return c;
        return null;
    }

    Task task(Product p, int taskId) {
        for (Task t : p.tasks) if (t.id == taskId) return t;
        throw new Fail(500, "任务不存在");
    }

    /** A search text matches a user by name, id or phone; an empty one matches everyone. */
    static boolean matches(User u, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        q = q.trim();
        return u.realName.contains(q) || String.valueOf(u.id).equals(q) || u.phone.contains(q);
    }

    Account account(User u, String accountNum) {
        for (Account a : u.accounts) if (a.accountNum.equals(accountNum)) return a;
        return null;
    }

    // ---- the user tree ----

    List<User> children(User u) {
        List<User> list = new ArrayList<>();
        for (User c : seed.users) if (c.parentId == u.id) list.add(c);
        return list;
    }

    List<User> descendants(User u) {
        List<User> list = new ArrayList<>();
        for (User c : children(u)) {
            list.add(c);
            list.addAll(descendants(c));
        }
        return list;
    }

    /** The user and everyone below it: whose rows count as that user's data. */
    Set<Integer> scope(User u) {
        Set<Integer> ids = new HashSet<>();
        ids.add(u.id);
        for (User d : descendants(u)) ids.add(d.id);
        return ids;
    }

    /** The user a call names (0 or absent = the caller); it must be the caller or below it. */
    User target(User caller, int userId) {
        if (userId == 0 || userId == caller.id) return caller;
        User u = user(userId);
        if (u == null || !scope(caller).contains(u.id)) throw new Fail(500, "用户不存在或不是您的下级");
        return u;
    }

    int state(User u, int productId) {
        return u.offline.getOrDefault(productId, 0);
    }

    /** A user is effective once any of its own orders has passed (合格). */
    boolean effective(User u) {
        for (Row r : rows) if (r.userId == u.id && r.success > 0) return true;
        return false;
    }

    // ---- commission prices ----

    /** The user's open price period for a product, made on first use from the leader's prices. */
    Period current(User u, int productId) {
        for (Period p : periods) if (p.userId == u.id && p.productId == productId && p.endTime.isEmpty()) return p;
        Period p = new Period();
        p.userId = u.id;
        p.productId = productId;
        p.startTime = at(Math.min(u.createdDaysAgo, seed.commissionStartDaysAgo), "00:00:00");
        if (u.createTime.compareTo(p.startTime) > 0) p.startTime = u.createTime;
        p.prices = new HashMap<>();
        User parent = user(u.parentId);
        for (Task t : product(productId).tasks) {
            p.prices.put(t.id, parent == null ? t.price : round2(price(parent, productId, t.id) * seed.subPriceRatio));
        }
        periods.add(p);
        return p;
    }

    double price(User u, int productId, int taskId) {
        return current(u, productId).prices.getOrDefault(taskId, 0.0);
    }

    /** The price in force on a day: from the period that covers it, else the current one. */
    double priceAt(int userId, int productId, int taskId, LocalDate date) {
        for (Period p : periods) {
            if (p.userId == userId && p.productId == productId && !day(p.startTime).isAfter(date)
                    && (p.endTime.isEmpty() || day(p.endTime).isAfter(date))) {
                return p.prices.getOrDefault(taskId, 0.0);
            }
        }
        return price(user(userId), productId, taskId);
    }

    /** Closes the user's open period and opens one with the new prices; the user gets a pending notice. */
    void setPrices(User u, int productId, Map<Integer, Double> prices) {
        Period old = current(u, productId);
        String time = now();
        old.endTime = time;
        Period p = new Period();
        p.userId = u.id;
        p.productId = productId;
        p.startTime = time;
        p.prices = new HashMap<>(old.prices);
        p.prices.putAll(prices);
        periods.add(p);
        Pending n = new Pending();
        n.userId = u.id;
        n.productId = productId;
        n.createTime = time;
        n.prePrices = old.prices;
        n.prices = p.prices;
        pending.put(u.id + ":" + productId, n);
    }

    /** The prices a user gives its sub-levels: the ones it set last, else its own times the seed ratio. */
    double template(User u, int productId, int taskId) {
        Map<Integer, Double> t = templates.get(u.id + ":" + productId);
        if (t != null && t.containsKey(taskId)) return t.get(taskId);
        return round2(price(u, productId, taskId) * seed.subPriceRatio);
    }

    // ---- settlement rows ----

    /** Rows of the given users (and product, 0 = all), inside [from, to] where those are set. */
    List<Row> rows(Collection<Integer> userIds, int productId, LocalDate from, LocalDate to) {
        List<Row> list = new ArrayList<>();
        for (Row r : rows) {
            if (!userIds.contains(r.userId) || (productId != 0 && r.productId != productId)) continue;
            if (from != null && r.date.isBefore(from)) continue;
            if (to != null && r.date.isAfter(to)) continue;
            list.add(r);
        }
        return list;
    }

    double commission(Row r) {
        return r.success * priceAt(r.userId, r.productId, r.taskId, r.date);
    }

    // ---- withdrawals ----

    List<Withdrawal> withdrawals(User u) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : seed.withdrawals) if (w.userId == u.id) list.add(0, w);
        list.sort((a, b) -> b.applyTime.compareTo(a.applyTime) != 0 ? b.applyTime.compareTo(a.applyTime) : b.id - a.id);
        return list;
    }

    static boolean refunded(Withdrawal w) {
        return w.status == 1 || w.status == 4 || w.status == 5;
    }

    /** What is left this month for one real name (支付宝 and 银行卡 together). */
    double quotaLeft(User u, String accountName) {
        String month = LocalDate.now().format(DAY).substring(0, 7);
        double used = 0;
        for (Withdrawal w : withdrawals(u)) {
            if (w.accountName.equals(accountName) && w.applyTime.startsWith(month) && !refunded(w)) used += w.score;
        }
        return round2(Math.max(0, seed.cashout.monthlyQuota - used));
    }

    /** The amount of the account's last withdrawal (上笔), 0 when it has none. */
    double lastScore(User u, String accountNum) {
        for (Withdrawal w : withdrawals(u)) if (w.accountNum.equals(accountNum)) return w.score;
        return 0;
    }
}
