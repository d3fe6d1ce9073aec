package com.zalvanor.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.ok;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's records: the award list
 * (the account's mark-six bets of BettingApi.bets), sports bets ({@link #sportBets}, which the
 * sports endpoints add to) and third-party game records (seeded). The lottery bet list
 * (get_lottery_order) is AgentApi's, through {@link #bets} and {@link #page}.
 */
public class RecordApi {

    static void register(StubBackend b) {
        StubState.Account demo = b.state.accounts.get("demo01");
        long now = System.currentTimeMillis();
        games(demo).add(row("R1001", "real", "真人视讯", "AG真人-百家乐", "庄", now - 3600000, 100, 195));
        games(demo).add(row("R1002", "real", "棋牌游戏", "开元棋牌-斗地主", "", now - 1800000, 50, 0));
        games(demo).add(row("E1001", "ele", "老虎机", "MG电子-幸运转盘", "", now - 600000, 20, 60));
        Map<String, Object> sport = row("S1001", "sport", "足球", "英超 曼联 vs 切尔西", "主胜 @1.95", now - 7200000, 100, 195);
        sport.put("league", "英超");
        sport.put("platform", "皇冠体育");
        sport.put("status", 2);
        sportBets(demo).add(sport);

        b.user(api("award_list"), req -> {
            Map<String, Object> page = page(bets(req.account, req, "LHC"), req.getInt("page", 1), req.getInt("rows", 20));
            page.put("nextPage", req.getInt("page", 1) + 1);
            return page;
        });
        b.user(api("sportRecord"), req -> rows(sportBets(req.account), req, null));
        b.user(api("thirdRecord"), req -> rows(games(req.account), req, req.get("kind", "")));
    }

    /** The account's sports bets: orderId, gameType (足球/篮球), platform, gameName, league, bettingContent, bettingMoney, winMoney, createDatetime (millis), status (1 unsettled, 2 settled). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> sportBets(StubState.Account a) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent("sportBets", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> games(StubState.Account a) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent("games", k -> new ArrayList<Map<String, Object>>());
    }

    static Map<String, Object> row(String id, String kind, String type, String name, String content, long time, double bet, double win) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", id);
        m.put("kind", kind);
        m.put("gameType", type);
        m.put("gameName", name);
        m.put("gameCode", "GP" + id);
        m.put("bettingCode", id);
        m.put("bettingContent", content);
        m.put("createDatetime", time);
        m.put("bettingMoney", bet);
        m.put("realBettingMoney", bet);
        m.put("winMoney", win);
        return m;
    }

    /** Lottery bets, newest first, in the time range, of the status and (if given) lottery code. */
    static List<Map<String, Object>> bets(StubState.Account a, StubBackend.Req req, String code) {
        String start = req.get("startTime", "");
        String end = req.get("endTime", "9");
        int status = req.getInt("status", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bet : BettingApi.bets(a)) {
            String time = (String) bet.get("createTime");
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0 && (status <= 0 || status == (Integer) bet.get("status"))
                    && (code == null || code.equals(bet.get("lotCode")))) list.add(bet);
        }
        Collections.reverse(list);
        return list;
    }

    static Map<String, Object> page(List<Map<String, Object>> list, int page, int rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        int from = Math.min(list.size(), (page - 1) * rows);
        m.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows))));
        m.put("hasNext", from + rows < list.size());
        return m;
    }

    /** Game records in the time range, of the kind and of the type, platform and status if given, with their totals. */
    static Object rows(List<Map<String, Object>> all, StubBackend.Req req, String kind) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = f.parse(req.get("startTime", "2000-01-01 00:00:00")).getTime();
        long end = f.parse(req.get("endTime", "2100-01-01 00:00:00")).getTime();
        List<Map<String, Object>> rows = new ArrayList<>();
        double bet = 0, real = 0, win = 0;
        for (Map<String, Object> r : all) {
            long time = ((Number) r.get("createDatetime")).longValue();
            if (time < start || time > end || (kind != null && !kind.equals(r.get("kind"))) || !matches(req, "type", r.get("gameType"))
                    || !matches(req, "platform", r.get("platform")) || req.getInt("status", 0) > 0 && !r.get("status").equals(req.getInt("status", 0))) continue;
            rows.add(r);
            bet += num(r, "bettingMoney");
            real += num(r, r.containsKey("realBettingMoney") ? "realBettingMoney" : "bettingMoney");
            win += num(r, "winMoney");
        }
        return ok("rows", rows, "sumBetting", bet, "sumRealBetting", real, "sumWin", win);
    }

    private static double num(Map<String, Object> r, String key) {
        return ((Number) r.get(key)).doubleValue();
    }

    private static boolean matches(StubBackend.Req req, String key, Object value) {
        return req.get(key, "").isEmpty() || req.get(key).equals(value);
    }
}
