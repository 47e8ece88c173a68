package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Award;
import stubserver.Store.FlowStep;
import stubserver.Store.KsCode;
import stubserver.Store.Message;
import stubserver.Store.Pending;
import stubserver.Store.Period;
import stubserver.Store.Product;
import stubserver.Store.Region;
import stubserver.Store.Task;
import stubserver.Store.User;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Call.m;
import static stubserver.Store.money;
import static stubserver.Store.round2;

/** The stand-in's home, product, order-code (做单码) and commission calls. */
final class TaskApi {

    static void add(Map<String, StubServer.Route> r) {
        String a = StubServer.API;
        r.put(a + "/home/swiper", TaskApi::banners);
        r.put(a + "/home/banner", c -> Call.forMember(c.st.seed.entrances, c.user.memberType));
        r.put(a + "/home/product/list", TaskApi::homeProducts);
        r.put(a + "/notice/top", c -> notices(c, true));
        r.put(a + "/notice/list", c -> c.paged(notices(c, false)));
        r.put(a + "/push/new", c -> m("hasNewPush", unread(c) > 0 ? 1 : 0));
        r.put(a + "/push/list", TaskApi::messages);
        r.put(a + "/push/click", TaskApi::messageClick);
        r.put(a + "/popups/list", TaskApi::popups);
        r.put(a + "/popups/click", TaskApi::popupClick);
        r.put(a + "/product/list", TaskApi::products);
        r.put("/", TaskApi::products);
        r.put(a + "/commission/getScore", TaskApi::getScore);
        r.put(a + "/commission/makeList/html", TaskApi::makeListHtml);
        r.put(a + "/commission/getSettlementCode", TaskApi::settlementCode);
        r.put(a + "/commission/setProvinceCode", TaskApi::setProvinceCode);
        r.put(a + "/commission/setFrontCode", TaskApi::setFrontCode);
        r.put(a + "/commission/getProductFlowData", TaskApi::flow);
        r.put(a + "/user/userProduct/info", TaskApi::userProduct);
        r.put(a + "/product/makeListType", TaskApi::makeListTypes);
        r.put(a + "/commission/getPendingCommissionDataByPre", TaskApi::pendingList);
        r.put(a + "/commission/getProductTaskCommission", TaskApi::ownCommission);
        r.put(a + "/commission/updateCommissionBatch", c -> setSubPrices(c, c.body, false));
        r.put(a + "/commission/updatePendingCommission", c -> setSubPrices(c, c.body, true));
        r.put(a + "/commission/updateCommission", TaskApi::updateCommission);
        r.put(a + "/commission/updateSaleRead", c -> {
            c.st.pending.remove(c.user.id + ":" + c.st.product(c.i("productId")).id);
            return "success";
        });
        r.put(a + "/commission/getCommission", TaskApi::commission);
        r.put(a + "/commission/getCommissionRecordByPage", TaskApi::commissionRecords);
        r.put(a + "/commission/getNewLowerLevelCommissionByPage", c -> lowerLevel(c, c.s("query")));
        r.put(a + "/commission/getLowerLevelCommissionByPage", c -> lowerLevel(c, c.text("id").isEmpty() ? c.s("name") : c.s("id")));
        r.put(a + "/commission/getCommissionPage", TaskApi::commissionPage);
        r.put(a + "/commission/getProductCommissionDate", TaskApi::commissionDates);
        r.put(a + "/commission/getProductTaskByProductId", TaskApi::productTasks);
        r.put(a + "/commission/makelist/deny", c -> setState(c, 1));
        r.put(a + "/commission/makelist/allow", c -> setState(c, 0));
        r.put(a + "/commission/makelist/updateStatus", TaskApi::updateStatus);
        r.put(a + "/cashout/award", TaskApi::award);
    }

    // ---- home ----

    static Object banners(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : c.st.seed.banners) {
            if (e.getAsJsonObject().get("type").getAsInt() == c.i("type")) list.add(e);
        }
        return list;
    }

    static List<Product> onSale(Store st) {
        List<Product> list = new ArrayList<>();
        for (Product p : st.seed.products) if (p.onSale == 0) list.add(p);
        list.sort((x, y) -> x.order != y.order ? x.order - y.order : x.id - y.id);
        return list;
    }

    static Object homeProducts(Call c) {
        List<Object> list = new ArrayList<>();
        for (Product p : onSale(c.st)) {
            List<Object> tasks = new ArrayList<>();
            for (Task t : p.tasks) {
                tasks.add(m("id", t.id, "name", t.name, "settlementType", t.settlementType, "productId", p.id,
                        "productTaskId", t.id, "order", t.order, "ratio", "1",
                        "govLimitScore", "0", "teamLimitScore", "0", "agentLimitScore", "0"));
            }
            list.add(m("productId", p.id, "name", p.name, "icon", p.icon, "taskLevel", p.taskLevel,
                    "settlementDay", p.settlementDay, "taskList", tasks));
        }
        return list;
    }

    static List<JsonElement> notices(Call c, boolean topOnly) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : c.st.seed.notices) {
            if (!topOnly || "1".equals(e.getAsJsonObject().get("isTop").getAsString())) list.add(e);
        }
        return list;
    }

    // ---- messages and launch popups ----

    static List<Message> messageList(Call c) {
        List<Message> list = new ArrayList<>(c.st.seed.messages);
        list.sort((x, y) -> y.createTime.compareTo(x.createTime) != 0 ? y.createTime.compareTo(x.createTime) : y.id - x.id);
        return list;
    }

    static int unread(Call c) {
        int n = 0;
        for (Message msg : c.st.seed.messages) if (!c.st.readMessages.contains(c.user.id + ":" + msg.id)) n++;
        return n;
    }

    static Object messages(Call c) {
        List<Object> list = new ArrayList<>();
        for (Message msg : messageList(c)) {
            list.add(m("id", msg.id, "title", msg.title, "content", msg.content, "osType", 0,
                    "isRead", c.st.readMessages.contains(c.user.id + ":" + msg.id) ? 1 : 0, "createTime", msg.createTime));
        }
        return c.paged(list);
    }

    /** Marks a message read (id 0: all of them). */
    static Object messageClick(Call c) {
        boolean found = false;
        for (Message msg : c.st.seed.messages) {
            if (c.i("id") == 0 || msg.id == c.i("id")) {
                c.st.readMessages.add(c.user.id + ":" + msg.id);
                found = true;
            }
        }
        if (!found) throw new Fail(500, "消息不存在");
        return null;
    }

    /** The popups this user still gets: one with showTime n drops out after the user's n-th click. */
    static Object popups(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : c.st.seed.popups) {
            JsonObject o = e.getAsJsonObject();
            int showTime = o.get("showTime").getAsInt();
            int clicks = c.st.popupClicks.getOrDefault(c.user.id + ":" + o.get("id").getAsInt(), 0);
            if (showTime == 0 || clicks < showTime) list.add(o);
        }
        return list;
    }

    static Object popupClick(Call c) {
        int id = c.i("id");
        boolean found = false;
        for (JsonElement e : c.st.seed.popups) found |= e.getAsJsonObject().get("id").getAsInt() == id;
        if (!found) throw new Fail(500, "弹窗不存在");
        c.st.popupClicks.merge(c.user.id + ":" + id, 1, Integer::sum);
        c.st.popupTotalClicks.merge(id, 1, Integer::sum);
        return null;
    }

    // ---- products and order codes ----

    static Object products(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : c.arr("ids")) {
            for (Product p : c.st.seed.products) {
                if (p.id != id.getAsInt()) continue;
                List<Object> tasks = new ArrayList<>();
                for (Task t : p.tasks) {
                    tasks.add(m("id", "" + t.id, "productTaskId", "" + t.id, "productId", "" + p.id, "name", t.name,
                            "settlementType", "" + t.settlementType, "order", "" + t.order, "ratio", "1",
                            "govLimitScore", "0", "teamLimitScore", "0", "agentLimitScore", "0"));
                }
                list.add(m("id", p.id, "productId", p.id, "name", p.name, "icon", p.icon, "order", "" + p.order,
                        "remark", p.remark, "urlType", p.urlType, "htmlFlag", p.htmlFlag, "answerFlag", p.answerFlag,
                        "onSale", p.onSale, "isRecommend", "0", "recommendOrder", "0", "settlementType", p.settlementType,
                        "tasksList", tasks));
            }
        }
        if (list.isEmpty()) throw new Fail(500, "产品不存在");
        return list;
    }

    /** The province a code call means: the one sent, else the user's own. */
    static Region region(Call c) {
        return c.st.province(c.has("regionProvinceCode") ? c.i("regionProvinceCode") : c.user.regionProvinceCode);
    }

    static Map<String, Object> code(Product p, Region province, int codeType, String url, String htmlUrl, String time) {
        return m("ref1", province == null ? "" : province.name, "codeType", codeType, "url", url, "htmlUrl", htmlUrl,
                "urlType", p.urlType, "regionProvinceCode", province == null ? 0 : province.code, "updateTime", time);
    }

    /** May the user take orders for the product: needs a region (302), the quiz where the product asks it (501), and to be online. */
    static Object getScore(Call c) {
        Product p = c.st.product(c.i("productId"));
        Region province = c.st.province(c.user.regionProvinceCode);
        if (province == null) throw new Fail(302, "请先设置所在地区");
        if (p.answerFlag == 1 && !c.st.quizPassed.contains(c.user.id + ":" + p.id)) throw new Fail(501, "请先完成答题");
        if (c.st.state(c.user, p.id) != 0) throw new Fail(500, "您已被暂停该产品的做单");
        return code(p, province, p.codeType, "", "", "");
    }

    static Object makeListHtml(Call c) {
        Product p = c.st.product(c.i("productId"));
        Region province = region(c);
        if (province == null) throw new Fail(302, "请先设置所在地区");
        int city = c.has("regionCityCode") ? c.i("regionCityCode") : c.user.regionCityCode;
        String url = "{host}/h5/makelist?product=" + p.id + "&user=" + c.user.id + "&province=" + province.code + "&city=" + city;
        return code(p, province, p.codeType, "", url, Store.now());
    }

    /** A list of the user's per-province codes for urlType 2, else one code: the uploaded link (urlType 1, codeType 1) or the region's. */
    static Object settlementCode(Call c) {
        Product p = c.st.product(c.i("productId"));
        if (p.urlType == 2) {
            List<Object> list = new ArrayList<>();
            for (KsCode k : c.st.seed.ksCodes) {
                if (k.userId == c.user.id && k.productId == p.id) {
                    list.add(code(p, c.st.province(k.regionProvinceCode), 0, k.url, "", k.updateTime));
                }
            }
            return list;
        }
        Region province = region(c);
        if (p.urlType == 1 && p.codeType == 1) {
            String url = c.st.frontCodes.get(c.user.id + ":" + p.id);
            return code(p, province, url == null ? 1 : 0, url == null ? "" : url, "", Store.now());
        }
        if (province == null) throw new Fail(302, "请先设置所在地区");
        if (!p.codes.contains(province.code)) throw new Fail(500, "该地区暂未开放做单，请选择其他地区");
        return code(p, province, p.codeType, Store.codeUrl(p.id, c.user.id, province.code), "", Store.at(1, "09:00:00"));
    }

    static Object setProvinceCode(Call c) {
        Product p = c.st.product(c.i("productId"));
        Region province = c.st.provinceByName(c.text("province"));
        if (province == null) throw new Fail(500, "请选择省份");
        for (KsCode k : c.st.seed.ksCodes) {
            if (k.userId == c.user.id && k.productId == p.id && k.regionProvinceCode == province.code) {
                throw new Fail(500, "该省份已绑定做单码");
            }
        }
        KsCode k = new KsCode();
        k.userId = c.user.id;
        k.productId = p.id;
        k.province = province.name;
        k.regionProvinceCode = province.code;
        k.url = Store.codeUrl(p.id, c.user.id, province.code);
        k.updateTime = Store.now();
        c.st.seed.ksCodes.add(k);
        return null;
    }

    static Object setFrontCode(Call c) {
        Product p = c.st.product(c.i("productId"));
        if (c.text("url").isEmpty()) throw new Fail(500, "请输入链接");
        c.st.frontCodes.put(c.user.id + ":" + p.id, c.text("url"));
        return null;
    }

    /** The promotion flow (推广流程) of a product. */
    static Object flow(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < p.flow.data.size(); i++) {
            FlowStep f = p.flow.data.get(i);
            List<Object> steps = new ArrayList<>();
            for (int k = 0; k < f.steps.size(); k++) {
                steps.add(m("id", (i + 1) + "" + (k + 1), "productFlowId", "" + (i + 1), "imageUrl", f.steps.get(k)));
            }
            data.add(m("id", "" + (i + 1), "productId", "" + p.id, "title", f.title, "remark", f.remark,
                    "order", "" + (i + 1), "steps", steps));
        }
        List<Object> tasks = new ArrayList<>();
        for (Task t : p.tasks) {
            tasks.add(m("taskId", "" + t.id, "taskName", t.name, "status", 1, "price", c.st.price(c.user, p.id, t.id),
                    "ratio", 1.0, "taskSettlementType", "" + t.settlementType));
        }
        return m("productId", p.id, "productName", p.name, "icon", p.icon, "productOrder", p.order,
                "settlementType", Integer.parseInt(p.settlementType), "taskList", tasks,
                "flowList", m("productId", "" + p.id, "title", p.flow.title, "remark", p.flow.remark,
                        "imageType", p.flow.imageType, "videoUrl", p.flow.videoUrl, "videoCoverUrl", p.flow.videoCoverUrl,
                        "data", data));
    }

    // ---- online/offline (makeListType: 0 online, 1 offline) ----

    static Object userProduct(Call c) {
        User u = c.st.target(c.user, c.i("userId"));
        Product p = c.st.product(c.i("productId"));
        return m("makeListType", c.st.state(u, p.id), "product", m("onSale", p.onSale));
    }

    static Map<String, Object> simpleUser(Store st, User u, int productId) {
        int state = st.state(u, productId);
        return m("userId", u.id, "realName", u.realName, "headImageUrl", u.headImageUrl, "makeListType", state,
                "makeListDesc", state == 0 ? "上线" : "下线");
    }

    static Object makeListTypes(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Object> list = new ArrayList<>();
        for (User u : c.st.children(c.user)) if (Store.matches(u, c.s("query"))) list.add(simpleUser(c.st, u, p.id));
        return c.paged(list);
    }

    /** deny (1) or allow (0) one user below the caller, or the caller itself when no userId is sent. */
    static Object setState(Call c, int state) {
        Product p = c.st.product(c.i("productId"));
        User u = c.st.target(c.user, c.i("userId"));
        u.offline.put(p.id, state);
        return null;
    }

    static Object updateStatus(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<User> users = new ArrayList<>();
        for (JsonElement id : c.arr("userIdList")) users.add(c.st.target(c.user, id.getAsInt()));
        for (User u : users) u.offline.put(p.id, c.i("onSale") == 0 ? 0 : 1);
        return null;
    }

    /** 发放奖励: adds each score to that sub-level's balance and keeps the record. */
    static Object award(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Award> awards = new ArrayList<>();
        for (JsonElement e : c.arr("userAwardList")) {
            JsonObject o = e.getAsJsonObject();
            User u = c.st.target(c.user, o.get("userId").getAsInt());
            if (u == c.user) throw new Fail(500, "不能给自己发放奖励");
            Award a = new Award();
            a.fromUserId = c.user.id;
            a.userId = u.id;
            a.productId = p.id;
            a.score = round2(o.get("score").getAsDouble());
            a.remark = o.has("remark") && !o.get("remark").isJsonNull() ? o.get("remark").getAsString() : "";
            a.createTime = Store.now();
            if (a.score <= 0) throw new Fail(500, "奖励金额需大于0");
            awards.add(a);
        }
        if (awards.isEmpty()) throw new Fail(500, "请选择发放奖励的用户");
        for (Award a : awards) {
            c.st.seed.awards.add(a);
            c.st.user(a.userId).score = round2(c.st.user(a.userId).score + a.score);
        }
        return null;
    }

    // ---- commission prices ----

    static Object pendingList(Call c) {
        List<Pending> pendings = new ArrayList<>();
        for (Pending n : c.st.pending.values()) if (n.userId == c.user.id) pendings.add(n);
        pendings.sort((x, y) -> y.createTime.compareTo(x.createTime));
        List<Object> list = new ArrayList<>();
        for (Pending n : pendings) {
            Product p = c.st.product(n.productId);
            List<Object> tasks = new ArrayList<>();
            for (Task t : p.tasks) {
                tasks.add(m("productTaskId", "" + t.id, "taskName", t.name,
                        "price", n.prices.getOrDefault(t.id, c.st.price(c.user, p.id, t.id)),
                        "prePrice", n.prePrices.getOrDefault(t.id, 0.0), "productOrder", "" + p.order,
                        "status", "1", "preStatus", "1", "ratio", "1", "preRatio", "1"));
            }
            list.add(m("productId", p.id, "productName", p.name, "productIcon", p.icon,
                    "productSettlementType", p.settlementType, "productCreateTime", n.createTime,
                    "createTime", n.createTime, "list", tasks));
        }
        return list;
    }

    static String ago(String time) {
        long minutes = Duration.between(LocalDateTime.parse(time, Store.TIME), LocalDateTime.now()).toMinutes();
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 60 * 24) return minutes / 60 + "小时前";
        return minutes / 60 / 24 + "天前";
    }

    /** The caller's own prices, which the batch editor starts from. */
    static Object ownCommission(Call c) {
        Product p = c.st.product(c.i("productId"));
        Period cur = c.st.current(c.user, p.id);
        List<Object> tasks = new ArrayList<>();
        for (Task t : p.tasks) {
            tasks.add(m("productTaskId", "" + t.id, "productTaskName", t.name, "price", cur.prices.get(t.id),
                    "priceTemplate", "" + c.st.template(c.user, p.id, t.id), "ratioTemplate", "1", "ratio", "1",
                    "status", "1", "order", "" + t.order, "startTime", cur.startTime, "endTime", "", "productId", p.id));
        }
        return m("productId", p.id, "upTime", ago(cur.startTime), "taskList", tasks);
    }

    /**
     * Reads the {productId, taskList:[{productTaskId, number}]} of a commission update and checks each
     * price against the caller's own: a sub-level may get at most what the caller gets. The
     * rejected tasks go back as data, with the caller's price as number.
     */
    static Map<Integer, Double> checked(Call c, Product p, JsonArray taskList) {
        if (c.user.memberType <= 1) throw new Fail(500, "推广员不能设置下级佣金");
        Map<Integer, Double> prices = new LinkedHashMap<>();
        List<Object> rejected = new ArrayList<>();
        for (JsonElement e : taskList) {
            JsonObject o = e.getAsJsonObject();
            Task t = c.st.task(p, (int) o.get("productTaskId").getAsDouble());
            double number = round2(o.get("number").getAsDouble());
            double own = c.st.price(c.user, p.id, t.id);
            if (number < 0 || number > own) rejected.add(m("productTaskId", t.id, "type", 0, "number", own));
            prices.put(t.id, number);
        }
        if (!rejected.isEmpty()) throw new Fail(500, "下级佣金不能高于您自己的佣金", rejected);
        if (prices.isEmpty()) throw new Fail(500, "请设置任务佣金");
        return prices;
    }

    static void apply(Call c, Product p, Map<Integer, Double> prices, List<User> subs) {
        for (User s : subs) c.st.setPrices(s, p.id, prices);
        c.st.templates.computeIfAbsent(c.user.id + ":" + p.id, k -> new LinkedHashMap<>()).putAll(prices);
    }

    /** Batch (批量设置佣金) and pending (待置佣金 → 使用) updates: every direct sub-level gets the prices. */
    static Object setSubPrices(Call c, JsonObject form, boolean pending) {
        Product p = c.st.product(c.i("productId"));
        Map<Integer, Double> prices = checked(c, p, form.getAsJsonArray("taskList"));
        apply(c, p, prices, c.st.children(c.user));
        if (pending) c.st.pending.remove(c.user.id + ":" + p.id);
        return null;
    }

    /** One direct sub-level's prices (all of them when no userId is sent). */
    static Object updateCommission(Call c) {
        if (!c.has("form") || !c.body.get("form").isJsonObject()) throw new Fail(500, "请设置任务佣金");
        JsonObject form = c.body.getAsJsonObject("form");
        Product p = c.st.product(form.get("productId").getAsInt());
        Map<Integer, Double> prices = checked(c, p, form.getAsJsonArray("taskList"));
        List<User> subs = c.st.children(c.user);
        if (c.i("userId") != 0) {
            User u = c.st.user(c.i("userId"));
            if (u == null || u.parentId != c.user.id) throw new Fail(500, "只能设置直属下级的佣金");
            subs = Collections.singletonList(u);
        }
        apply(c, p, prices, subs);
        return null;
    }

    static List<Object> periodTasks(Store st, User u, Product p, Period per) {
        List<Object> tasks = new ArrayList<>();
        for (Task t : p.tasks) {
            tasks.add(m("productTaskId", "" + t.id, "productTaskName", t.name, "price", per.prices.getOrDefault(t.id, 0.0),
                    "priceTemplate", "" + st.template(u, p.id, t.id), "ratio", "1", "ratioTemplate", "1",
                    "order", "" + t.order, "status", "1", "type", 0));
        }
        return tasks;
    }

    /** The user's price periods for a product, newest first. */
    static List<Period> periods(Store st, User u, Product p) {
        st.current(u, p.id);
        List<Period> list = new ArrayList<>();
        for (Period per : st.periods) if (per.userId == u.id && per.productId == p.id) list.add(per);
        list.sort((x, y) -> y.startTime.compareTo(x.startTime));
        return list;
    }

    static Object commission(Call c) {
        Product p = c.st.product(c.i("productId"));
        User u = c.st.target(c.user, c.i("userId"));
        Period cur = c.st.current(u, p.id);
        return m("productId", p.id, "userId", u.id, "userName", u.realName, "userIcon", u.headImageUrl,
                "makeListType", c.st.state(u, p.id), "startTime", cur.startTime, "endTime", "",
                "taskList", periodTasks(c.st, u, p, cur));
    }

    /** 佣金记录: the caller's own price periods (endTime "" = the open one). */
    static Object commissionRecords(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Object> list = new ArrayList<>();
        for (Period per : periods(c.st, c.user, p)) {
            list.add(m("productId", p.id, "userId", c.user.id, "userName", c.user.realName, "userIcon", c.user.headImageUrl,
                    "makeListType", c.st.state(c.user, p.id), "startTime", per.startTime, "endTime", per.endTime,
                    "taskList", periodTasks(c.st, c.user, p, per)));
        }
        return c.paged(list);
    }

    /** 下级佣金记录: each direct sub-level with its periods that overlap [startTime, endTime). */
    static Object lowerLevel(Call c, String query) {
        Product p = c.st.product(c.i("productId"));
        String from = c.text("startTime"), to = c.text("endTime").equals("null") ? "" : c.text("endTime");
        List<Object> list = new ArrayList<>();
        for (User u : c.st.children(c.user)) {
            if (!Store.matches(u, query)) continue;
            int state = c.st.state(u, p.id);
            List<Object> periods = new ArrayList<>();
            for (Period per : periods(c.st, u, p)) {
                if (!to.isEmpty() && per.startTime.compareTo(to) >= 0) continue;
                if (!per.endTime.isEmpty() && per.endTime.compareTo(from) <= 0) continue;
                List<Object> tasks = new ArrayList<>();
                for (Task t : p.tasks) {
                    tasks.add(m("productTaskId", "" + t.id, "productTaskName", t.name, "taskSettlementType", t.settlementType,
                            "price", money(per.prices.getOrDefault(t.id, 0.0)), "makeListType", state, "userId", u.id,
                            "status", "1", "order", "" + t.order, "type", 0));
                }
                periods.add(m("startTime", per.startTime, "endTime", per.endTime, "taskList", tasks));
            }
            list.add(m("userId", u.id, "userName", u.realName, "userIcon", u.headImageUrl, "productId", p.id,
                    "makeListType", state, "userCommissionUnifiedList", periods));
        }
        return c.paged(list);
    }

    /** One user's price periods, paged. */
    static Object commissionPage(Call c) {
        Product p = c.st.product(c.i("productId"));
        User u = c.st.target(c.user, c.i("userId"));
        int state = c.st.state(u, p.id);
        List<Object> list = new ArrayList<>();
        for (Period per : periods(c.st, u, p)) {
            List<Object> tasks = new ArrayList<>();
            for (Task t : p.tasks) {
                tasks.add(m("productTaskId", "" + t.id, "userId", "" + u.id, "productTaskName", t.name,
                        "price", money(per.prices.getOrDefault(t.id, 0.0)), "taskSettlementType", "" + t.settlementType,
                        "status", "1", "makeListType", "" + state, "order", "" + t.order, "type", "0",
                        "startTime", per.startTime, "endTime", per.endTime));
            }
            list.add(m("startTime", per.startTime, "endTime", per.endTime, "taskList", tasks));
        }
        return m("productId", p.id, "userId", u.id, "userName", u.realName, "userIcon", u.headImageUrl,
                "makeListType", state, "userCommissionUnifiedPage", c.paged(list));
    }

    static Object commissionDates(Call c) {
        List<Object> list = new ArrayList<>();
        for (Period per : periods(c.st, c.user, c.st.product(c.i("productId")))) {
            list.add(m("startTime", per.startTime, "endTime", per.endTime));
        }
        return list;
    }

    static Object productTasks(Call c) {
        Product p = c.st.product(c.i("productId"));
        List<Object> list = new ArrayList<>();
        for (Task t : p.tasks) {
            list.add(m("productTaskId", "" + t.id, "productTaskName", t.name, "taskSettlementType", "" + t.settlementType,
                    "order", "" + t.order, "price", c.st.price(c.user, p.id, t.id)));
        }
        return list;
    }
}
