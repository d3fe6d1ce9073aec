package com.zalvanor.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.time;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's home area: the lottery
 * list and draws (lotteries, periods and draws are BettingApi's), the game types and their games,
 * banner, notice, announcements, winners, splash ad, app version, station QR codes, message count,
 * VIP level, record switches, third-party wallet transfers and the long-dragon helper.
 */
public class HomeApi {

    /** Newest app version code; above the installed one the app offers an update. */
    public static int appVersion = 236;
    /** "one" shows only the first home announcement, anything else all of them. */
    public static String noticeStyle = "one";
    /** Game types of the home page: title, dataCode; code 4 is the lotteries. */
    static final Object[][] TYPES = {{"体育", 0}, {"真人", 1}, {"电子", 2}, {"棋牌", 3}, {"彩票", 4}, {"电竞", 7}};
    /** Games of each type: dataCode, title, playCode, isForword (0 web page, 1 game screen), eSport. */
    static final Object[][] GAMES = {{0, "皇冠体育", "hgty", 1, 0}, {0, "皇冠足球", "hgfb", 1, 0}, {0, "皇冠篮球", "hgbb", 1, 0},
            {1, "AG真人", "ag", 1, 0}, {1, "PT真人", "pt", 0, 0}, {2, "MG电子", "mg", 0, 0}, {2, "PT电子", "pt", 1, 0},
            {3, "开元棋牌", "ky", 1, 0}, {7, "泛亚电竞", "avia", 1, 1}};
    /** Draw layout (lotType) of each lotGroup, by index. */
    static final int[] LOT_TYPE = {0, 1, 4, 3, 0, 5, 6, 10, 12, 7};
    static final int[] VIP = {0, 1000, 5000, 20000};
    /** Name and largest ball of each lotGroup, by index. */
    static final String[] GROUPS = {"", "时时彩", "低频彩", "PK10", "", "11选5", "六合彩", "快三", "快乐十分", "PC蛋蛋"};
    static final int[] MAX_BALL = {0, 9, 9, 10, 0, 11, 49, 6, 20, 9};
    static final String[] RECORDS = {"lottery", "彩票投注记录", "lhc", "六合彩投注记录", "sport", "体育投注记录", "real", "真人投注记录", "egame", "电子投注记录"};
    /** Record kinds switched off (by their key); every kind is on unless a test switches it off. */
    public static final Set<String> recordsOff = new HashSet<>();

    static void register(StubBackend b) {
        String img = b.root + "/native/resources/images/";
        b.open(api("Loctterys"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long k = BettingApi.period();
            for (Map<String, Object> l : BettingApi.lotteries) {
                Map<String, Object> m = new LinkedHashMap<>(l);
                m.put("imgUrl", b.root + l.get("imgUrl"));
                m.put("isThird", 0);
                m.put("activeTime", (BettingApi.EPOCH + (k + 1) * BettingApi.PERIOD) * 1000);
                m.put("duration", BettingApi.SEAL);
                list.add(m);
            }
            return content(list);
        });
        b.open(api("GetLoctterysOrder"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : BettingApi.lotteries) list.add(map("code", l.get("code")));
            return content(list);
        });
        b.open(api("gameVersion"), req -> content("1"));
        b.open(api("getDatasBesidesList"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TYPES) list.add(map("title", t[0], "dataCode", t[1]));
            return content(list);
        });
        b.open(api("DatasBesidesLotterys"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : GAMES) {
                if (g[0].equals(req.getInt("code", -1))) list.add(map("title", g[1], "playCode", g[2], "isForword", g[3], "eSport", g[4],
                        "imgUrl", "/native/resources/images/" + g[2] + ".png", "openUrl", b.root + "/game/" + g[2] + ".html"));
            }
            return content(list);
        });
        b.open(api("lunbo"), req -> content(Arrays.asList(map("titleImg", img + "banner1.png", "titleUrl", b.root + "/promo/1.html"),
                map("titleImg", img + "banner2.png", "titleUrl", ""))));
        b.open(api("notice"), req -> content("<p>欢迎光临，祝您游戏愉快！</p>"));
        b.open(api("getArticle"), req -> ok("noticeStyle", noticeStyle, "content", Arrays.asList(
                map("title", "<b>系统公告</b>", "content", "<p>新用户首充送彩金</p>"), map("title", "提款说明", "content", "每日可提款五次"))));
        b.open(api("getWinData"), req -> content(Arrays.asList(map("type", "重庆时时彩", "winMoney", "1280", "account", "ab***1"),
                map("type", "北京赛车", "winMoney", "560", "account", "cd***8"))));
        b.open(api("getStationInfo"), req -> ok("logoUrl", ""));
        b.open(api("getStationConfig"), req -> content(Arrays.asList(map("qrcodelink", Arrays.asList(
                map("qrcodelink", img + "qr_wechat.png", "name", "官方微信"), map("qrcodelink", img + "qr_qq.png", "name", "客服QQ"))))));
        b.open(api("Version"), req -> content(map("version", String.valueOf(appVersion), "url", b.root + "/app/update.apk")));
        b.open("/app/update.apk", req -> {
            req.contentType = "application/vnd.android.package-archive";
            return ("APK" + appVersion).getBytes();
        });
        b.open(api("getStartUpImg"), req -> ok("expireTime", "4000", "flag", "on", "content", img + "startup.png", "forwordUrl", b.root + "/promo/ad.html"));
        b.open("/native/resources/images/startup.png", req -> new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        b.open(api("OpenPrize"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : BettingApi.lotteries) {
                Map<String, Object> d = BettingApi.draw(l, BettingApi.period() - 1);
                list.add(map("imgUrl", b.root + l.get("imgUrl"), "lotName", l.get("name"), "lotCode", l.get("code"), "lotGroup", l.get("lotGroup"),
                        "qihao", d.get("qiHao"), "lotType", LOT_TYPE[(Integer) l.get("lotGroup")], "haoma", d.get("haoMa")));
            }
            return ok("data", list);
        });
        b.open(api("OpenPrizeList"), req -> {
            Map<String, Object> l = BettingApi.find(req.get("lotCode"));
            if (l == null) return fail("彩种不存在");
            int rows = req.getInt("rows", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long i = BettingApi.period() - 1 - (long) (req.getInt("page", 1) - 1) * rows; i >= 0 && list.size() < rows; i--) {
                Map<String, Object> d = BettingApi.draw(l, i);
                String[] dt = ((String) d.get("date")).split(" ");
                String result = (String) d.get("result");
                list.add(map("qiHao", d.get("qiHao"), "date", dt[0], "time", dt[1], "result", result, "dtSum", result,
                        "haoMaList", Arrays.asList(((String) d.get("haoMa")).split(","))));
            }
            return content(map("list", list));
        });
        b.user(api("getMsgCount"), req -> {
            int n = 0;
            Object messages = req.account.data.get("messages");
            if (messages != null) for (Object m : (List<?>) messages) if (Integer.valueOf(1).equals(((Map<?, ?>) m).get("status"))) n++;
            return content(n);
        });
        b.user(api("getVip"), req -> {
            double sum = 0;
            for (Map<String, Object> o : BettingApi.bets(req.account)) sum += (Double) o.get("buyMoney");
            int level = 0;
            while (level + 1 < VIP.length && sum >= VIP[level + 1]) level++;
            int next = Math.min(level + 1, VIP.length - 1);
            return map("current", "VIP" + level, "next", "VIP" + next, "give", String.valueOf(next * 8), "need", String.valueOf(Math.max(0, VIP[next] - sum)));
        });
        b.user(api("geRecordSwitch"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < RECORDS.length; i += 2) list.add(map("switchKey", RECORDS[i], "switchDesc", RECORDS[i + 1], "onFlag", recordsOff.contains(RECORDS[i]) ? "off" : "on"));
            return content(list);
        });
        b.user(api("fastThirdRealTransMoney"), req -> {
            StubState.Account a = req.account;
            if (!"sys".equals(req.get("changeFrom"))) return fail("转出钱包错误");
            wallets(a).merge(req.get("changeTo", "?"), a.balance, Double::sum);
            a.balance = 0;
            return ok("msg", "转换成功");
        });
        b.user(api("checkLastThirdBalance"), req -> {
            for (Double v : wallets(req.account).values()) req.account.balance += v;
            wallets(req.account).clear();
            return ok("msg", "额度已转回");
        });
        b.user(api("longDragonMenu"), req -> {
            Map<Object, Map<String, Object>> menu = new LinkedHashMap<>();
            for (Map<String, Object> l : BettingApi.lotteries) {
                Map<String, Object> tab = menu.computeIfAbsent(l.get("lotGroup"), g -> map("name", GROUPS[(Integer) g], "childen", new ArrayList<>()));
                child(tab).add(map("code", l.get("code"), "name", l.get("name"), "imgUrl", b.root + l.get("imgUrl"), "ago", BettingApi.SEAL));
            }
            return content(new ArrayList<>(menu.values()));
        });
        b.user(api("lotLdList"), req -> {
            Map<String, Object> l = BettingApi.find(req.get("lotCode"));
            if (l == null) return fail("彩种不存在");
            long k = BettingApi.period();
            long start = BettingApi.EPOCH + k * BettingApi.PERIOD;
            List<Map<String, Object>> plays = new ArrayList<>();
            for (String[] p : new String[][]{{"第一球大小", "dx", "大,小"}, {"第一球单双", "ds", "单,双"}}) {
                int streak = 0;
                String side = null;
                for (long i = k - 1; i >= 0; i--) {
                    int n = Integer.parseInt(((String) BettingApi.draw(l, i).get("haoMa")).split(",")[0]);
                    String s = p[1].equals("ds") ? (n % 2 == 1 ? "单" : "双") : (n * 2 > MAX_BALL[(Integer) l.get("lotGroup")] ? "大" : "小");
                    if (side == null) side = s;
                    if (!s.equals(side)) break;
                    streak++;
                }
                plays.add(map("lotCode", l.get("code"), "groupCode", "dyq", "groupName", "第一球", "playName", p[0], "playCode", p[1],
                        "playNumbers", p[2], "omissionCount", streak));
            }
            return ok("current", map("qiHao", BettingApi.qiHao(k), "serverTime", time(System.currentTimeMillis()),
                    "activeTime", time((start + BettingApi.PERIOD) * 1000)), "ommitList", plays);
        });
        b.user(api("doLdBet"), req -> {
            Map<String, Object> l = BettingApi.find(req.get("lotCode"));
            long k = BettingApi.period();
            if (l == null) return fail("彩种不存在");
            if (!BettingApi.qiHao(k).equals(req.get("qiHao")) || System.currentTimeMillis() / 1000 > BettingApi.EPOCH + (k + 1) * BettingApi.PERIOD - BettingApi.SEAL) {
                return fail("该期已封盘");
            }
            double money = req.getDouble("money", 0);
            if (money <= 0) return fail("请输入金额");
            if (money > req.account.balance) return fail("余额不足");
            req.account.balance -= money;
            BettingApi.bets(req.account).add(map("orderId", "L" + System.nanoTime(), "lotCode", l.get("code"), "lotName", l.get("name"),
                    "playName", req.get("groupName") + "-" + req.get("playName"), "qiHao", req.get("qiHao"), "haoMa", req.get("playName"),
                    "odds", 1.98, "buyZhuShu", 1L, "buyMoney", money, "winMoney", 0.0, "status", 1, "createTime", time(System.currentTimeMillis())));
            return ok("msg", "投注成功");
        });
    }

    /** The third-party wallets of an account: platform code to balance. */
    @SuppressWarnings("unchecked")
    public static Map<String, Double> wallets(StubState.Account a) {
        return (Map<String, Double>) a.data.computeIfAbsent("thirdWallets", k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> child(Map<String, Object> tab) {
        return (List<Object>) tab.get("childen");
    }
}
