package com.zalvanor.stub;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.StubBackend.map;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's web area: the web
 * pages the app opens, help, promotions, the lucky wheel (points from the daily sign-in pay for
 * draws, prizes go to the balance), red packets, and the third-party games with the transfers
 * into their wallets (HomeApi's wallets).
 */
public class WebApi {

    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4amkKAANaAVQyQZovAAAAAElFTkSuQmCC");
    public static final List<String> PRIZES = Arrays.asList("谢谢参与", "1元", "5元", "10元", "20元", "50元");
    public static final double[] PRIZE_MONEY = {0, 1, 5, 10, 20, 50};
    static final int DRAW_COST = 10;
    static final int SIGN_SCORE = 10;
    /** Wheel winners, newest first. */
    public static final List<JSONObject> wins = new ArrayList<>();
    static final Random random = new Random();

    static void register(StubBackend b) {
        b.state.accounts.get("demo01").data.put("score", 20);
        page(b, "/trends.html", "走势图");
        page(b, "/rules.html", "玩法说明");
        page(b, "/appDownload.html", "APP下载");
        page(b, "/crownSports.html", "皇冠体育");
        page(b, "/native/customerService.html", "在线客服");
        page(b, "/native/game.html", "游戏");
        page(b, "/promo/1.html", "活动详情");
        page(b, "/promo/ad.html", "活动详情");
        for (Object[] g : HomeApi.GAMES) {
            if (g[3].equals(0)) page(b, "/game/" + g[2] + ".html", (String) g[1]);
        }
        for (String img : new String[]{"act1", "act2", "ky"}) {
            b.open("/native/resources/images/" + img + ".png", req -> PNG);
        }
        b.open(api("getHelpList"), req -> ok("hplist", Arrays.asList(
                m("title", "如何充值", "content", "<p>在充值页选择充值方式，按提示完成支付。</p>"),
                m("title", "如何提款", "content", "<p>绑定银行卡并设置提款密码后即可提款。</p>"))));
        b.open(api("getActInfo"), req -> content(Arrays.asList(
                m("title", "每日签到送积分", "titleImgUrl", b.root + "/native/resources/images/act1.png",
                        "content", "<p>每日签到可得" + SIGN_SCORE + "积分，积分可参与幸运大转盘。</p>"),
                m("title", "幸运大转盘", "titleImgUrl", b.root + "/native/resources/images/act2.png",
                        "content", "<p>每次抽奖消耗" + DRAW_COST + "积分，奖金直接计入余额。</p>"))));
        b.open(api("luckDrawInfo"), req -> content(wheel(req.account, 0)));
        b.user(api("luckDraw"), req -> {
            int score = score(req.account);
            if (score < DRAW_COST) return fail("积分不足，每次抽奖需" + DRAW_COST + "积分");
            req.account.data.put("score", score - DRAW_COST);
            int index = random.nextInt(PRIZES.size());
            double money = PRIZE_MONEY[index];
            if (money > 0) {
                req.account.balance += money;
                req.account.data.put("prizeSum", prizeSum(req.account) + money);
                wins.add(0, m("account", req.account.account, "type", "幸运大转盘", "winMoney", money));
            }
            return content(wheel(req.account, index));
        });
        b.user(api("redPacket"), req -> content(redPacket(req.account)));
        b.user(api("openRedPacket"), req -> {
            if (today().equals(req.account.data.get("redPacketDay"))) return fail("今日红包已领完");
            double money = (100 + random.nextInt(900)) / 100.0;
            req.account.balance += money;
            req.account.data.put("redPacketDay", today());
            req.account.data.put("redPacketMoney", money);
            return content(redPacket(req.account));
        });
        b.user(api("signInfo"), req -> content(signDays(req.account)));
        b.user(api("signIn"), req -> {
            if (!signed(req.account).add(today())) return fail("今日已签到");
            req.account.data.put("score", score(req.account) + SIGN_SCORE);
            return ok("msg", "签到成功，积分+" + SIGN_SCORE, "content", signDays(req.account));
        });
        b.open(api("getQpGameItems"), req -> {
            List<JSONObject> games = new ArrayList<>();
            if ("ky".equals(req.get("playCode"))) {
                String[][] ky = {{"620", "德州扑克"}, {"720", "二八杠"}, {"830", "抢庄牛牛"}, {"220", "炸金花"}};
                for (String[] g : ky) {
                    games.add(m("gameId", g[0], "title", g[1], "playCode", "ky", "imgUrl", b.root + "/native/resources/images/ky.png"));
                }
            }
            return content(games);
        });
        b.user(api("forwardReal"), req -> {
            String code = req.get("code", "");
            if (code.isEmpty()) return fail("游戏平台不存在");
            return content(m("url", b.root + "/native/game.html?code=" + code + "&gameId=" + req.get("gameId", "")));
        });
        b.user(api("thirdRealTransMoney"), req -> {
            double quota = req.getDouble("quota", 0);
            if (quota <= 0) return fail("请输入正确的金额");
            Map<String, Double> third = HomeApi.wallets(req.account);
            String from = req.get("changeFrom", "sys"), to = req.get("changeTo", "sys");
            double held = "sys".equals(from) ? req.account.balance : third.getOrDefault(from, 0.0);
            if (quota > held) return fail("余额不足");
            if ("sys".equals(from)) req.account.balance -= quota; else third.put(from, held - quota);
            if ("sys".equals(to)) req.account.balance += quota; else third.merge(to, quota, Double::sum);
            return ok("msg", "转换成功");
        });
    }

    /** An HTML page with the title and the query it was asked with. */
    static void page(StubBackend b, String path, String title) {
        b.open(path, req -> {
            req.contentType = "text/html;charset=UTF-8";
            return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + req.params + "</p></body></html>";
        });
    }

    static JSONObject m(Object... kv) {
        return new JSONObject(map(kv));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static int score(StubState.Account a) {
        return (Integer) a.data.getOrDefault("score", 0);
    }

    static double prizeSum(StubState.Account a) {
        return (Double) a.data.getOrDefault("prizeSum", 0.0);
    }

    static JSONObject wheel(StubState.Account a, int index) {
        return m("prizes", PRIZES, "account", a == null ? null : a.account, "score", a == null ? 0 : score(a),
                "prizeSum", a == null ? 0 : prizeSum(a), "index", index, "wins", wins);
    }

    static JSONObject redPacket(StubState.Account a) {
        boolean opened = today().equals(a.data.get("redPacketDay"));
        return m("count", opened ? 0 : 1, "money", opened ? a.data.get("redPacketMoney") : 0);
    }

    @SuppressWarnings("unchecked")
    static TreeSet<String> signed(StubState.Account a) {
        return (TreeSet<String>) a.data.computeIfAbsent("signDays", k -> new TreeSet<String>());
    }

    /** The days of this month signed on, as two-digit day strings. */
    static List<JSONObject> signDays(StubState.Account a) {
        List<JSONObject> days = new ArrayList<>();
        String month = today().substring(0, 8);
        for (String day : signed(a)) {
            if (day.startsWith(month)) days.add(m("signDay", day.substring(8)));
        }
        return days;
    }
}
