package com.zalvanor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalvanor.stub.StubBackend.api;
import static com.zalvanor.stub.StubBackend.content;
import static com.zalvanor.stub.StubBackend.fail;
import static com.zalvanor.stub.StubBackend.ok;
import static com.zalvanor.stub.WebApi.m;

/**
 * Endpoints of the stand-in backend (see {@link StubBackend}) for the app's recharge area: the pay
 * channels, and the orders of the accounts. Bank, fast and virtual orders wait for the staff's
 * review ("待审核"); an online order ("待支付") is completed on its pay page (payNotify), which
 * raises its account's balance.
 */
public class RechargeApi {

    /** Channel groups as paySelectWay answers them; "payMethod" is how an online or virtual channel pays. */
    static final List<JSONObject> groups = new ArrayList<>();
    /** Orders by id, oldest first; each names its account. */
    public static final Map<String, JSONObject> orders = new LinkedHashMap<>();

    static void register(StubBackend b) {
        String img = b.root + "/native/resources/images/";
        groups.add(group("bank", "银行转账", "请转账后提交存款信息", m("id", 1, "payName", "工商银行", "payCom", "中国工商银行",
                "creatorName", "张三", "bankCard", "6222020200112233445", "bankAddress", "北京分行", "min", 100, "max", 50000)));
        groups.add(group("fast", "快捷充值", "请向以下账户转账", m("id", 2, "payName", "支付宝转账", "iconCss", "alipay",
                        "payAccount", "13800000000", "payUserName", "李四", "qrCodeImg", img + "act1.png", "qrcodeDesc", "扫码转账后提交", "min", 10, "max", 5000),
                m("id", 3, "payName", "USDT充值", "iconCss", "virtual", "payCom", "USDT", "rate", 7.2, "payAccount", "TQ6xUsdtWallet",
                        "payUserName", "USDT-TRC20", "qrCodeImg", "TQ6xUsdtWallet", "tipsShowUrl", img + "act2.png",
                        "tipsRedirectUrl", b.root + "/native/usdtGuide.html", "platformAddress", b.root + "/native/exchange.html", "min", 10, "max", 100000)));
        groups.add(group("online", "在线支付", "支付完成后自动到账",
                m("id", 4, "payName", "微信扫码", "iconCss", "weixin", "payType", 3, "payMethod", 1, "min", 10, "max", 5000),
                m("id", 5, "payName", "网银支付", "iconCss", "bank", "payType", 1, "payMethod", 3, "min", 50, "max", 5000,
                        "fixedFlag", 2, "fixedAmount", "100,200，500"),
                m("id", 6, "payName", "快捷支付", "iconCss", "quick", "payType", 9, "payMethod", 2, "min", 10, "max", 5000),
                m("id", 7, "payName", "QQ钱包", "iconCss", "qq", "payType", 5, "payMethod", 5, "min", 10, "max", 5000)));
        groups.add(group("virtual", "虚拟币充值", "按实时汇率到账",
                m("id", 8, "payName", "USDT扫码", "iconCss", "usdt", "payType", 1, "payMethod", 1, "min", 10, "max", 100000),
                m("id", 9, "payName", "USDT跳转", "iconCss", "usdt", "payType", 2, "payMethod", 3, "min", 10, "max", 100000)));
        for (String page : new String[]{"usdtGuide.html", "exchange.html"}) WebApi.page(b, "/native/" + page, page);

        b.user(api("paySelectWay"), req -> content(groups));
        b.user(api("bankpaySubmit"), req -> {
            if (req.get("depositor", "").isEmpty()) return fail("请填写存款人姓名");
            return submit(req, channel(req.get("bankId")), req.get("money"), "待审核");
        });
        b.user(api("fastpaySubmit"), req -> {
            JSONObject channel = channel(req.get("payId"));
            JSONObject o = pending(req.account.account, req.getInt("payId", 0), req.getDouble("money", 0));
            if (o != null) {
                o.put("status", "待审核");
                return ok("data", o.get("orderId"));
            }
            return submit(req, channel, req.get("money"), "待审核");
        });
        b.user(api("getOnlineSubmitData"), req -> submitData(req, null));
        b.user(api("getvirtualsubmitdata"), req -> submitData(req, "/virtualPay.do"));
        b.user(api("onlinePay"), req -> {
            JSONObject o = pending(req.account.account, req.getInt("payId", 0), req.getDouble("amount", 0));
            if (o == null) return fail("订单不存在");
            return ok("data", m("redirectUrl", b.root + "/native/payPage.html", "formParams", "orderId=" + o.get("orderId"),
                    "account", req.account.account, "orderId", o.get("orderId"), "amount", o.get("money")).toJSONString());
        });
        b.user(api("virtualPay"), req -> {
            JSONObject o = pending(req.account.account, req.getInt("payId", 0), req.getDouble("money", 0));
            if (o == null) return fail("订单不存在");
            if (req.getInt("payType", 0) == 1) return ok("data", "usdt:TQ6xUsdtWallet?amount=" + o.get("money"));
            return ok("data", m("redirectUrl", b.root + "/native/payPage.html", "formParams", "orderId=" + o.get("orderId"),
                    "payReferer", b.root).toJSONString());
        });
        b.user(api("getWecahtQrcode"), req -> {
            String url = req.get("redirectUrl") + "?" + req.get("redirectParams");
            JSONObject channel = channel(req.get("payId"));
            return ok("qrcodeUrl", channel != null && channel.getIntValue("payMethod") == 5 ? m("data", url).toJSONString() : url);
        });
        b.open(api("payRedirect"), req -> {
            String url = b.root + "/native/payPage.html?orderId=" + JSON.parseObject(req.get("data")).getString("orderId");
            if ("GET".equals(req.method)) return payPage(req, url);
            return ok("qrcodeUrl", url);
        });
        b.open(api("shunPay"), req -> {
            JSONObject o = pending(null, req.getInt("payId", 0), req.getDouble("amount", 0));
            return payPage(req, o == null ? null : b.root + "/native/payPage.html?orderId=" + o.get("orderId"));
        });
        b.open("/native/payPage.html", req -> payPage(req, null));
        b.open(api("payNotify"), req -> {
            req.contentType = "text/html;charset=UTF-8";
            JSONObject o = orders.get(req.get("orderId", ""));
            if (o == null || !"待支付".equals(o.get("status"))) return "<html><body>订单不存在或已支付</body></html>";
            o.put("status", "已完成");
            b.state.accounts.get(o.getString("account")).balance += o.getDoubleValue("money");
            return "<html><body>支付成功</body></html>";
        });
    }

    static JSONObject group(String code, String title, String desc, JSONObject... payList) {
        return m("code", code, "switchKey", title, "switchDesc", desc, "payList", Arrays.asList(payList));
    }

    static JSONObject channel(String id) {
        for (JSONObject g : groups) {
            for (Object c : g.getJSONArray("payList")) {
                if (String.valueOf(((JSONObject) c).get("id")).equals(id)) return (JSONObject) c;
            }
        }
        return null;
    }

    /** The newest unpaid order of the amount on the channel (of the account, if one is named). */
    static JSONObject pending(String account, int payId, double money) {
        JSONObject found = null;
        for (JSONObject o : orders.values()) {
            if ("待支付".equals(o.get("status")) && o.getIntValue("payId") == payId && o.getDoubleValue("money") == money
                    && (account == null || account.equals(o.get("account")))) found = o;
        }
        return found;
    }

    /** Takes an order of the amount on the channel if the channel has it and the amount is in its range. */
    static JSONObject submit(StubBackend.Req req, JSONObject channel, String money, String status) {
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (Exception e) {
            return fail("请输入正确的金额");
        }
        if (channel == null) return fail("充值方式不存在");
        double min = channel.getDoubleValue("min"), max = channel.getDoubleValue("max");
        if (amount <= 0 || amount < min || (max > min && amount > max)) return fail("充值金额须在" + min + "-" + max + "之间");
        String orderId = "R" + (1001 + orders.size());
        orders.put(orderId, m("orderId", orderId, "account", req.account.account, "payId", channel.get("id"), "money", amount,
                "depositor", req.get("depositor"), "status", status));
        return ok("data", orderId);
    }

    static Object submitData(StubBackend.Req req, String jumpUrl) {
        JSONObject channel = channel(req.get("payId"));
        JSONObject answer = submit(req, channel, req.get("monery"), "待支付");
        if (!answer.getBooleanValue("success")) return answer;
        return content(m("payMethod", channel.get("payMethod"), "payId", channel.get("id"), "payType", channel.get("payType"),
                "bankcode", channel.get("iconCss"), "jumpUrl", jumpUrl));
    }

    /** The pay page of an order: its amount and the link that pays it. */
    static String payPage(StubBackend.Req req, String url) {
        req.contentType = "text/html;charset=UTF-8";
        if (url != null) return "<html><body><a href=\"" + url + "\">前往支付</a></body></html>";
        JSONObject o = orders.get(req.get("orderId", ""));
        if (o == null) return "<html><body>订单不存在</body></html>";
        return "<html><body><p>订单 " + o.get("orderId") + " 金额 " + o.get("money") + " 元</p>"
                + "<a href=\"/native/payNotify.do?orderId=" + o.get("orderId") + "\">确认支付</a></body></html>";
    }
}
