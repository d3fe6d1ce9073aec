package com.zalvanor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's chat area: the site's
 * chat switch, chat login and bet sharing, and the chat server's HTTP calls (under /chat, reached
 * through {@link ChatServer}'s TLS port; they answer {"code":1 = success,"msg","data"}). Keeps the
 * chat users, the messages of the group room and of each private chat (newest first; notices,
 * msgType 3, are only pushed), the muted and the red packets, and pushes every message to the
 * sockets of its room, the sender's own included (same refleshId).
 */
public class ChatApi {
    public static final String PLATFORM = "P1";
    /** The admin one can chat with in private. */
    public static final String ADMIN = "kefu01";
    /** The site's chat switch (ishasChat). */
    public static boolean chatOn = true;
    public static String announcement = "欢迎来到互动大厅，请文明聊天";
    /** Chat token to account. */
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    static final Map<String, JSONObject> users = new LinkedHashMap<>();
    static final List<JSONObject> group = new ArrayList<>();
    static final Map<String, List<JSONObject>> privates = new HashMap<>();
    /** Muted accounts, "all" for the whole room. */
    static final Set<String> muted = new HashSet<>();
    static final Map<Integer, JSONObject> redpackets = new HashMap<>();
    static ChatServer server;
    static StubBackend backend;
    private static int seq;

    static void register(StubBackend b) {
        backend = b;
        try {
            server = new ChatServer(Integer.parseInt(b.root.substring(b.root.lastIndexOf(':') + 1)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String domain = server.url + "/chat";
        user(ADMIN).put("nickname", "客服小美");

        b.open(api("ishasChat"), req -> content(map("switchKey", "isChatOnOff", "onFlag", chatOn ? "on" : "off")));
        b.user(api("getPlatChat"), req -> {
            if (!chatOn) return fail("聊天室未开启");
            String token = UUID.randomUUID().toString();
            tokens.put(token, req.account.account);
            return content(map("domainUrl", domain, "userToken", token, "platformId", PLATFORM));
        });
        // Shares a bet the account has placed: a follow-bet card (msgType 5) in the group room.
        b.user(api("order"), req -> {
            boolean placed = false;
            for (Map<String, Object> o : BettingApi.bets(req.account)) {
                placed |= Objects.equals(o.get("lotCode"), req.get("lotCode")) && Objects.equals(o.get("qiHao"), req.get("qiHao"));
            }
            if (!placed) return fail("没有可分享的注单");
            JSONArray items = new JSONArray();
            for (Object o : JSONArray.parseArray(req.get("data", "[]"))) {
                JSONObject d = (JSONObject) o;
                items.add(map("name", d.getString("name"), "money", d.getDoubleValue("money"), "oddsId", d.getString("oddsId")));
            }
            say(req.account.account, "", 5, JSON.toJSONString(map("lotCode", req.get("lotCode"), "lotName", req.get("lotName"),
                    "qiHao", req.get("qiHao"), "playName", req.get("playName"), "data", items)));
            return ok("msg", "分享成功");
        });

        b.open("/chat/getAuthentication", req -> {
            String a = tokens.get(req.get("token", ""));
            return a == null ? code(0, "token无效", null) : code(1, "认证成功", user(a));
        });
        b.open("/chat/getAdminList", req -> PLATFORM.equals(req.get("platFormId"))
                ? code(1, "", list(map("name", "", "nickname", "互动大厅", "headImg", ""), user(ADMIN))) : code(0, "平台不存在", null));
        b.open("/chat/getPlatConfig", req -> code(1, "", map("platformId", PLATFORM, "announcement", announcement)));
        b.open("/chat/getPlatChatRecord", req -> history(req, group));
        b.open("/chat/getPrivateChatRecord", req -> history(req, privates.get(pair(account(req), req.get("toName", "")))));
        b.open("/chat/send_msg", req -> {
            String a = account(req);
            if (a == null) return code(0, "token无效", null);
            if (muted.contains(a) || muted.contains("all")) return code(0, "您已被禁言", null);
            JSONObject m = JSON.parseObject(req.get("msg"));
            JSONObject chat = m.getJSONObject("chat");
            if (chat.getIntValue("msgType") == 4 && !a.equals(redpackets.getOrDefault(chat.getIntValue("redpacketId"), new JSONObject()).get("name"))) {
                return code(0, "红包不存在", null);
            }
            post(a, m);
            return code(1, "发送成功", null);
        });
        b.user("/chat/updateUser", req -> {
            JSONObject u = user(req.account.account);
            String sex = req.get("sex");
            if (sex != null && !sex.equals("男") && !sex.equals("女")) return code(0, "性别不正确", null);
            if (sex != null) u.put("sex", sex);
            if (req.get("nickname") != null) u.put("nickname", req.get("nickname"));
            return code(1, "修改成功", u);
        });
        b.user("/chat/uploadHeadImg", req -> {
            byte[] f = req.files.get("file");
            if (f == null) return code(0, "请选择图片", null);
            user(req.account.account).put("headImg", image(domain, f));
            return code(1, "上传成功", user(req.account.account));
        });
        b.open("/chat/uploadImg", req -> {
            byte[] f = req.files.get("file");
            if (account(req) == null) return code(0, "token无效", null);
            return f == null ? code(0, "请选择图片", null) : code(1, "上传成功", image(domain, f));
        });
        b.open("/chat/getOnlineMemberList", req -> {
            if (account(req) == null) return code(0, "token无效", null);
            List<Object> online = new ArrayList<>();
            for (String a : new LinkedHashSet<>(server.sockets.values())) online.add(user(a));
            return code(1, "", online);
        });
        // The sender's balance pays the packet; grabbing shares it out at random, once per user.
        b.open("/chat/sendRedpacket", req -> {
            String a = account(req);
            StubState.Account acc = a == null ? null : b.state.accounts.get(a);
            double money = req.getDouble("money", 0);
            int count = req.getInt("count", 0);
            if (acc == null) return code(0, "token无效", null);
            if (count < 1 || money < count * 0.01) return code(0, "请输入正确的金额和个数", null);
            if (acc.balance < money) return code(0, "余额不足", null);
            acc.balance -= money;
            int id = ++seq;
            redpackets.put(id, new JSONObject(map("name", a, "money", money, "left", money, "count", count,
                    "content", req.get("content", "恭喜发财，大吉大利"), "records", new JSONArray())));
            return code(1, "", String.valueOf(id));
        });
        b.open("/chat/grabRedpacket", req -> {
            String a = account(req);
            JSONObject p = redpackets.get(req.getInt("redpacketId", -1));
            if (a == null || p == null) return code(0, a == null ? "token无效" : "红包不存在", null);
            JSONArray records = p.getJSONArray("records");
            double got = 0;
            String msg = "恭喜你，抢到了";
            for (Object r : records) if (a.equals(((Map<?, ?>) r).get("name"))) msg = "您已经抢过了";
            if (msg.equals("恭喜你，抢到了") && records.size() >= p.getIntValue("count")) msg = "手慢了，红包派完了";
            if (msg.equals("恭喜你，抢到了")) {
                int n = p.getIntValue("count") - records.size();
                double left = p.getDoubleValue("left");
                got = n == 1 ? left : Math.max(1, Math.floor(Math.random() * (left * 2 / n) * 100)) / 100;
                got = Math.min(got, Math.round((left - (n - 1) * 0.01) * 100) / 100.0);
                p.put("left", Math.round((left - got) * 100) / 100.0);
                records.add(map("name", a, "nickname", user(a).getString("nickname"), "money", got));
                StubState.Account acc = b.state.accounts.get(a);
                if (acc != null) acc.balance += got;
            }
            return code(1, msg, map("msg", msg, "content", map("records", records, "redpacket",
                    map("grabMoney", got, "money", p.get("money"), "count", p.get("count"), "content", p.get("content")))));
        });
        // A followed bet is placed by the betting backend, as the account's own bet of the same picks.
        b.open("/chat/followBet", req -> {
            String a = account(req);
            if (a == null || b.state.accounts.get(a) == null) return code(0, "token无效", null);
            JSONObject t = JSON.parseObject(req.get("params", "{}"));
            if (t.getJSONArray("data") == null || t.getJSONArray("data").isEmpty()) return code(0, "没有投注内容", null);
            StubBackend.Req bet = new StubBackend.Req();
            bet.account = b.state.accounts.get(a);
            for (String k : new String[]{"lotCode", "qiHao", "playName"}) bet.params.put(k, t.getString(k));
            bet.params.put("data", t.getString("data"));
            JSONObject r = (JSONObject) BettingApi.bet(bet);
            return code(r.getBooleanValue("success") ? 1 : 0, r.getString("msg"), null);
        });
    }

    /** A message of from (an admin, or another user) to the group room (to "") or to one user. */
    public static void say(String from, String to, int msgType, String content) {
        synchronized (backend.state) {
            JSONObject chat = new JSONObject(map("to", to, "msgType", msgType, "content", content));
            post(from, new JSONObject(map("type", "message", "refleshId", System.nanoTime() + from, "platformId", PLATFORM, "chat", chat)));
        }
    }

    /** Mutes name ("all" = the whole room) or lets it talk again, and tells its sockets. */
    public static void ban(String name, boolean banned) {
        synchronized (backend.state) {
            if (banned) muted.add(name);
            else muted.remove(name);
            server.push("all".equals(name) ? null : name, JSON.toJSONString(map("type", "banned", "name", name, "banned", banned)));
        }
    }

    /** Withdraws a message from every room and every socket. */
    public static void delete(String refleshId) {
        synchronized (backend.state) {
            group.removeIf(m -> refleshId.equals(m.getString("refleshId")));
            for (List<JSONObject> l : privates.values()) l.removeIf(m -> refleshId.equals(m.getString("refleshId")));
            server.push(null, JSON.toJSONString(map("type", "delete", "refleshId", refleshId)));
        }
    }

    /** Tells every socket that name has left the chat. */
    public static void leave(String name, String message) {
        server.push(null, JSON.toJSONString(map("type", "leave", "name", name, "message", message)));
    }

    /** Stamps the message with its sender and time, keeps it in its room and pushes it there. */
    static void post(String from, JSONObject m) {
        JSONObject u = user(from), chat = m.getJSONObject("chat");
        m.remove("sending");
        m.remove("fail");
        chat.put("name", from);
        chat.put("form", u.getString("nickname"));
        chat.put("headImg", u.getString("headImg"));
        chat.put("time", System.currentTimeMillis());
        String to = chat.getString("to") == null ? "" : chat.getString("to");
        if (chat.getIntValue("msgType") != 3) {
            (to.isEmpty() ? group : privates.computeIfAbsent(pair(from, to), k -> new ArrayList<>())).add(0, m);
        }
        String frame = m.toJSONString();
        if (to.isEmpty()) {
            server.push(null, frame);
        } else {
            server.push(from, frame);
            server.push(to, frame);
        }
    }

    static JSONObject user(String account) {
        return users.computeIfAbsent(account, a -> new JSONObject(map("id", users.size() + 1, "name", a, "nickname", a, "headImg", "",
                "sex", "", "platformId", PLATFORM, "grade", "NEW", "level", 1)));
    }

    private static String account(StubBackend.Req req) {
        return tokens.get(req.get("token", ""));
    }

    private static String pair(String a, String b) {
        return a == null ? "" : a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Messages start..end (inclusive, newest first) as JSON texts. */
    private static Object history(StubBackend.Req req, List<JSONObject> room) {
        if (account(req) == null) return code(0, "token无效", null);
        List<String> page = new ArrayList<>();
        int start = req.getInt("start", 0), end = req.getInt("end", start + 19);
        for (int i = start; room != null && i <= end && i < room.size(); i++) page.add(room.get(i).toJSONString());
        return code(1, "", page);
    }

    private static String image(String domain, byte[] bytes) {
        String path = "/img/" + (++seq) + ".jpg";
        backend.open("/chat" + path, req -> {
            req.contentType = "image/jpeg";
            return bytes;
        });
        return domain + path;
    }

    static JSONObject code(int code, String msg, Object data) {
        return new JSONObject(map("code", code, "msg", msg, "data", data));
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }
}
