package com.zalvanor.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.map;
import static com.zalvanor.stub.StubBackend.ok;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's core area: the
 * station's switches, login, logout, the user's data and balance.
 */
public class CoreApi {

    /** Station switches by key: "on" or "off" ("lotteryBetModel" holds the bet units, e.g. "111"). */
    public static final Map<String, String> switches = new LinkedHashMap<>();
    /** Home page switches by key: red packet, sign-in, lucky wheel. */
    public static final Map<String, String> homeSwitches = new LinkedHashMap<>();
    /** The user's data of the user info answer, kept by the user area in Account.data. */
    static final String[] USER_KEYS = {"headUrl", "receiptPwd", "userName", "bankName", "cardNo", "bankAddress", "phone", "email", "qq", "walletAddress"};

    static {
        switches.put("toLoginView", "off");
        switches.put("autoTrans", "on");
        switches.put("appRegister", "on");
        switches.put("LongDragon", "on");
        switches.put("lotteryBetModel", "111");
        homeSwitches.put("isRPOnOff", "on");
        homeSwitches.put("isQdOnOff", "on");
        homeSwitches.put("isDzpOnOff", "on");
    }

    static void register(StubBackend b) {
        b.open(api("getStationSwitch"), req -> content(switchList(switches, null)));
        b.open(api("getUniversalSwitch"), req -> {
            List<Map<String, Object>> list = switchList(homeSwitches, b.root + "/native/resources/images/");
            return ok("redPack", list.remove(0), "content", list);
        });
        b.open(api("login"), req -> {
            StubState.Account a = b.state.accounts.get(req.get("account", ""));
            Object check = UserApi.loginCheck(req, a != null && a.password.equals(req.get("password")));
            if (check != null) return check;
            req.startSession(a);
            return content(map("account", a.account, "accountType", a.accountType, "cpVersion", "1"));
        });
        b.user(api("userInfo"), req -> {
            Map<String, Object> info = map("account", req.account.account);
            for (String k : USER_KEYS) {
                Object v = req.account.data.get(k);
                info.put(k, v == null ? "" : v);
            }
            return content(info);
        });
        b.user(api("meminfo"), req -> content(map("balance", req.account.balance)));
        b.open(api("logout"), req -> {
            req.endSession();
            return ok();
        });
    }

    private static List<Map<String, Object>> switchList(Map<String, String> flags, String imgRoot) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : flags.entrySet()) {
            Map<String, Object> m = map("switchKey", e.getKey(), "onFlag", e.getValue());
            if (imgRoot != null) m.put("imgUrl", imgRoot + e.getKey() + ".png");
            list.add(m);
        }
        return list;
    }
}
