package com.zalvanor.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.StubBackend.day;
import static com.zalvanor.stub.StubBackend.time;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's betting area: the
 * lottery catalogue, each lottery kind's play ways with odds, periods and draws from the clock,
 * bets taken from the balance, today's win/loss and the mark six zodiac table.
 */
public class BettingApi {

    /** The lotteries (code, name, lotGroup, czCode, showFlag, imgUrl); the home area lists them. */
    public static final List<Map<String, Object>> lotteries = new ArrayList<>();
    /** An hour a period, sealed its last minute; the backend starts 5 s into period 11 of the day. */
    static final long PERIOD = 3600, SEAL = 60, EPOCH = System.currentTimeMillis() / 1000 - 10 * PERIOD - 5;
    static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final String RED = ",1,2,7,8,12,13,18,19,23,24,29,30,34,35,40,45,46,", BLUE = ",3,4,9,10,14,15,20,25,26,31,36,37,41,42,47,48,";

    /** Play groups of each lottery group, their rules' odds items by "group:playCode", items by id. */
    private static final Map<Integer, List<JSONObject>> groups = new HashMap<>();
    private static final Map<String, List<JSONObject>> items = new HashMap<>();
    private static final Map<Integer, JSONObject> byId = new HashMap<>();
    /** Drawn numbers by "code:period". */
    private static final Map<String, String> draws = new HashMap<>();

    static {
        lottery("CQSSC", "重庆时时彩", 1, 1);
        lottery("WFC", "五分彩", 1, 1);
        lottery("AMWFC", "澳门五分彩", 1, 1);
        lottery("FC3D", "福彩3D", 2, 1);
        lottery("BJSC", "北京赛车", 3, 1);
        lottery("GD11X5", "广东11选5", 5, 1);
        lottery("LHC", "香港六合彩", 6, 1);
        lottery("JSK3", "江苏快三", 7, 1);
        lottery("TMK3", "三分快三", 7, 2);
        lottery("GDKLSF", "广东快乐十分", 8, 1);
        lottery("PCDD", "PC蛋蛋", 9, 1);
        String pos = "0-9:9.8 大:1.98 小:1.98 单:1.98 双:1.98 龙:1.98 虎:1.98 和:9.5";
        String san = "豹子:70 顺子:14 对子:3.2 半顺:2.5 杂六:3";
        String zx3 = "5码:16 6码:10 7码:7 8码:5 9码:4 10码:3", zx6 = "4码:35 5码:14 6码:7 7码:4 8码:2.5";
        String zh = "总和大:1.98 总和小:1.98 总和单:1.98 总和双:1.98 龙:1.98 虎:1.98 和:9.5 大:1.98 小:1.98 单:1.98 双:1.98";
        group(1, "两面", "lm", "整合|zhenghe|" + zh, "龙虎斗|longhudou|万千龙:1.98 万千虎:1.98 万千和:9.5 百十龙:1.98 百十虎:1.98 百十和:9.5",
                "万千|wanqian|和大:1.98 和小:1.98 和单:1.98 和双:1.98");
        group(1, "单球", "dq", "万位|wanwei|" + pos, "千位|qianwei|" + pos, "百位|baiwei|" + pos, "十位|shiwei|" + pos, "个位|gewei|" + pos);
        group(1, "前中后", "qzh", "前三|qiansan|" + san, "中三|zhongsan|" + san, "后三|housan|" + san,
                "跨度前三|kuadu_qiansan|{0-9}:10", "和尾数|heweishu|尾大:1.98 尾小:1.98");
        group(1, "组选", "zx", "组选三前三|zuxuansan_qiansan#5|" + zx3, "组选六前三|zuxuanliu_qiansan#4|" + zx6,
                "一字前三|yizi_qiansan|0-9:3.2", "三字定位前三|sanzidingwei_qiansan|0-9:900");
        group(1, "棋牌", "qp", "牛牛|niuniu|无牛:9 牛牛:9 牛大:1.98 牛小:1.98", "百家乐|baijiale|庄:1.95 闲:2 和:8",
                "德州扑克|dezhoupuke|豹子:60 四条:20 葫芦:10 顺子:5", "三公|sangong|左闲:1.98 右闲:1.98");
        group(2, "整合", "zh", "整合|zhenghe|" + zh, "主势盘|zhushipan|百十和大:1.98 百十和小:1.98 十个和大:1.98 十个和小:1.98",
                "1~3球|13qiu|0-9:9.8", "一字组合|yizizuhe|0-9:3.2", "二字组合|erzizuhe|对子:10 非对子:5", "三字组合|sanzizuhe|豹子:100 组三:30 组六:15");
        group(2, "定位", "dw", "百十定位|baishidingwei|0-9:90", "十个定位|shigedingwei|0-9:90", "百个定位|baigedingwei|0-9:90",
                "三字定位|sanzidingwei|0-9:900", "百十和数|baishiheshu|{0-18}:9", "三字和数|sanziheshu|{0-27}:20");
        group(2, "组选", "zx", "组选三|zuxuansan#5|" + zx3, "组选六|zuxuanliu#4|" + zx6);
        group(3, "两面", "lm", "双面盘|shuangmianpan|冠亚大:2.1 冠亚小:1.75 冠亚单:1.75 冠亚双:2.1 大:1.98 小:1.98 单:1.98 双:1.98 龙:1.98 虎:1.98",
                "单号1-10|danhao1-10|号码:9.8", "冠亚和|guan-yajun|{3-19}:10");
        group(5, "两面", "lm", "双面盘|shuangmianpan|总和大:1.98 总和小:1.98 总和单:1.98 总和双:1.98 龙:1.98 虎:1.98 大:1.98 小:1.98 单:1.98 双:1.98",
                "1-5球|15qiu|号码:9.8");
        group(5, "任选", "rx", "任选一中一|yizhongyi#1|号码:2.1", "任选二中二|erzhonger#2|号码:5.5", "任选三中三|sanzhongsan#3|号码:16",
                "前二组选|zuxuanqianer#2|号码:55", "前二直选|zhixuanqianer|号码:110", "前三直选|zhixuanqiansan|号码:990");
        group(6, "特码", "tm", "特码A|tm_a|号码:42 大:1.98 小:1.98 单:1.98 双:1.98 红波:2.8 蓝波:2.85 绿波:2.85",
                "正码1-6|zm16|大:1.98 小:1.98 单:1.98 双:1.98", "半波|bb|红大:5.6 红小:4.8 蓝大:5.4 蓝小:5.6 绿大:5.6 绿小:5.8");
        group(6, "生肖", "sx", "正特肖|ztxztw|{Z}:1.8 {T}:1.9", "特肖|txsm|{Z}:11", "合肖二肖|hx_ex#2|合肖:5.8 含本命:5.2",
                "二肖连中|erx_lz#2|肖连:3.8 本命:3.2", "二尾连中|erw_lz#2|尾连:3.2 0尾:3.9");
        group(6, "连码", "lm", "二全中|eqz#2|号码:65", "三全中|sqz#3|号码:650", "五不中|w_bz#5|号码:2.1");
        group(7, "骰宝", "sb", "大小骰宝|daxiaoshaibao|大小骰宝:1.98 围骰:150 全骰:24 {4-17}点:50 长牌:5 短牌:8");
        group(8, "两面", "lm", "双面盘|shuangmianpan|两面:1.98", "单球1-8|danqiu1-8|号码:19", "第一球|diyiqiu|0-20:19 大:1.98 小:1.98 单:1.98 双:1.98");
        group(8, "连码", "lm2", "任选二|xuanerrenxuan#2|号码:3.2", "选二连直|xuanerlianzhi#2|号码:60", "选三前直|xuansanqianzhi#3|号码:4000");
        group(9, "幸运28", "xy", "幸运28|xingyun28|大:2 小:2 单:2 双:2 大单:4.2 小单:4.6 大双:4.6 小双:4.2 极大:17 极小:17 小单(13):1.6 红波:3 绿波:3 蓝波:3 豹子:100 {0-27}:10");
    }

    /** The bets of an account, newest last, each with the fields of a bet record. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> bets(StubState.Account a) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent("bets", k -> new ArrayList<>());
    }

    static void register(StubBackend b) {
        b.open(api("getGamePlays3"), req -> {
            Map<String, Object> l = find(req.get("lotCode"));
            return l == null ? fail("彩种不存在") : content(Collections.singletonMap("rules", groups.get(l.get("lotGroup"))));
        });
        b.open(api("getGamePlaysContent"), req -> {
            Map<String, Object> l = find(req.get("lotCode"));
            List<JSONObject> list = l == null ? null : items.get(l.get("lotGroup") + ":" + req.get("playCode"));
            return list == null ? fail("玩法不存在") : content(list);
        });
        b.open(api("lotteryDown"), req -> {
            Map<String, Object> l = find(req.get("lotCode"));
            if (l == null) return fail("彩种不存在");
            long k = period();
            List<Map<String, Object>> history = new ArrayList<>();
            for (long i = k - 1; i >= 0 && i >= k - 10; i--) history.add(draw(l, i));
            return ok("current", current(k), "last", new LinkedHashMap<>(history.get(0)), "history", history);
        });
        b.open(api("getCountDown"), req -> find(req.get("lotCode")) == null ? fail("彩种不存在") : content(current(period())));
        b.user(api("dolotV2Bet"), req -> bet(req));
        b.user(api("winOrLost"), req -> {
            String today = day(System.currentTimeMillis());
            double bet = 0, win = 0;
            for (Map<String, Object> o : bets(req.account)) {
                if (((String) o.get("createTime")).startsWith(today)) {
                    bet += ((Number) o.get("buyMoney")).doubleValue();
                    win += ((Number) o.get("winMoney")).doubleValue();
                }
            }
            return ok("allBetAmount", String.valueOf(bet), "allWinAmount", String.valueOf(win), "yingkuiAmount", String.valueOf(win - bet));
        });
        b.user(api("report"), req -> req.get("bet", "").isEmpty() ? fail("没有可分享的输赢") : ok("msg", "分享成功"));
        b.open(api("getZodiacsToHaoMa"), req -> {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int n = 1; n <= 49; n++) {
                String wave = RED.contains("," + n + ",") ? "红" : BLUE.contains("," + n + ",") ? "蓝" : "绿";
                list.add(map("num", n, "zodia", ZODIAC[Math.floorMod(year - 4 - (n - 1), 12)], "wave", wave));
            }
            return content(list);
        });
    }

    /** Takes the stake (money × bet count of each bet) from the balance and keeps the bets. */
    static Object bet(StubBackend.Req req) {
        Map<String, Object> l = find(req.get("lotCode"));
        if (l == null) return fail("彩种不存在");
        long k = period();
        if (!qiHao(k).equals(req.get("qiHao")) || System.currentTimeMillis() / 1000 > EPOCH + (k + 1) * PERIOD - SEAL) return fail("该期已封盘");
        JSONArray data = JSONArray.parseArray(req.get("data", "[]"));
        if (data.isEmpty()) return fail("没有投注内容");
        List<Map<String, Object>> taken = new ArrayList<>();
        double stake = 0;
        for (int i = 0; i < data.size(); i++) {
            JSONObject d = data.getJSONObject(i);
            JSONObject item = byId.get(d.getIntValue("oddsId"));
            if (item == null || !items.get(l.get("lotGroup") + ":" + item.getString("playCode")).contains(item)) return fail("赔率已变动，请刷新");
            double money = d.getDoubleValue("money");
            if (money < item.getDoubleValue("minBetAmmount") || money > item.getDoubleValue("maxBetAmmount")) return fail("单注金额不合法");
            long count = Math.max(1, d.getLongValue("curzhushu"));
            stake += money * count;
            taken.add(map("orderId", "B" + System.nanoTime(), "lotCode", l.get("code"), "lotName", l.get("name"), "playName", req.get("playName"),
                    "qiHao", qiHao(k), "haoMa", d.getString("name"), "odds", item.get("odds"), "buyZhuShu", count, "buyMoney", money * count,
                    "winMoney", 0.0, "status", 1, "createTime", time(System.currentTimeMillis())));
        }
        if (stake > req.account.balance) return fail("余额不足");
        req.account.balance -= stake;
        bets(req.account).addAll(taken);
        return ok("msg", "投注成功", "share", false);
    }

    private static void lottery(String code, String name, int lotGroup, int showFlag) {
        lotteries.add(map("code", code, "name", name, "lotGroup", lotGroup, "czCode", String.valueOf(lotGroup), "showFlag", showFlag,
                "imgUrl", "/native/resources/images/" + code + ".png"));
    }

    /** A play group: each rule is "name|code[#minSelected]|item:odds item:odds ...", where an item
     *  {a-b}suffix stands for a..b, {Z} for the twelve zodiacs and {T} for 0尾..9尾. */
    private static void group(int lotGroup, String name, String code, String... rules) {
        List<JSONObject> list = new ArrayList<>();
        for (String r : rules) {
            String[] p = r.split("\\|");
            String[] c = p[1].split("#");
            List<JSONObject> odds = new ArrayList<>();
            for (String it : p[2].split(" ")) {
                String[] io = it.split(":");
                List<String> names = new ArrayList<>();
                if (io[0].equals("{Z}")) Collections.addAll(names, ZODIAC);
                else if (io[0].equals("{T}")) for (int t = 0; t < 10; t++) names.add(t + "尾");
                else if (io[0].startsWith("{")) {
                    String[] ab = io[0].substring(1, io[0].indexOf('}')).split("-");
                    for (int n = Integer.parseInt(ab[0]); n <= Integer.parseInt(ab[1]); n++) names.add(n + io[0].substring(io[0].indexOf('}') + 1));
                } else names.add(io[0]);
                for (String n : names) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", byId.size() + 1);
                    o.put("name", n);
                    o.put("playCode", c[0]);
                    o.put("odds", Double.parseDouble(io[1]));
                    o.put("maxBetAmmount", 10000);
                    o.put("minBetAmmount", 0.01);
                    o.put("minSelected", c.length > 1 ? Integer.parseInt(c[1]) : 0);
                    byId.put(byId.size() + 1, o);
                    odds.add(o);
                }
            }
            items.put(lotGroup + ":" + c[0], odds);
            list.add(new JSONObject(map("name", p[0], "code", c[0])));
        }
        groups.computeIfAbsent(lotGroup, g -> new ArrayList<>()).add(new JSONObject(map("name", name, "code", code, "lotType", String.valueOf(lotGroup), "rules", list)));
    }

    static Map<String, Object> find(String code) {
        for (Map<String, Object> l : lotteries) if (l.get("code").equals(code)) return l;
        return null;
    }

    static long period() {
        return (System.currentTimeMillis() / 1000 - EPOCH) / PERIOD;
    }

    static String qiHao(long k) {
        return day(EPOCH * 1000).replace("-", "") + String.format("%03d", k + 1);
    }

    private static Map<String, Object> current(long k) {
        long start = EPOCH + k * PERIOD;
        return map("qiHao", qiHao(k), "serverTime", time(System.currentTimeMillis()), "startTime", time(start * 1000),
                "sealTime", time((start + PERIOD - SEAL) * 1000), "activeTime", time((start + PERIOD) * 1000));
    }

    /** The draw of period k, made once when first asked for and kept. */
    static Map<String, Object> draw(Map<String, Object> l, long k) {
        int g = (Integer) l.get("lotGroup");
        String haoMa = draws.computeIfAbsent(l.get("code") + ":" + k, key -> {
            Random r = new Random();
            int[] spec = g == 1 ? new int[]{5, 0, 9, 0} : g == 3 ? new int[]{10, 1, 10, 1} : g == 5 ? new int[]{5, 1, 11, 1}
                    : g == 6 ? new int[]{7, 1, 49, 1} : g == 7 ? new int[]{3, 1, 6, 0} : g == 8 ? new int[]{8, 1, 20, 1} : new int[]{3, 0, 9, 0};
            List<Integer> pool = new ArrayList<>();
            for (int n = spec[1]; n <= spec[2]; n++) pool.add(n);
            if (spec[3] == 1) Collections.shuffle(pool, r);
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < spec[0]; i++) {
                int n = spec[3] == 1 ? pool.get(i) : pool.get(r.nextInt(pool.size()));
                s.append(i > 0 ? "," : "").append(g == 1 || g == 2 || g == 7 || g == 9 ? String.valueOf(n) : String.format("%02d", n));
            }
            return s.toString();
        });
        String result = "";
        if (g == 7) {
            int sum = 0;
            for (String n : haoMa.split(",")) sum += Integer.parseInt(n);
            result = sum + "," + (sum >= 11 ? "大" : "小") + "," + (sum % 2 == 1 ? "单" : "双");
        }
        return map("qiHao", qiHao(k), "haoMa", haoMa, "result", result, "date", time((EPOCH + (k + 1) * PERIOD) * 1000));
    }
}
