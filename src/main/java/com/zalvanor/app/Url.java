/*
 * Holds every server address as static strings built by plain concatenation. Relative paths are
 * final constants that a caller joins to BASE_URL when it needs one. Absolute addresses are
 * mutable fields that the static initializer computes through updateAppUrl() and setchatUrl().
 * They are computed again whenever APP_URL_HEAD or CHAT_BASE_URL changes. The order is fixed:
 * assign the new root first, then call the matching rebuild method, or every derived field keeps
 * the old root.
 */
package com.zalvanor.app;

import com.zalvanor.BuildConfig;

/**
 * Every address the app talks to. The site's domain is only known after the domain lookup at the
 * splash (THREE_MAIN), so the absolute addresses are rebuilt by updateAppUrl(), and the chat
 * server's by setchatUrl() once the chat login has named it. Relative paths are used as
 * BASE_URL + path. The bootstrap address comes from the system property "zalvanor.appurl",
 * BuildConfig.APPURL by default.
 */
public class Url {

    /** Bootstrap address of the domain lookup servers. */
    public static final String BOOT_URL = System.getProperty("zalvanor.appurl", BuildConfig.APPURL);

    /** Domain lookup of each server cluster; the app asks cluster BuildConfig.JiQunNumber. */
    public static final String ONE_MAIN = BOOT_URL + "/cluster1/getDomain";
    public static final String TWO_MAIN = BOOT_URL + "/cluster2/getDomain";
    public static final String THREE_MAIN = BOOT_URL + "/cluster3/getDomain";
    public static final String FOUR_MAIN = BOOT_URL + "/cluster4/getDomain";
    public static final String FIVE_MAIN = BOOT_URL + "/cluster5/getDomain";

    /** Site root, scheme included, no trailing slash. */
    public static String APP_URL_HEAD = BOOT_URL;
    /** API root. */
    public static String BASE_URL = APP_URL_HEAD + "/native";

    /** Chat server root and its websocket prefix, set after the chat login. */
    public static String CHAT_BASE_URL = "";
    /**
     * setchatUrl() does not touch this field; it changes only by direct assignment.
     */
    public static String chat_connect = "";

    // Paths under BASE_URL.
    public static final String meminfo = "/meminfo.do";
    public static final String getUniversalSwitch = "/getUniversalSwitch.do";
    public static final String DatasBesidesLotterys = "/DatasBesidesLotterys.do";
    public static final String GetLoctterysOrder = "/GetLoctterysOrder.do";
    public static final String Loctterys = "/Loctterys.do";
    public static final String notice = "/notice.do";
    public static final String geRecordSwitch = "/geRecordSwitch.do";
    public static final String logout = "/logout.do";
    public static final String getMsgCount = "/getMsgCount.do";
    public static final String regVerifycode = "/regVerifycode.do";
    // Login and user data.
    public static final String login = "/login.do";
    public static final String userInfo = "/userInfo.do";

    // Absolute addresses of the site, rebuilt by updateAppUrl().
    public static String accountList;
    public static String agent_explain;
    public static String award_list;
    public static String bankpaySubmit;
    public static String checkLastThirdBalance;
    public static String commissionList;
    public static String delLink;
    public static String doLdBet;
    public static String dolotV2Bet;
    public static String fastpaySubmit;
    public static String fastThirdRealTransMoney;
    public static String gameVersion;
    public static String generalizeLink;
    public static String GET_DETAIL_LISTDATA;
    public static String GET_GROUPLIST;
    public static String GET_LEAGUE_MATCHES;
    public static String get_lottery_order;
    public static String get_member_balancebao;
    public static String get_member_balancebao_record;
    public static String get_out_in_balancebao;
    public static String GET_SPORT_PLAYWAY;
    public static String getArticle;
    public static String getCountDown;
    public static String getDatasBesidesList;
    public static String getGamePlays3;
    public static String getGamePlaysContent;
    public static String getGuestSwitch;
    public static String getOnlineSubmitData;
    public static String getQpGameItems;
    public static String getStartUpImg;
    public static String getStationConfig;
    public static String getStationInfo;
    public static String getStationSwitch;
    public static String getVip;
    public static String getvirtualsubmitdata;
    public static String getWecahtQrcode;
    public static String getWinData;
    public static String getZodiacsToHaoMa;
    public static String ishasChat;
    public static String getPlatChat;
    public static String leciUserLink;
    public static String longDragonMenu;
    public static String lotLdList;
    public static String lotteryDown;
    public static String lunbo;
    public static String onlinePay;
    public static String OpenPrize;
    public static String order;
    public static String payRedirect;
    public static String paySelectWay;
    public static String report;
    public static String SPORT_BET;
    public static String teamStatic;
    public static String thirdRealTransMoney;
    public static String up_wallet_address;
    public static String updateLinkStatusById;
    public static String updateOrSaveLink;
    public static String Version;
    public static String winOrLost;
    /** Prefix: forwardReal + code + "&gameId=" + id. */
    public static String forwardReal;
    // Web pages and images.
    public static String appDownload;
    public static String Crown_Sports;
    public static String bet_lotterys_trends;
    public static String lottery_rules;
    public static String shunPay;
    public static String touxiang;
    public static String vrpng;

    // Chat server addresses, rebuilt by setchatUrl().
    public static String getAuthentication;
    public static String getAdminList;
    public static String getPlatChatRecord;
    public static String getPrivateChatRecord;
    public static String send_msg;
    public static String updateUser;
    public static String uploadHeadImg;
    public static String getOnlineMemberList;
    public static String grabRedpacket;
    public static String followBet;

    // Addresses added by the app's areas.
    // [home]
    /** Draw history of one lottery (lotCode, page, rows), under BASE_URL. */
    public static final String OpenPrizeList = "/OpenPrizeList.do";
    // [login]
    public static final String regConfig = "/regConfig.do";
    public static final String register = "/register.do";
    public static final String guestLogin = "/guestLogin.do";
    // [usercenter]
    public static final String headList = "/headList.do";
    public static final String upHead = "/upHead.do";
    public static final String upLoginPwd = "/upLoginPwd.do";
    public static final String setReceiptPwd = "/setReceiptPwd.do";
    public static final String bindBank = "/bindBank.do";
    public static final String drawInfo = "/drawInfo.do";
    public static final String drawMoney = "/drawMoney.do";
    public static final String msgList = "/msgList.do";
    public static final String readMsg = "/readMsg.do";
    public static final String delMsg = "/delMsg.do";
    public static final String realList = "/realList.do";
    public static final String realBalance = "/realBalance.do";
    // [record]
    public static final String sportRecord = "/sportRecord.do";
    public static final String thirdRecord = "/thirdRecord.do";
    // [betting]
    // [webview]
    public static final String customerService = "/customerService.html";
    public static final String helpList = "/getHelpList.do";
    public static final String actInfo = "/getActInfo.do";
    public static final String luckDrawInfo = "/luckDrawInfo.do";
    public static final String luckDraw = "/luckDraw.do";
    public static final String redPacket = "/redPacket.do";
    public static final String openRedPacket = "/openRedPacket.do";
    public static final String signInfo = "/signInfo.do";
    public static final String signIn = "/signIn.do";
    // [recharge]
    // [agent]
    // [chat]
    public static String uploadImg, sendRedpacket, getPlatConfig;
    // [sport]

    static {
        // Runs once when the class loads, after every field initializer above, so the first build
        // uses BOOT_URL as the site root and the initial CHAT_BASE_URL as the chat root.
        updateAppUrl();
        setchatUrl();
    }

    /** Rebuilds every absolute address of the site from APP_URL_HEAD. */
    public static void updateAppUrl() {
        // BASE_URL must be computed first because almost every line below reads it. With
        // APP_URL_HEAD = R, it becomes R + "/native" and accountList becomes R +
        // "/native/accountList.do". Moving this line down would leave the earlier fields on the
        // previous root.
        BASE_URL = APP_URL_HEAD + "/native";
        accountList = BASE_URL + "/accountList.do";
        agent_explain = BASE_URL + "/agent_explain.do";
        award_list = BASE_URL + "/award_list.do";
        bankpaySubmit = BASE_URL + "/bankpaySubmit.do";
        checkLastThirdBalance = BASE_URL + "/checkLastThirdBalance.do";
        commissionList = BASE_URL + "/commissionList.do";
        delLink = BASE_URL + "/delLink.do";
        doLdBet = BASE_URL + "/doLdBet.do";
        dolotV2Bet = BASE_URL + "/dolotV2Bet.do";
        fastpaySubmit = BASE_URL + "/fastpaySubmit.do";
        fastThirdRealTransMoney = BASE_URL + "/fastThirdRealTransMoney.do";
        gameVersion = BASE_URL + "/gameVersion.do";
        generalizeLink = BASE_URL + "/generalizeLink.do";
        GET_DETAIL_LISTDATA = BASE_URL + "/GET_DETAIL_LISTDATA.do";
        GET_GROUPLIST = BASE_URL + "/GET_GROUPLIST.do";
        GET_LEAGUE_MATCHES = BASE_URL + "/GET_LEAGUE_MATCHES.do";
        get_lottery_order = BASE_URL + "/get_lottery_order.do";
        get_member_balancebao = BASE_URL + "/get_member_balancebao.do";
        get_member_balancebao_record = BASE_URL + "/get_member_balancebao_record.do";
        get_out_in_balancebao = BASE_URL + "/get_out_in_balancebao.do";
        GET_SPORT_PLAYWAY = BASE_URL + "/GET_SPORT_PLAYWAY.do";
        getArticle = BASE_URL + "/getArticle.do";
        getCountDown = BASE_URL + "/getCountDown.do";
        getDatasBesidesList = BASE_URL + "/getDatasBesidesList.do";
        getGamePlays3 = BASE_URL + "/getGamePlays3.do";
        getGamePlaysContent = BASE_URL + "/getGamePlaysContent.do";
        getGuestSwitch = BASE_URL + "/getGuestSwitch.do";
        getOnlineSubmitData = BASE_URL + "/getOnlineSubmitData.do";
        getQpGameItems = BASE_URL + "/getQpGameItems.do";
        getStartUpImg = BASE_URL + "/getStartUpImg.do";
        getStationConfig = BASE_URL + "/getStationConfig.do";
        getStationInfo = BASE_URL + "/getStationInfo.do";
        getStationSwitch = BASE_URL + "/getStationSwitch.do";
        getVip = BASE_URL + "/getVip.do";
        getvirtualsubmitdata = BASE_URL + "/getvirtualsubmitdata.do";
        getWecahtQrcode = BASE_URL + "/getWecahtQrcode.do";
        getWinData = BASE_URL + "/getWinData.do";
        getZodiacsToHaoMa = BASE_URL + "/getZodiacsToHaoMa.do";
        ishasChat = BASE_URL + "/ishasChat.do";
        getPlatChat = BASE_URL + "/getPlatChat.do";
        leciUserLink = BASE_URL + "/leciUserLink.do";
        longDragonMenu = BASE_URL + "/longDragonMenu.do";
        lotLdList = BASE_URL + "/lotLdList.do";
        lotteryDown = BASE_URL + "/lotteryDown.do";
        lunbo = BASE_URL + "/lunbo.do";
        onlinePay = BASE_URL + "/onlinePay.do";
        OpenPrize = BASE_URL + "/OpenPrize.do";
        order = BASE_URL + "/order.do";
        payRedirect = BASE_URL + "/payRedirect.do";
        paySelectWay = BASE_URL + "/paySelectWay.do";
        report = BASE_URL + "/report.do";
        SPORT_BET = BASE_URL + "/SPORT_BET.do";
        teamStatic = BASE_URL + "/teamStatic.do";
        thirdRealTransMoney = BASE_URL + "/thirdRealTransMoney.do";
        up_wallet_address = BASE_URL + "/up_wallet_address.do";
        updateLinkStatusById = BASE_URL + "/updateLinkStatusById.do";
        updateOrSaveLink = BASE_URL + "/updateOrSaveLink.do";
        Version = BASE_URL + "/Version.do";
        winOrLost = BASE_URL + "/winOrLost.do";
        // Unlike the other entries, this one ends in a query prefix, not in ".do".
        forwardReal = BASE_URL + "/forwardReal.do?code=";
        // These use APP_URL_HEAD rather than BASE_URL. The pages sit at the site root, and the
        // image paths spell out "/native/resources/images" themselves.
        appDownload = APP_URL_HEAD + "/appDownload.html";
        Crown_Sports = APP_URL_HEAD + "/crownSports.html";
        bet_lotterys_trends = APP_URL_HEAD + "/trends.html?lotCode=";
        lottery_rules = APP_URL_HEAD + "/rules.html?lotCode=";
        // The one entry in this group built on BASE_URL instead of APP_URL_HEAD.
        shunPay = BASE_URL + "/shunPay.do";
        touxiang = APP_URL_HEAD + "/native/resources/images/touxiang.png";
        vrpng = APP_URL_HEAD + "/native/resources/images/vr.png";
    }

    /** Rebuilds every chat server address from CHAT_BASE_URL. */
    public static void setchatUrl() {
        // Same pattern as updateAppUrl(): each field is CHAT_BASE_URL + path. Calling this before
        // CHAT_BASE_URL is assigned keeps the old root in every chat address.
        getAuthentication = CHAT_BASE_URL + "/getAuthentication";
        getAdminList = CHAT_BASE_URL + "/getAdminList";
        getPlatChatRecord = CHAT_BASE_URL + "/getPlatChatRecord";
        getPrivateChatRecord = CHAT_BASE_URL + "/getPrivateChatRecord";
        send_msg = CHAT_BASE_URL + "/send_msg";
        updateUser = CHAT_BASE_URL + "/updateUser";
        uploadHeadImg = CHAT_BASE_URL + "/uploadHeadImg";
        getOnlineMemberList = CHAT_BASE_URL + "/getOnlineMemberList";
        grabRedpacket = CHAT_BASE_URL + "/grabRedpacket";
        followBet = CHAT_BASE_URL + "/followBet";
        // The three chat fields declared with the app's areas are set here with the rest.
        uploadImg = CHAT_BASE_URL + "/uploadImg"; sendRedpacket = CHAT_BASE_URL + "/sendRedpacket"; getPlatConfig = CHAT_BASE_URL + "/getPlatConfig";
    }
}
