package com.zalvanor.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.day;
import static com.zalvanor.stub.StubBackend.time;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's agent area and the
 * balance-interest account: an agent tree over the accounts (demo01 on top, agents and players
 * below), each agent's invitation codes, the rebate/odds table, and computed from the tree and the
 * bets (BettingApi) the members' lists, team reports, commissions and subordinates' bets; per
 * account an interest account that earns its yield once a day and moves money to and from the
 * wallet.
 */
public class AgentApi {

    /** Annual yield of the interest account, in percent. */
    static final double YIELD = 3.65;
    /** Each account's agent in the tree. */
    static final Map<String, String> parent = new LinkedHashMap<>();
    /** The tree's accounts in the order they joined; an account's id is its index + 1. */
    static final List<String> ids = new ArrayList<>();
    /** Invitation codes: id, owner, type, linkKey, linkUrl, status (2 enabled, 1 disabled), cpRolling. */
    static final List<Map<String, Object>> codes = new ArrayList<>();
    /** Rebate table: "kind|lotType|group|groupId|play:odds ...". */
    static final String[] TABLE = {"时时彩|1|两面|1|大:1.98 小:1.98 单:1.98 双:1.98", "时时彩|1|单球|2|号码:9.8 龙:1.98 虎:1.98",
            "快三|7|骰宝|3|大小:1.98 围骰:150 点数:50"};
    /** Figures of the team report, in the app's order. */
    static final String[] REPORT = {"lotteryTotal", "lotteryAward", "depositTotal", "withdrawTotal", "rebateAgentTotal", "giveRegisterTotal",
            "manualDepositTotal", "manualWithdrawTotal", "sumMoney", "betCountTotal", "rebateTotal", "giveTotal"};
    static int codeSeq;
    static final Random random = new Random();

    static void register(StubBackend b) {
        long now = System.currentTimeMillis(), day = 86400000L;
        member(b, "demo01", null, true, 2.0, now - day);
        member(b, "demo02", "demo01", true, 1.5, now - 2 * day);
        member(b, "demo03", "demo01", false, 0, now - 3 * day);
        member(b, "demo04", "demo02", true, 1.0, 0);
        member(b, "demo05", "demo02", false, 0, now - day);
        member(b, "demo06", "demo04", false, 0, 0);
        long today = parse(day(now) + " 00:01:00");
        seedBet(b, "demo03", "CQSSC", "重庆时时彩", "大", 100, 3, 0, today);
        seedBet(b, "demo03", "JSK3", "江苏快三", "围骰", 20, 2, 3000, today + 60000);
        seedBet(b, "demo05", "CQSSC", "重庆时时彩", "单", 50, 1, 0, today + 120000);
        seedBet(b, "demo06", "BJSC", "北京赛车", "冠亚大", 40, 4, 0, today - 8 * day);
        StubState.Account demo = b.state.accounts.get("demo01");
        bgRecords(demo).add(record(2, now - 3 * day, 500, 500));
        demo.data.put("bgMoney", 500.0);
        demo.data.put("bgFrom", day(now - 3 * day));

        b.user(api("accountList"), req -> {
            String me = req.account.account, of = byId(req.get("agentParentId", "")), up = byId(req.get("agentId", ""));
            List<String> found = new ArrayList<>();
            if (up != null) {
                for (String a = up; a != null && !a.equals(me) && inTeam(me, a); a = parent.get(a)) found.add(a);
            } else {
                String root = of == null ? me : of;
                if (inTeam(me, root)) found = req.getInt("searchType", 1) == 1 ? children(root) : below(root);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String a : found) {
                StubState.Account x = b.state.accounts.get(a);
                String p = parent.get(a);
                rows.add(map("id", ids.indexOf(a) + 1, "account", a, "userName", x.data.getOrDefault("userName", ""), "accountType",
                        "2".equals(x.accountType) ? 4 : 1, "agentId", p == null ? 0 : ids.indexOf(p) + 1, "agentName", p == null ? "" : p,
                        "lastLoginDatetime", x.data.getOrDefault("lastLogin", 0L)));
            }
            return page(rows, req);
        });
        b.user(api("teamStatic"), req -> {
            String me = req.account.account, who = req.get("account", me), begin = req.get("begin", ""), end = req.get("end", "9");
            if (!inTeam(me, who)) return fail("账号不存在或不是您的下级");
            List<String> team = below(who);
            team.add(0, who);
            double bet = 0, win = 0, money = 0;
            Set<String> bettors = new HashSet<>();
            for (String a : team) {
                money += b.state.accounts.get(a).balance;
                for (Map<String, Object> o : bets(b, a, begin, end)) {
                    bet += num(o, "buyMoney");
                    win += num(o, "winMoney");
                    bettors.add(a);
                }
            }
            double rebate = 0;
            for (Map<String, Object> c : commissions(b, who, begin, end)) rebate += num(c, "money");
            Map<String, Object> figures = map("lotteryTotal", round(bet), "lotteryAward", round(win), "rebateAgentTotal", round(rebate),
                    "sumMoney", round(money), "betCountTotal", bettors.size());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String k : REPORT) list.add(map("switchKey", k, "switchDesc", String.valueOf(figures.getOrDefault(k, 0))));
            return content(list);
        });
        b.user(api("commissionList"), req -> page(commissions(b, req.account.account, req.get("begin", ""), req.get("end", "9")), req));
        b.user(api("get_lottery_order"), req -> {
            String me = req.account.account, who = req.get("account", "");
            List<String> accounts = who.isEmpty() ? below(me) : new ArrayList<>();
            if (!who.isEmpty() && inTeam(me, who)) accounts.add(who);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String a : accounts) list.addAll(RecordApi.bets(b.state.accounts.get(a), req, req.get("code", "").isEmpty() ? null : req.get("code")));
            list.sort(Comparator.comparing((Map<String, Object> o) -> (String) o.get("createTime")).reversed());
            return ok("page", RecordApi.page(list, req.getInt("page", 1), req.getInt("rows", 20)));
        });
        b.user(api("agent_explain"), req -> {
            String me = req.account.account;
            return content("<p>您的返点为" + rebate(b, me) + "%，现有下级" + below(me).size() + "人。</p><p>下级投注后，您按您与该下级所在线路的返点差获得提成。</p>");
        });
        b.user(api("leciUserLink"), req -> {
            String me = req.account.account;
            if (!isAgent(b, me)) return fail("您还不是代理");
            String key;
            do key = String.valueOf(100000 + random.nextInt(900000)); while (code(me, "linkKey", key, false) != null);
            return ok("link", map("type", 1, "linkKey", key, "linkUrl", url(b, key)), "trunOnoff", "off", "dljz", String.valueOf(rebate(b, me)),
                    "multiAgent", "on", "mergeRebate", "off", "dynamicRate", "off", "profitShare", "off", "rebateMinNum", 0,
                    "rebateMaxNum", rebate(b, me), "linkDesc", "下级通过推广链接注册后，即成为您的下级");
        });
        b.user(api("updateOrSaveLink"), req -> {
            String me = req.account.account, key = req.get("linkKey", "");
            if (!isAgent(b, me)) return fail("您还不是代理");
            if (key.isEmpty()) return fail("请输入推广码");
            if (code(me, "linkKey", key, false) != null) return fail("推广码已存在");
            double ret = req.getDouble("cpRolling", 0);
            if (ret < 0 || ret > rebate(b, me)) return fail("返点须在0-" + rebate(b, me) + "之间");
            codes.add(map("id", ++codeSeq, "owner", me, "type", req.getInt("type", 1), "linkKey", key, "linkUrl", url(b, key),
                    "status", req.getInt("status", 2), "cpRolling", String.valueOf(ret)));
            return ok();
        });
        b.user(api("generalizeLink"), req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : codes) {
                if (c.get("owner").equals(req.account.account) && c.get("type").equals(req.getInt("type", 1))) mine.add(0, c);
            }
            return page(mine, req);
        });
        b.user(api("updateLinkStatusById"), req -> {
            Map<String, Object> c = code(req.account.account, "id", req.getInt("id", 0), true);
            int status = req.getInt("status", 0);
            if (c == null || status < 1 || status > 2) return fail("推广码不存在");
            c.put("status", status);
            return ok();
        });
        b.user(api("delLink"), req -> codes.remove(code(req.account.account, "id", req.getInt("id", 0), true)) ? ok() : fail("推广码不存在"));
        b.user(api("GET_GROUPLIST"), req -> {
            Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<>();
            for (String row : TABLE) {
                String[] p = row.split("\\|");
                kinds.computeIfAbsent(p[0], k -> new ArrayList<>())
                        .add(map("name", p[2], "lotType", Integer.parseInt(p[1]), "groupId", Integer.parseInt(p[3])));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            kinds.forEach((k, v) -> list.add(map("name", k, "playItems", v)));
            return content(list);
        });
        b.user(api("GET_DETAIL_LISTDATA"), req -> {
            double max = rebate(b, req.account.account);
            for (String row : TABLE) {
                String[] p = row.split("\\|");
                if (!p[1].equals(req.get("lotType")) || !p[3].equals(req.get("groupId"))) continue;
                List<Map<String, Object>> plays = new ArrayList<>();
                for (String play : p[4].split(" ")) {
                    String[] po = play.split(":");
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (double r = 0; r <= max; r += 0.5) {
                        items.add(map("num", String.valueOf(r), "odds", Math.round(Double.parseDouble(po[1]) * (100 - r) * 10) / 1000.0));
                    }
                    plays.add(map("name", po[0], "items", items));
                }
                return content(plays);
            }
            return fail("玩法不存在");
        });
        b.user(api("get_member_balancebao"), req -> {
            StubState.Account a = accrue(req.account);
            double total = 0, yesterday = 0;
            for (Map<String, Object> r : bgRecords(a)) {
                if ((Integer) r.get("type") != 1) continue;
                total += num(r, "money");
                if (day((Long) r.get("createDatetime")).equals(day(System.currentTimeMillis() - 86400000L))) yesterday += num(r, "money");
            }
            return content(map("bgMoney", bgMoney(a), "bgIncome", round(total), "yesterdayIncome", round(yesterday),
                    "strategy", map("benchmarkAnnualYield", YIELD)));
        });
        b.user(api("get_member_balancebao_record"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : bgRecords(accrue(req.account))) {
                String d = day((Long) r.get("createDatetime"));
                if (d.compareTo(req.get("startTime", "")) >= 0 && d.compareTo(req.get("endTime", "9")) <= 0
                        && (req.get("type", "").isEmpty() || r.get("type").equals(req.getInt("type", 0)))) list.add(0, r);
            }
            int rows = req.getInt("rows", 10), page = req.getInt("page", 1), pages = Math.max(1, (list.size() + rows - 1) / rows);
            List<Map<String, Object>> part = list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows));
            return content(map("list", new ArrayList<>(part), "currentPageNo", page, "totalPageCount", pages, "nextPage", Math.min(page + 1, pages)));
        });
        b.user(api("get_out_in_balancebao"), req -> {
            StubState.Account a = accrue(req.account);
            double money = req.getDouble("money", 0);
            boolean in = req.getInt("type", 0) == 1;
            if (money <= 0 || round(money) != money) return fail("请输入正确的金额");
            if (in && money > a.balance) return fail("钱包余额不足");
            if (!in && money > bgMoney(a)) return fail("转出金额超过余额宝金额");
            a.balance = round(a.balance + (in ? -money : money));
            a.data.put("bgMoney", round(bgMoney(a) + (in ? money : -money)));
            bgRecords(a).add(record(in ? 2 : 3, System.currentTimeMillis(), money, bgMoney(a)));
            return ok();
        });
    }

    /** Adds an account to the tree under its agent (a new account if the state lacks it). */
    static void member(StubBackend b, String account, String agent, boolean isAgent, double rebate, long lastLogin) {
        StubState.Account a = b.state.accounts.get(account);
        if (a == null) a = b.state.add(new StubState.Account(account, "abc12345", 200));
        a.accountType = isAgent ? "2" : "1";
        a.data.put("rebate", rebate);
        a.data.put("lastLogin", lastLogin);
        ids.add(account);
        if (agent != null) parent.put(account, agent);
    }

    static void seedBet(StubBackend b, String account, String lotCode, String lotName, String haoMa, double money, int status, double win, long time) {
        BettingApi.bets(b.state.accounts.get(account)).add(map("orderId", "B" + time, "lotCode", lotCode, "lotName", lotName, "playName", "两面",
                "qiHao", new SimpleDateFormat("yyyyMMdd").format(new Date(time)) + "001", "haoMa", haoMa, "odds", 1.98, "buyZhuShu", 1,
                "buyMoney", money, "winMoney", win, "status", status, "createTime", time(time)));
    }

    /** The agent's commission on each bet below it: its rebate above that of the member it reaches the bettor through. */
    static List<Map<String, Object>> commissions(StubBackend b, String agent, String begin, String end) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String d : below(agent)) {
            String via = d;
            while (!agent.equals(parent.get(via))) via = parent.get(via);
            double rate = rebate(b, agent) - rebate(b, via);
            for (Map<String, Object> o : bets(b, d, begin, end)) {
                double money = round(num(o, "buyMoney") * rate / 100);
                if (money > 0) rows.add(map("remark", "[" + d + "]投注返点", "money", money, "createTime", o.get("createTime")));
            }
        }
        rows.sort(Comparator.comparing(o -> (String) o.get("createTime")));
        double sum = 0;
        for (Map<String, Object> r : rows) {
            sum = round(sum + num(r, "money"));
            r.put("afterMoney", sum);
            r.put("createDatetime", parse((String) r.get("createTime")));
        }
        Collections.reverse(rows);
        return rows;
    }

    /** The account's bets made in [begin, end], cancelled ones (status 4) left out. */
    static List<Map<String, Object>> bets(StubBackend b, String account, String begin, String end) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : BettingApi.bets(b.state.accounts.get(account))) {
            String t = (String) o.get("createTime");
            if (t.compareTo(begin) >= 0 && t.compareTo(end) <= 0 && !o.get("status").equals(4)) list.add(o);
        }
        return list;
    }

    /** Pays the interest account's yield for each whole day since it was last paid. */
    static StubState.Account accrue(StubState.Account a) throws Exception {
        String today = day(System.currentTimeMillis());
        String from = (String) a.data.getOrDefault("bgFrom", today);
        while (from.compareTo(today) < 0) {
            long end = new SimpleDateFormat("yyyy-MM-dd").parse(from).getTime() + 86400000L - 1000;
            double income = round(bgMoney(a) * YIELD / 100 / 365);
            if (income > 0) {
                a.data.put("bgMoney", round(bgMoney(a) + income));
                bgRecords(a).add(record(1, end, income, bgMoney(a)));
            }
            from = day(end + 1000);
        }
        a.data.put("bgFrom", today);
        return a;
    }

    static double bgMoney(StubState.Account a) {
        return (Double) a.data.getOrDefault("bgMoney", 0.0);
    }

    /** The interest account's records, oldest first: type (1 收益, 2 转入, 3 转出), createDatetime, money, backMoney. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> bgRecords(StubState.Account a) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent("bgRecords", k -> new ArrayList<Map<String, Object>>());
    }

    static Map<String, Object> record(int type, long time, double money, double after) {
        return map("type", type, "createDatetime", time, "money", money, "backMoney", after);
    }

    /** The account's code whose key has the value (among all codes unless owned). */
    static Map<String, Object> code(String owner, String key, Object value, boolean owned) {
        for (Map<String, Object> c : codes) {
            if (c.get(key).equals(value) && (!owned || c.get("owner").equals(owner))) return c;
        }
        return null;
    }

    static String url(StubBackend b, String key) {
        return b.root + "/register.html?linkKey=" + key;
    }

    static boolean isAgent(StubBackend b, String account) {
        return "2".equals(b.state.accounts.get(account).accountType);
    }

    static double rebate(StubBackend b, String account) {
        return (Double) b.state.accounts.get(account).data.getOrDefault("rebate", 0.0);
    }

    /** Whether the account is the agent or below it. */
    static boolean inTeam(String agent, String account) {
        for (String a = account; a != null; a = parent.get(a)) if (a.equals(agent)) return true;
        return false;
    }

    static List<String> children(String agent) {
        List<String> list = new ArrayList<>();
        parent.forEach((a, p) -> {
            if (p.equals(agent)) list.add(a);
        });
        return list;
    }

    /** Every account below the agent, level by level. */
    static List<String> below(String agent) {
        List<String> list = children(agent);
        for (int i = 0; i < list.size(); i++) list.addAll(children(list.get(i)));
        return list;
    }

    static String byId(String id) {
        try {
            return ids.get(Integer.parseInt(id) - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /** One page (rows, page) of the list, with hasNext and nextPage. */
    static Map<String, Object> page(List<Map<String, Object>> all, StubBackend.Req req) {
        int rows = req.getInt("rows", 40), page = req.getInt("page", 1), from = Math.min(all.size(), (page - 1) * rows);
        boolean more = from + rows < all.size();
        return ok("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))), "hasNext", more, "nextPage", more ? page + 1 : page);
    }

    static double num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

}
