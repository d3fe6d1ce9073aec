package com.zalvanor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's sports betting: the
 * leagues, the games of each sport and stage (today, live, early; made from the clock at start)
 * with their plays and odds, and bets taken from the balance into {@link RecordApi#sportBets}.
 */
public class SportApi {
    static final int PAGE = 4;
    /** Per sport: its leagues, four teams each, then its plays: code, name, then odds group titles and their items. */
    static final String[][] FT = {{"英超", "西甲", "意甲"}, {"曼城", "利物浦", "阿森纳", "切尔西", "皇马", "巴萨", "马竞", "塞维利亚", "国米", "AC米兰", "尤文", "那不勒斯"},
            {"MAIN", "独赢&让球&大小", "独赢", "主胜,和局,客胜", "让球", "主 -0.5,客 +0.5", "大小", "大 2.5,小 2.5"},
            {"CS", "波胆", "波胆", "1:0,2:0,2:1,0:0,1:1,0:1,0:2,1:2"}, {"TG", "总入球", "总入球", "0-1,2-3,4-6,7+"}};
    static final String[][] BK = {{"NBA", "CBA"}, {"湖人", "勇士", "凯尔特人", "热火", "广东", "辽宁", "北京", "上海"},
            {"MAIN", "独赢&让分&大小", "独赢", "主胜,客胜", "让分", "主 -3.5,客 +3.5", "大小", "大 198.5,小 198.5"}};
    static final String[] STAGES = {"TODAY", "LIVE", "EARLY"};
    /** Per stage, the two pairings of a league's four teams. */
    static final int[][] PAIRS = {{0, 1, 2, 3}, {0, 2, 1, 3}, {0, 3, 1, 2}};
    /** Games by sport and stage, e.g. "FT_LIVE". */
    static final Map<String, List<Map<String, Object>>> games = new LinkedHashMap<>();
    /** Each odds entry by gid/project/type: its game, its "group name" text, its odds and its sport. */
    static final Map<String, Object[]> odds = new LinkedHashMap<>();
    static int orders = 2000;

    static void register(StubBackend b) {
        long now = System.currentTimeMillis();
        int gid = 100;
        for (String[][] sport : new String[][][]{FT, BK}) {
            for (int s = 0; s < 3; s++) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int l = 0; l < sport[0].length; l++) {
                    for (int j = 0; j < 2; j++) {
                        String[] t = sport[1];
                        int home = l * 4 + PAIRS[s][j * 2], guest = l * 4 + PAIRS[s][j * 2 + 1];
                        String id = String.valueOf(++gid), scoreH = s == 1 ? "" + gid % 3 : "0", scoreC = s == 1 ? "" + gid % 2 : "0";
                        Map<String, Object> game = map("home", t[home], "guest", t[guest], "scoreH", scoreH, "scoreC", scoreC,
                                "league", sport[0][l], "openTime", "" + (now + (s == 1 ? -1800000L : s == 0 ? 3600000L * (j + 1) : 86400000L * (l + 1))));
                        List<Object> content = new ArrayList<>();
                        for (int p = 2; p < sport.length; p++) {
                            List<Object> groups = new ArrayList<>();
                            for (int g = 2; g < sport[p].length; g += 2) {
                                List<Object> items = new ArrayList<>();
                                String[] names = sport[p][g + 1].split(",");
                                for (int k = 0; k < names.length; k++) {
                                    String odd = "" + (150 + (gid * 31 + g * 17 + k * 7) % 250) / 100.0, project = sport[p][0] + g;
                                    items.add(map("name", names[k], "odds", odd, "gid", id, "project", project, "type", "" + k, "mid", "M" + id, "scoreH", scoreH, "scoreC", scoreC));
                                    odds.put(id + "/" + project + "/" + k, new Object[]{game, sport[p][g] + " " + names[k], odd, sport == FT ? "足球" : "篮球"});
                                }
                                groups.add(map("title", sport[p][g], "oddsArray", items));
                            }
                            content.add(map("palyName", sport[p][1], "oddsList", groups));
                        }
                        game.put("content", content);
                        list.add(game);
                    }
                }
                games.put((sport == FT ? "FT_" : "BK_") + STAGES[s], list);
            }
        }

        b.open(api("GET_LEAGUE_MATCHES"), req -> {
            String type = req.get("sportType", "");
            return type.equals("football") ? ok("league", FT[0]) : type.equals("basketball") ? ok("league", BK[0]) : fail("未知的运动类型");
        });
        b.open(api("GET_SPORT_PLAYWAY"), req -> {
            String type = req.get("gameType", "");
            List<Map<String, Object>> all = games.get(type.substring(0, Math.max(0, type.lastIndexOf('_'))));
            if (all == null) return fail("未知的玩法");
            String legs = req.get("showLegs", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : all) if (legs.isEmpty() || legs.contains((String) g.get("league"))) list.add(g);
            int from = Math.min(list.size(), (req.getInt("pageNo", 1) - 1) * PAGE);
            return ok("data", map("games", list.subList(from, Math.min(list.size(), from + PAGE))));
        });
        b.user(api("SPORT_BET"), req -> {
            JSONObject bet = JSON.parseObject(req.get("data"));
            JSONObject item = bet.getJSONArray("items").getJSONObject(0);
            Object[] entry = odds.get(item.getString("gid") + "/" + item.getString("project") + "/" + item.getString("type"));
            double money;
            try {
                money = Double.parseDouble(bet.getString("money"));
            } catch (RuntimeException e) {
                money = 0;
            }
            if (entry == null) return fail("该赛事已关闭");
            if (!(money > 0)) return fail("投注金额不能为0");
            if (money > req.account.balance) return fail("余额不足");
            req.account.balance -= money;
            @SuppressWarnings("unchecked") Map<String, Object> game = (Map<String, Object>) entry[0];
            Map<String, Object> row = RecordApi.row("S" + ++orders, "sport", (String) entry[3], game.get("home") + " vs " + game.get("guest"), entry[1] + " @" + entry[2], System.currentTimeMillis(), money, 0);
            row.put("league", game.get("league"));
            row.put("platform", "皇冠体育");
            row.put("status", 1);
            RecordApi.sportBets(req.account).add(row);
            return ok();
        });
    }
}
