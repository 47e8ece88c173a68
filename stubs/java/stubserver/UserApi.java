package stubserver;

import com.google.gson.JsonElement;
import stubserver.Store.Account;
import stubserver.Store.Region;
import stubserver.Store.User;
import stubserver.Store.Withdrawal;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Call.m;
import static stubserver.Store.money;
import static stubserver.Store.round2;

/** The stand-in's account calls: codes, register and logins, profile, config, pay accounts and withdrawals. */
final class UserApi {

    static void add(Map<String, StubServer.Route> r) {
        String a = StubServer.API;
        r.put(a + "/c/login/send", UserApi::sendCode);
        r.put(a + "/c/register", UserApi::register);
        r.put(a + "/c/login/password", UserApi::loginByPassword);
        r.put(a + "/c/login/sms", UserApi::loginBySms);
        r.put(a + "/c/login/password/set", UserApi::setPassword);
        r.put(a + "/c/check/code", UserApi::checkCode);
        r.put(a + "/c/notice/list", UserApi::config);
        r.put(a + "/c/notice/maintenance", c -> c.st.seed.maintenance.get("enabled").getAsBoolean() ? c.st.seed.maintenance : null);
        r.put(a + "/appVersion/getUpdate", c -> c.st.seed.appVersion);
        r.put(a + "/user/info", c -> info(c.st, c.user));
        r.put(a + "/user/info/edit", UserApi::editName);
        r.put(a + "/user/region/edit", UserApi::editRegion);
        r.put(a + "/user/phone/update", UserApi::editPhone);
        r.put(a + "/user/update/headImage", c -> {
            c.user.headImageUrl = c.text("headImageUrl");
            return null;
        });
        r.put(a + "/user/Logout", c -> {
            c.st.tokens.remove(c.token);
            return null;
        });
        r.put(a + "/user/equipment/update", c -> {
            c.user.serialNumber = c.text("serialNumber");
            return "success";
        });
        r.put(a + "/region/provinceAndCity/list", c -> c.st.seed.regions);
        r.put(a + "/region/province/list", UserApi::provinces);
        r.put(a + "/statistics/user/info", UserApi::minePage);
        r.put(a + "/statistics/user/invitationCode", c -> m("shareCode", c.user.shareCode,
                "url", "{host}/h5/register?shareCode=" + c.user.shareCode));
        r.put(a + "/account/pay/list", UserApi::payAccounts);
        r.put(a + "/account/alipay/add", c -> saveAccount(c, 0, false));
        r.put(a + "/account/bank/add", c -> saveAccount(c, 1, false));
        r.put(a + "/account/alipay/edit", c -> saveAccount(c, 0, true));
        r.put(a + "/account/bank/edit", c -> saveAccount(c, 1, true));
        r.put(a + "/cashout/page", UserApi::cashoutPage);
        r.put(a + "/cashout/account/list", UserApi::cashoutAccounts);
        r.put(a + "/cashout/member/add", UserApi::withdraw);
        r.put(a + "/cashout/record", UserApi::records);
    }

    // ---- codes, register, logins ----

    static String phone(Call c) {
        String phone = c.text("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
        return phone;
    }

    static Object sendCode(Call c) {
        String phone = phone(c);
        if (c.i("type") == 1 && c.st.userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        String code = String.format("%04d", c.st.random.nextInt(10000));
        c.st.smsCodes.put(phone, code);
        c.st.lastCodes.put(phone, code);
        // No text message is actually sent in this stub. The four-digit code is only stored and
        // printed to the console, yet the reply still reports a successful send, as the real
        // service would after texting it.
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
        return "发送成功";
    }

    /** Accepts only the code last sent to the phone, and uses it up. */
    static void useCode(Call c, String phone) {
        String code = c.text("code");
        if (code.isEmpty() || !code.equals(c.st.smsCodes.get(phone))) throw new Fail(500, "验证码错误");
        c.st.smsCodes.remove(phone);
    }

    static User registered(Call c, String phone) {
        User u = c.st.userByPhone(phone);
        if (u == null) throw new Fail(500, "该手机号未注册");
        return u;
    }

    static Object token(Store st, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.id);
        return m("token", token, "expire", LocalDateTime.now().plusDays(30).format(Store.TIME));
    }

    static Object register(Call c) {
        String phone = phone(c);
        if (c.st.userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        useCode(c, phone);
        User u = new User();
        u.id = c.st.nextUserId++;
        u.phone = phone;
        u.createTime = Store.now();
        do {
            StringBuilder code = new StringBuilder();
            while (code.length() < 6) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(c.st.random.nextInt(32)));
            u.shareCode = code.toString();
        } while (byShareCode(c.st, u.shareCode) != null);
        User inviter = byShareCode(c.st, c.text("shareCode"));
        u.parentId = inviter == null ? 0 : inviter.id;
        c.st.seed.users.add(u);
        System.out.println("[StubServer] registered user " + u.id + " " + phone + (inviter == null ? "" : " under " + inviter.id));
        return token(c.st, u);
    }

    static User byShareCode(Store st, String code) {
        for (User u : st.seed.users) if (!code.isEmpty() && code.equalsIgnoreCase(u.shareCode)) return u;
        return null;
    }

    static Object loginByPassword(Call c) {
        User u = registered(c, phone(c));
        if (u.password.isEmpty()) throw new Fail(500, "尚未设置密码，请使用验证码登录");
        if (!u.password.equals(c.text("password"))) throw new Fail(500, "密码错误");
        return token(c.st, u);
    }

    static Object loginBySms(Call c) {
        String phone = phone(c);
        User u = registered(c, phone);
        useCode(c, phone);
        return token(c.st, u);
    }

    static Object setPassword(Call c) {
        String phone = phone(c);
        User u = registered(c, phone);
        String password = c.text("password");
        if (password.isEmpty()) throw new Fail(500, "请输入密码");
        if (!password.equals(c.text("rePassword"))) throw new Fail(500, "两次输入的密码不一致");
        useCode(c, phone);
        u.password = password;
        return null;
    }

    static Object checkCode(Call c) {
        String phone = phone(c);
        useCode(c, phone);
        if (c.user != null) c.st.verified.put(c.user.id, phone);
        return "验证成功";
    }

    static Object config(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : c.st.seed.config.entrySet()) {
            list.add(m("key", e.getKey(), "value", e.getValue().getAsString()));
        }
        return list;
    }

    // ---- profile ----

    static String typeName(int memberType) {
        return new String[]{"", "推广员", "团长", "省长", "总代理"}[Math.max(0, Math.min(4, memberType))];
    }

    static Object info(Store st, User u) {
        Region p = st.province(u.regionProvinceCode);
        Region city = st.city(p, u.regionCityCode);
        int orders = 0;
        for (Store.Row row : st.rows) if (row.userId == u.id) orders += row.settlement;
        int alipay = 0;
        for (Account a : u.accounts) if (a.type == 0) alipay++;
        return m("id", u.id, "userId", u.id, "nickName", u.nickName, "realName", u.realName, "phone", u.phone,
                "headImageUrl", u.headImageUrl, "sex", "0", "recommendId", u.parentId == 0 ? "" : "" + u.parentId,
                "createTime", u.createTime, "updateTime", u.createTime,
                "memberType", u.memberType, "memberTypeName", typeName(u.memberType),
                "regionProvinceCode", p == null ? 0 : p.code, "regionCityCode", city == null ? 0 : city.code,
                "provinceName", p == null ? "" : p.name, "cityName", city == null ? "" : city.name,
                "money", money(u.score), "score", money(u.score), "shareCode", u.shareCode, "makeListCount", "" + orders,
                "zfbCount", "" + alipay, "bankCount", "" + (u.accounts.size() - alipay),
                "effectiveDesc", st.effective(u) ? "已生效收益" : "今日收益将在48小时内生效", "effectiveTime", "",
                "payPasswordType", "0", "deleteFlag", "0");
    }

    static Object editName(Call c) {
        if (c.has("realName")) {
            if (c.text("realName").isEmpty()) throw new Fail(500, "请输入真实姓名");
            c.user.realName = c.text("realName");
        }
        if (c.has("nickName")) c.user.nickName = c.text("nickName");
        return null;
    }

    static Object editRegion(Call c) {
        Region p = c.st.province(c.i("regionProvinceCode"));
        Region city = c.st.city(p, c.i("regionCityCode"));
        if (city == null) throw new Fail(500, "请选择正确的省市");
        c.user.regionProvinceCode = p.code;
        c.user.regionCityCode = city.code;
        return "修改成功";
    }

    static Object editPhone(Call c) {
        String phone = phone(c);
        User other = c.st.userByPhone(phone);
        if (other != null && other != c.user) throw new Fail(500, "该手机号已被其他账号绑定");
        useCode(c, phone);
        c.user.phone = phone;
        return null;
    }

    static Object provinces(Call c) {
        List<Object> list = new ArrayList<>();
        for (Region r : c.st.seed.regions) {
            list.add(m("pid", "0", "id", "" + r.id, "name", r.name, "code", "" + r.code, "type", "" + r.type));
        }
        return list;
    }

    /** The 我的 page: balance, today's new sub-levels per level and the menu. */
    static Object minePage(Call c) {
        User u = c.user;
        String today = LocalDate.now().format(Store.DAY);
        int[] news = new int[5];
        for (User d : c.st.descendants(u)) if (d.createTime.startsWith(today)) news[d.memberType]++;
        return m("name", u.realName, "userId", "" + u.id, "score", money(u.score),
                "newGovCount", "" + news[3], "newAgentCount", "" + news[2], "newTeamCount", "" + news[1],
                "shareCode", u.shareCode, "memberTypeName", typeName(u.memberType),
                "moduleList", Call.forMember(c.st.seed.modules, u.memberType));
    }

    // ---- pay accounts (type 0 支付宝, 1 银行卡) ----

    static Object payAccounts(Call c) {
        List<Object> list = new ArrayList<>();
        for (Account a : c.user.accounts) {
            if (a.type != c.i("type")) continue;
            list.add(m("id", a.id, "userId", "" + c.user.id, "accountNum", a.accountNum, "accountName", a.accountName,
                    "accountTag", "", "type", "" + a.type, "idCard", a.idCard, "phone", a.phone,
                    "createTime", a.createTime, "updateTime", a.createTime));
        }
        return c.paged(list);
    }

    /** Adds or edits an account; either needs a code checked (c/check/code) by this user just before. */
    static Object saveAccount(Call c, int type, boolean edit) {
        User u = c.user;
        String num = c.text("accountNum").replace(" ", "");
        if (num.isEmpty()) throw new Fail(500, "请输入账号");
        if (c.text("accountName").isEmpty()) throw new Fail(500, "请输入名字");
        if (c.text("idCard").isEmpty()) throw new Fail(500, "请输入身份证号");
        Account a = null;
        if (edit) {
            for (Account x : u.accounts) if (x.id == c.i("id") && x.type == type) a = x;
            if (a == null) throw new Fail(500, "账户不存在");
        }
        for (Account x : u.accounts) {
            if (x != a && x.type == type && x.accountNum.equals(num)) throw new Fail(500, "该账户已绑定");
        }
        if (c.st.verified.remove(u.id) == null) throw new Fail(500, "请先获取并校验验证码");
        if (a == null) {
            a = new Account();
            a.id = c.st.nextAccountId++;
            a.type = type;
            a.createTime = Store.now();
            u.accounts.add(a);
        }
        a.accountNum = num;
        a.accountName = c.text("accountName");
        a.idCard = c.text("idCard");
        a.phone = c.text("phone");
        return edit ? "修改成功" : "添加成功";
    }

    // ---- withdrawals ----

    static Object cashoutPage(Call c) {
        double score = round2(c.d("score"));
        double tax = round2(score * c.st.seed.cashout.taxRate);
        return m("score", round2(c.user.score), "cashOutScore", money(score), "getScore", money(score - tax),
                "tax", money(tax), "aliPay", accountInfo(c.st, c.user, 0), "bank", accountInfo(c.st, c.user, 1));
    }

    /** Per type: how many real names, how many of them are at this month's quota, and the account to preselect. */
    static Object accountInfo(Store st, User u, int type) {
        Map<String, Boolean> names = new LinkedHashMap<>();
        Account pick = null;
        for (Account a : u.accounts) {
            if (a.type != type) continue;
            names.put(a.accountName, st.quotaLeft(u, a.accountName) <= 0);
            if (pick == null) pick = a;
        }
        for (Withdrawal w : st.withdrawals(u)) {
            Account a = st.account(u, w.accountNum);
            if (a != null && a.type == type) {
                pick = a;
                break;
            }
        }
        int full = 0;
        for (boolean f : names.values()) if (f) full++;
        return m("id", pick == null ? "" : "" + pick.id, "accountNum", pick == null ? "" : pick.accountNum,
                "accountCount", names.size(), "effectiveAccountCount", full, "aliPayIconUrl", "{host}/img/alipay.png",
                "lastScore", money(pick == null ? 0 : st.lastScore(u, pick.accountNum)));
    }

    /** The accounts of one type grouped by real name, with the quota left this month and each one's last amount. */
    static Object cashoutAccounts(Call c) {
        Map<String, List<Account>> groups = new LinkedHashMap<>();
        for (Account a : c.user.accounts) {
            if (a.type == c.i("type")) groups.computeIfAbsent(a.accountName, k -> new ArrayList<>()).add(a);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Account>> g : groups.entrySet()) {
            List<Object> nums = new ArrayList<>();
            for (Account a : g.getValue()) {
                nums.add(m("id", "" + a.id, "accountNum", a.accountNum, "idCard", a.idCard,
                        "lastScore", c.st.lastScore(c.user, a.accountNum)));
            }
            list.add(m("accountName", g.getKey(), "idCard", g.getValue().get(0).idCard,
                    "score", c.st.quotaLeft(c.user, g.getKey()), "accountList", nums));
        }
        return c.paged(list);
    }

    /** flag 0 checks and previews only; flag 1 also makes the withdrawal. */
    static Object withdraw(Call c) {
        User u = c.user;
        Store.Cashout k = c.st.seed.cashout;
        Account a = c.st.account(u, c.text("accountNum"));
        if (a == null) throw new Fail(500, "请选择提现账户");
        double score = round2(c.d("score"));
        if (score < k.minScore) throw new Fail(500, "单笔最低额度为¥" + money(k.minScore));
        if (score > k.maxScore) throw new Fail(500, "单笔最高额度为¥" + money(k.maxScore));
        if (score > round2(u.score)) throw new Fail(500, "余额不足，当前余额为¥" + money(u.score));
        if (score == c.st.lastScore(u, a.accountNum)) throw new Fail(500, "连续两笔提现金额不得相同");
        double left = c.st.quotaLeft(u, a.accountName);
        if (score > left) throw new Fail(500, "超出本月限额，该实名账户本月剩余额度为¥" + money(left));
        double tax = round2(score * k.taxRate);
        if (c.i("flag") == 1) {
            Withdrawal w = new Withdrawal();
            w.id = c.st.nextWithdrawalId++;
            w.userId = u.id;
            w.accountNum = a.accountNum;
            w.accountName = a.accountName;
            w.accountType = a.type;
            w.score = score;
            w.tax = tax;
            w.applyTime = Store.now();
            c.st.seed.withdrawals.add(w);
            u.score = round2(u.score - score);
            System.out.println("[StubServer] withdrawal " + w.id + ": user " + u.id + " ¥" + money(score) + " to " + a.accountNum);
        }
        return m("accountNum", a.accountNum, "cashOutScore", money(score - tax), "getScore", money(score - tax),
                "tax", money(tax), "accountNotice", k.arrivalNotice);
    }

    static Object records(Call c) {
        List<Object> list = new ArrayList<>();
        for (Withdrawal w : c.st.withdrawals(c.user)) {
            boolean refunded = Store.refunded(w);
            // a pending one (0, 2) carries its expected arrival day, which the app shows as "预计..."
            String arrival = w.status == 0 || w.status == 2
                    ? LocalDateTime.parse(w.applyTime, Store.TIME).plusDays(3).format(Store.DAY) : w.arrivalTime;
            list.add(m("applyTime", w.applyTime, "applyScore", money(w.score), "grantType", w.accountType == 0 ? "支付宝" : "银行卡",
                    "phone", c.user.phone, "accountName", w.accountName, "accountType", w.accountType, "accountNum", w.accountNum,
                    "arrivalTime", arrival, "arrivalScore", w.status == 3 ? money(w.score - w.tax) : "",
                    "refundTime", w.refundTime, "refundScore", refunded ? money(w.score) : "", "remark", w.remark,
                    "status", w.status, "tax", money(w.tax), "taxScore", money(w.tax),
                    "statusRemark", w.status == 3 ? "已到账" : refunded ? "已退款" : "待打款"));
        }
        return c.paged(list);
    }
}
