package com.zalvanor.stub;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.StubBackend.map;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's user area: the guest
 * switch and guest login, registration with its captcha image, the login's captcha rule (see
 * {@link #loginCheck}), and the user centre. The user's data lives in Account.data under the keys
 * CoreApi's userInfo reads; messages in "messages" (status 1 unread), platform wallets in
 * HomeApi.wallets.
 */
public class UserApi {

    /** Captcha code of each session token (cookie SESSION, given before any login). */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The guest switch answer: free play and the member/agent registration tabs. */
    public static final JSONObject guestSwitch = new JSONObject(true);
    /** Wrong passwords in a row, per account. */
    static final Map<String, Integer> fails = new HashMap<>();
    static final String[][] PLATFORMS = {{"ag", "AG真人"}, {"ky", "开元棋牌"}, {"mg", "MG电子"}};
    static final double MIN_DRAW = 100, MAX_DRAW = 50000;
    static final int DRAW_TIMES = 3;
    static final Random random = new Random();
    static int guests;

    static {
        guestSwitch.put("onFlag", "on");
        guestSwitch.put("memberRegisterOnFlag", "on");
        guestSwitch.put("dailiRegisterOnFlag", "on");
    }

    static void register(StubBackend b) {
        String img = b.root + "/native/resources/images/head";
        List<String> heads = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            heads.add(img + i + ".png");
            b.open("/native/resources/images/head" + i + ".png", req -> WebApi.PNG);
        }
        StubState.Account demo = b.state.accounts.get("demo01");
        messages(demo).add(map("id", 1, "title", "欢迎光临", "content", "祝您游戏愉快！", "status", 1, "createTime", System.currentTimeMillis() - 7200000));
        messages(demo).add(map("id", 2, "title", "提款说明", "content", "每日可提款" + DRAW_TIMES + "次。", "status", 1, "createTime", System.currentTimeMillis() - 3600000));

        b.open(api("getGuestSwitch"), req -> {
            token(req);
            return content(guestSwitch);
        });
        b.open(api("regConfig"), req -> {
            token(req);
            boolean agent = req.getInt("type", 1) == 2;
            return content(Arrays.asList(field("account", "用户名", "text", true), field("password", "密码", "password", true),
                    field("rpassword", "确认密码", "password", true), field("userName", "真实姓名", "text", agent),
                    field("phone", "手机号码", "text", false)));
        });
        b.open(api("regVerifycode"), req -> {
            String code = String.valueOf(1000 + random.nextInt(9000));
            codes.put(token(req), code);
            req.contentType = "image/png";
            return png(code);
        });
        b.open(api("register"), req -> {
            String code = codes.remove(token(req));
            String account = req.get("account", "");
            String pwd = req.get("password", "");
            if (code == null || !code.equals(req.get("verifyCode"))) return fail("验证码错误");
            if (!account.matches("[A-Za-z0-9]{5,12}")) return fail("用户名须为5-12位字母或数字");
            if (b.state.accounts.containsKey(account)) return fail("用户名已存在");
            if (pwd.length() < 6) return fail("密码不能少于6位");
            if (!pwd.equals(req.get("rpassword"))) return fail("两次输入的密码不一致");
            StubState.Account a = b.state.add(new StubState.Account(account, pwd, 0));
            a.accountType = req.getInt("type", 1) == 2 ? "2" : "1";
            for (String k : new String[]{"userName", "phone"}) {
                if (!req.get(k, "").isEmpty()) a.data.put(k, req.get(k));
            }
            return ok("msg", "注册成功");
        });
        b.open(api("guestLogin"), req -> {
            if (!"on".equals(guestSwitch.get("onFlag"))) return fail("试玩未开放");
            StubState.Account a = b.state.add(new StubState.Account("guest" + (1000 + ++guests), UUID.randomUUID().toString(), 2000));
            a.accountType = "4";
            req.startSession(a);
            return content(map("account", a.account, "accountType", a.accountType, "cpVersion", "1"));
        });

        b.user(api("headList"), req -> content(heads));
        b.user(api("upHead"), req -> {
            if (!heads.contains(req.get("headUrl"))) return fail("头像不存在");
            req.account.data.put("headUrl", req.get("headUrl"));
            return ok("msg", "修改成功");
        });
        b.user(api("upLoginPwd"), req -> {
            if (!req.account.password.equals(req.get("oldPwd"))) return fail("原密码错误");
            if (req.get("newPwd", "").length() < 6) return fail("新密码不能少于6位");
            req.account.password = req.get("newPwd");
            return ok("msg", "修改成功");
        });
        b.user(api("setReceiptPwd"), req -> {
            if (req.account.data.containsKey("receiptPwd")) return fail("取款密码已设置");
            if (!req.get("receiptPwd", "").matches("\\d{4,6}")) return fail("取款密码须为4-6位数字");
            req.account.data.put("receiptPwd", req.get("receiptPwd"));
            return ok("msg", "设置成功");
        });
        b.user(api("bindBank"), req -> {
            if (!receiptPwdOk(req)) return fail("取款密码错误");
            if (!req.get("cardNo", "").matches("\\d{12,19}")) return fail("银行卡号格式错误");
            for (String k : new String[]{"userName", "bankName", "bankAddress", "cardNo"}) {
                if (req.get(k, "").isEmpty()) return fail("请填写完整的银行卡信息");
                req.account.data.put(k, req.get(k));
            }
            return ok("msg", "绑定成功");
        });
        b.user(api("up_wallet_address"), req -> {
            if (req.account.data.containsKey("walletAddress")) return fail("钱包地址已设置");
            if (req.get("walletAddress", "").trim().isEmpty()) return fail("请输入钱包地址");
            req.account.data.put("walletAddress", req.get("walletAddress"));
            req.account.data.put("protocol", req.get("protocol"));
            return ok("msg", "设置成功");
        });
        b.user(api("drawInfo"), req -> content(map("minMoney", MIN_DRAW, "maxMoney", MAX_DRAW, "leftTimes", DRAW_TIMES - drawsToday(req.account),
                "needBet", needBet(req.account), "betNum", betNum(req.account), "balance", req.account.balance,
                "protocol", req.account.data.get("protocol"))));
        b.user(api("drawMoney"), req -> {
            StubState.Account a = req.account;
            double money = req.getDouble("money", 0);
            if (req.getInt("type", 1) == 2 ? !a.data.containsKey("walletAddress") : !a.data.containsKey("cardNo")) return fail("请先绑定收款账户");
            if (!receiptPwdOk(req)) return fail("取款密码错误");
            if (money < MIN_DRAW || money > MAX_DRAW) return fail("单笔提款金额须在" + (int) MIN_DRAW + "-" + (int) MAX_DRAW + "元之间");
            if (money > a.balance) return fail("余额不足");
            if (drawsToday(a) >= DRAW_TIMES) return fail("今日提款次数已用完");
            if (betNum(a) < needBet(a)) return fail("打码量不足，暂不能提款");
            a.balance -= money;
            a.data.put("draws", drawsToday(a) + 1);
            a.data.put("drawDay", LocalDate.now().toString());
            return ok("msg", "提款申请已提交");
        });
        b.user(api("msgList"), req -> content(map("datas", messages(req.account))));
        b.user(api("readMsg"), req -> {
            for (Map<String, Object> msg : picked(req)) msg.put("status", 2);
            return ok("msg", "已读");
        });
        b.user(api("delMsg"), req -> {
            messages(req.account).removeAll(picked(req));
            return ok("msg", "删除成功");
        });
        b.user(api("realList"), req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : PLATFORMS) {
                list.add(map("playCode", p[0], "title", p[1], "imgUrl", "/native/resources/images/ky.png",
                        "balance", HomeApi.wallets(req.account).getOrDefault(p[0], 0.0)));
            }
            return content(list);
        });
        b.user(api("realBalance"), req -> content(map("balance", HomeApi.wallets(req.account).getOrDefault(req.get("code"), 0.0))));
    }

    /**
     * The login's captcha rule, for CoreApi's login: after 3 wrong passwords of an account the
     * login needs the code of this session's captcha image. Returns the failure answer (with
     * needVerifyCode once the captcha is needed), or null when the login may go on.
     */
    public static Object loginCheck(StubBackend.Req req, boolean passwordOk) {
        String account = req.get("account", "");
        int n = fails.getOrDefault(account, 0);
        if (n >= 3) {
            String code = codes.remove(token(req));
            if (code == null || !code.equals(req.get("verifyCode"))) return needCode("验证码错误");
        }
        if (passwordOk) {
            fails.remove(account);
            return null;
        }
        fails.put(account, ++n);
        return n >= 3 ? needCode("用户名或密码错误") : fail("用户名或密码错误");
    }

    private static JSONObject needCode(String msg) {
        JSONObject o = fail(msg);
        o.put("needVerifyCode", true);
        return o;
    }

    /** The session token of the request; a new one (cookie SESSION) when it has none. */
    static String token(StubBackend.Req req) {
        String t = req.cookies.get("SESSION");
        if (t == null) {
            t = UUID.randomUUID().toString();
            req.cookies.put("SESSION", t);
            req.setCookie = "SESSION=" + t + "; Path=/";
        }
        return t;
    }

    static byte[] png(String code) throws Exception {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.GRAY);
        for (int i = 0; i < 5; i++) g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        g.setColor(new Color(0xd32f2f));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code, 18, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> field(String key, String name, String type, boolean required) {
        return map("key", key, "name", name, "type", type, "required", required);
    }

    static boolean receiptPwdOk(StubBackend.Req req) {
        Object pwd = req.account.data.get("receiptPwd");
        return pwd != null && pwd.equals(req.get("receiptPwd"));
    }

    static int drawsToday(StubState.Account a) {
        return LocalDate.now().toString().equals(a.data.get("drawDay")) ? (Integer) a.data.get("draws") : 0;
    }

    static double needBet(StubState.Account a) {
        return (Double) a.data.getOrDefault("needBet", 0.0);
    }

    /** Betting done: the stakes of the account's lottery bets. */
    static double betNum(StubState.Account a) {
        double sum = 0;
        for (Map<String, Object> bet : BettingApi.bets(a)) sum += ((Number) bet.get("buyMoney")).doubleValue();
        return sum;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> messages(StubState.Account a) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent("messages", k -> new ArrayList<Map<String, Object>>());
    }

    /** The account's messages named by the comma-separated "ids". */
    static List<Map<String, Object>> picked(StubBackend.Req req) {
        List<String> ids = Arrays.asList(req.get("ids", "").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> msg : messages(req.account)) {
            if (ids.contains(String.valueOf(msg.get("id")))) list.add(msg);
        }
        return list;
    }

}
