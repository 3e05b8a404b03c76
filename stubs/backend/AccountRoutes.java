// Stands in for the backend's account paths: login, logout, feedback, wallet, tasks, coin grants, binds, cash-out.
package backend;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.G;
import static backend.StandInServer.V;
import static backend.StandInServer.obj;

final class AccountRoutes {
    static final int TYPE_NEW_USER = 2;
    static final int TYPE_TASK = 14;

    static final class Task {
        int id, subtype, prize, count;
        String group, title, sub_title;
    }

    static final class Cashout {
        int id, type;
        long coin;
        String money, tag;
    }

    private final long rate;
    private final long newUserCoin;
    private final List<Task> tasks;
    private final List<Cashout> cashout;
    private int detailSeq;
    private int serialSeq;

    private AccountRoutes() {
        JsonObject cfg = StandInServer.json("account.json").getAsJsonObject();
        rate = cfg.get("exchange_rate").getAsLong();
        newUserCoin = cfg.get("new_user_coin").getAsLong();
        tasks = StandInServer.list(cfg.get("tasks"), Task.class);
        cashout = StandInServer.list(cfg.get("cashout"), Cashout.class);
    }

    static void register(StandInServer s) {
        AccountRoutes r = new AccountRoutes();
        s.route(V + "/login", q -> {
            Account a = s.newAccount();
            return obj("access_token", a.token, "user_device_id", a.deviceId, "user_status", 1);
        });
        s.route(V + "/logout", q -> {
            if (q.token != null) s.accounts.remove(q.token);
            return null;
        });
        s.route(V + "/user_back/add", q -> {
            if (q.str("text").isEmpty() || q.str("contact").isEmpty()) throw new Fail(2001, "请填写反馈内容和联系方式");
            return null;
        });
        s.route(G + "/account", r::account);
        s.route(G + "/task_list", r::taskList);
        s.route(G + "/receive_coin", r::receive);
        s.route(G + "/cashout", r::cashout);
        s.route(G + "/cashout_list", q -> StandInServer.page(q.account.cashouts, q.num("page", 1), q.num("page_size", 10)));
        s.route(G + "/wechat_bind", q -> bind(q, true));
        s.route(G + "/alipay_bind", q -> bind(q, false));
    }

    private Object account(Req q) {
        Account a = q.account;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Cashout c : cashout) {
            if (c.type == 2 && a.onceTaken.contains(c.id)) continue;
            list.add(obj("money", c.money, "coin", c.coin, "type", c.type, "id", c.id, "tag", c.tag));
        }
        return obj("newer_red", a.newerRed ? 1 : 0,
                "wechat_avatar", a.avatar, "wechat_nickname", a.wechatName, "wechat_bind", a.wechat ? 1 : 0,
                "alipay_nickname", a.alipayName, "alipay_bind", a.alipay ? 1 : 0,
                "balance_coin", a.coins, "balance_money", money(a.coins), "exchange_rate", rate,
                "cashout_money_list", list);
    }

    private String money(long coins) {
        return String.format("%.2f", coins / (double) rate);
    }

    private Object taskList(Req q) {
        Account a = q.account;
        long secs = (System.currentTimeMillis() - a.autoSince) / 1000;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task t : tasks) {
            int used = a.used(t.id);
            Map<String, Object> m = obj("id", t.id, "task_group", t.group, "coin_type", TYPE_TASK, "coin_subtype", t.subtype,
                    "title", t.title, "sub_title", t.sub_title, "button_txt", "+" + t.prize, "icon_url", q.img("task" + t.subtype),
                    "task_prize", String.valueOf(t.prize), "task_count", t.count, "use_times", used,
                    "status", used < t.count ? 0 : 1);
            if ("auto_task".equals(t.group)) m.put("task_prize_available", (int) Math.min(t.prize, secs));
            list.add(m);
        }
        return list;
    }

    private Object receive(Req q) {
        Account a = q.account;
        int type = q.num("type", 0);
        long coin;
        if (type == TYPE_NEW_USER) {
            if (!a.newerRed) throw new Fail(3301, "新人红包已领取");
            a.newerRed = false;
            coin = newUserCoin;
        } else if (type == TYPE_TASK) {
            Task t = null;
            for (Task x : tasks) if (x.id == q.num("source_id", -1)) t = x;
            for (Task x : tasks) if (t == null && x.subtype == q.num("subtype", -1)) t = x;
            if (t == null) throw new Fail(3302, "任务不存在");
            if (a.used(t.id) >= t.count) throw new Fail(3303, "今日次数已用完");
            a.use(t.id);
            if ("auto_task".equals(t.group)) a.autoSince = System.currentTimeMillis();
            coin = t.prize;
        } else {
            throw new Fail(3300, "不支持的奖励类型");
        }
        a.coins += coin;
        return obj("coin", coin, "coin_detail_id", ++detailSeq);
    }

    private Object cashout(Req q) {
        Account a = q.account;
        boolean wechatWay = q.num("way", 2) != 1;
        if (wechatWay && !a.wechat) throw new Fail(3100, "请先绑定微信");
        if (!wechatWay && !a.alipay) throw new Fail(3200, "请先绑定支付宝");
        Cashout c = null;
        for (Cashout x : cashout) if (x.id == q.num("money_id", -1)) c = x;
        if (c == null) throw new Fail(3201, "提现金额不存在");
        if (c.type == 2 && a.onceTaken.contains(c.id)) throw new Fail(3205, "新人专享只能提现一次");
        if (a.coins < c.coin) throw new Fail(3205, "金币不足");
        a.coins -= c.coin;
        if (c.type == 2) a.onceTaken.add(c.id);
        Date now = new Date();
        String serial = "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", ++serialSeq);
        a.cashouts.add(0, obj("serial_number", serial, "coin", String.valueOf(c.coin), "money", c.money,
                "status_num", 0, "status", "审核中", "status_tip", "预计1-3个工作日到账",
                "create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now)));
        return obj("status", 1, "serial_number", serial);
    }

    /** type 1 binds with a non-empty oauth_code, type 0 unbinds. */
    private static Object bind(Req q, boolean wechat) {
        Account a = q.account;
        String name = "";
        if (q.num("type", 1) == 1) {
            String code = q.str("oauth_code");
            if (code.isEmpty()) throw new Fail(3101, "授权失败");
            name = (wechat ? "微信用户" : "支付宝用户") + String.format("%04d", Math.abs(code.hashCode() % 10000));
        }
        boolean bound = !name.isEmpty();
        if (wechat) {
            a.wechat = bound;
            a.wechatName = name;
            a.avatar = bound ? q.img("avatar" + a.deviceId) : "";
        } else {
            a.alipay = bound;
            a.alipayName = name;
        }
        return obj("status", 1, "nickname", name);
    }
}
