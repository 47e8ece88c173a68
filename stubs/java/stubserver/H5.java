/*
 * Each page is a fixed, minimal HTML body built on every request from the Store, with no scripts
 * or styling beyond the viewport tag.
 */
package stubserver;

import stubserver.Store.Award;
import stubserver.Store.Product;
import stubserver.Store.Region;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The plain H5 pages the stand-in's config and codes point at (GET /h5/...): the quiz (答题) page,
 * the award (发放记录) pages, the order-code pages and the invite page. H5 pages get the token as
 * the "token" query parameter.
 */
final class H5 {

    static String page(Store st, String path, Map<String, String> q) {
        Integer id = q.get("token") == null ? null : st.tokens.get(q.get("token"));
        User user = id == null ? null : st.user(id);
        Product product = null;
        for (Product p : st.seed.products) if (String.valueOf(p.id).equals(q.get("product"))) product = p;
        List<String> lines = new ArrayList<>();
        switch (path) {
            case "/h5/answer":
                if (user == null || product == null) return html("答题", "登录已过期，请重新登录");
                // This quiz page asks no questions. Opening it with pass=1 alone records the quiz
                // as passed for that user and product, in the set the order-code flow checks.
                if ("1".equals(q.get("pass"))) {
                    st.quizPassed.add(user.id + ":" + product.id);
                    return html("答题", "「" + product.name + "」答题已完成，请返回重新点击做单码");
                }
                return html("答题", "「" + product.name + "」做单须知：请如实向用户介绍产品。",
                        "<a href=\"/h5/answer?token=" + q.get("token") + "&product=" + product.id + "&pass=1\">我已阅读并提交答题</a>");
            case "/h5/award":
            case "/h5/award/date":
            case "/h5/award/product":
                if (user == null) return html("发放记录", "登录已过期，请重新登录");
                for (Award a : st.seed.awards) {
                    if (a.fromUserId != user.id || (product != null && a.productId != product.id)) continue;
                    String line = st.user(a.userId).realName + "  ¥" + Store.money(a.score) + "  " + esc(a.remark);
                    lines.add(path.endsWith("product") ? st.product(a.productId).name + "  " + line
                            : a.createTime.substring(0, 10) + "  " + line);
                }
                if (path.endsWith("product")) lines.sort(null);
                else lines.sort((x, y) -> y.compareTo(x));
                if (lines.isEmpty()) lines.add("暂无发放记录");
                return html(product == null ? "发放记录" : product.name + " 手动奖励", lines.toArray(new String[0]));
            case "/h5/makelist":
            case "/h5/code":
                Region province = st.province(parse(q.get("province")));
                Region city = st.city(province, parse(q.get("city")));
                User owner = st.user(parse(q.get("user")));
                return html("做单码", product == null ? "" : product.name,
                        (province == null ? "" : province.name) + (city == null ? "" : " " + city.name),
                        owner == null ? "" : "推广员：" + esc(owner.realName) + "（邀请码 " + owner.shareCode + "）");
            case "/h5/register":
                return html("邀请注册", "邀请码：" + esc(q.getOrDefault("shareCode", "")), "下载推广助手，注册时填写邀请码");
            default:
                return html("推广助手", "页面：" + esc(path));
        }
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>");
        for (String line : lines) b.append("<p>").append(line).append("</p>");
        return b.append("</body></html>").toString();
    }
}
