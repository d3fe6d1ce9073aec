/*
 * Builds the HTTP requests for the agent screens. Each static method fills an OkGo HttpParams with
 * fixed and caller-given values and hands it, along with a URL constant and a response bean class,
 * to HttpManager.getObject, returning whatever that call returns. Parsed results reach callers
 * only through the typed OkGoCallback, and no state is kept between calls. Where a time range is
 * needed, TimeSwithUtil turns a switch key into the start and end values.
 */
package com.zalvanor.mvp.agent;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.bean.AgentCodeNumBean;
import com.zalvanor.mvp.agent.bean.AgentExplainBean;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.mvp.agent.bean.PerDrawBean;
import com.zalvanor.mvp.agent.bean.ReportBean;
import com.zalvanor.mvp.agent.bean.UserLinkBean;
import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

public class AgentMode {
    public static Object query(Context c, final String username, final TimeSwithUtil timeSwithUtil, final String currSwitch,
                               final int typeID, final int currPage, final OkGoCallback<ResultLotteryRecordBean> callback) {
        HttpParams params = new HttpParams();
        // The empty boolean array fills the library's varargs replace flag with no value, so the
        // library's default applies.
        params.put("startTime", timeSwithUtil.getStartIime(currSwitch), new boolean[0]);
        params.put("endTime", timeSwithUtil.getendIime(currSwitch), new boolean[0]);
        // Only type ids 1 to 4 are sent as a status filter; 0, negative numbers and 5 or more send
        // an empty status, so typeID 5 gives status "".
        if (typeID > 0 && typeID < 5) {
            params.put("status", typeID, new boolean[0]);
        } else {
            params.put("status", "", new boolean[0]);
        }
        params.put("code", "", new boolean[0]);
        params.put("account", username, new boolean[0]);
        params.put("page", currPage, new boolean[0]);
        // lhc is always 1 and code is always empty, and rows is fixed at 20 per page, unlike the
        // 40-row lists below.
        params.put("lhc", 1, new boolean[0]);
        params.put("rows", 20, new boolean[0]);
        return HttpManager.getObject(c, ResultLotteryRecordBean.class, Url.get_lottery_order, params, callback);
    }

    //代理说明
    public static Object getexplain(final Context context, final OkGoCallback<AgentExplainBean> callback) {
        // No parameters are sent; null params is passed straight to HttpManager.
        return HttpManager.getObject(context, AgentExplainBean.class, Url.agent_explain, null, callback);
    }

    //--------团队统计-------------
    public static Object getTeamStatic(final Context c, TimeSwithUtil timeSwithUtil,
                                       String switchTime, String userName, String TeamType,
                                       int searchType, OkGoCallback<ReportBean> callback) {
        HttpParams params = new HttpParams();
        params.put("account", userName, new boolean[0]);
        // TeamType is sent under the key agent, and both time bounds come from the same switchTime
        // key.
        params.put("agent", TeamType, new boolean[0]);
        params.put("begin", timeSwithUtil.getStartIime(switchTime), new boolean[0]);
        params.put("end", timeSwithUtil.getendIime(switchTime), new boolean[0]);
        params.put("searchType", searchType, new boolean[0]);
        return HttpManager.getObject(c, ReportBean.class, Url.teamStatic, params, callback);
    }

    //--------佣金列表----------------
    public static Object commissionList(final Context c, final TimeSwithUtil timeSwithUtil, String s, int pagenumber,
                                        OkGoCallback<PerDrawBean> callback) {
        HttpParams params = new HttpParams();
        params.put("begin", timeSwithUtil.getStartIime(s), new boolean[0]);
        params.put("end", timeSwithUtil.getendIime(s), new boolean[0]);
        // Commission pages hold 40 rows. pagenumber is sent unchanged, so the caller decides
        // whether counting starts at 0 or 1.
        params.put("rows", 40, new boolean[0]);
        params.put("page", pagenumber, new boolean[0]);
        return HttpManager.getObject(c, PerDrawBean.class, Url.commissionList, params, callback);
    }

    //会员的接口
    public static Object getMember(final Context c,String userName, String QueryName, int searchType, int pageNumber, OkGoCallback<AgentMemberBean> callback) {
        HttpParams params = new HttpParams();
        // account is always empty and accountType is always "0". userName is sent as agentId and
        // QueryName as agentParentId.
        params.put("account", "", new boolean[0]);
        params.put("accountType", "0", new boolean[0]);
        params.put("agentId", userName, new boolean[0]);
        params.put("agentParentId", QueryName, new boolean[0]);
        params.put("searchType", searchType, new boolean[0]);
        params.put("rows", 40, new boolean[0]);
        params.put("page", pageNumber, new boolean[0]);
        return HttpManager.getObject(c, AgentMemberBean.class, Url.accountList, params, callback);
    }

    ///////////////////////////代理开户//////////////////////////
    //推广链接列表
    public static Object getgeneralizeLink(Context context, int page_number, int Page_NumberItem, OkGoCallback<AgentCodeNumBean> callback) {
        HttpParams params = new HttpParams();
        // page_number is sent as the link type and Page_NumberItem as the page, so
        // getgeneralizeLink(c, 2, 1, cb) requests type 2, page 1.
        params.put("type", page_number, new boolean[0]);
        params.put("rows", 40, new boolean[0]);
        params.put("page", Page_NumberItem, new boolean[0]);
        return HttpManager.getObject(context, AgentCodeNumBean.class, Url.generalizeLink, params, callback);
    }

    public static Object getleciUserLink(final Context context, OkGoCallback<UserLinkBean> callback) {
        return HttpManager.getObject(context, UserLinkBean.class, Url.leciUserLink, null, callback);
    }

    /**
     * 生成连接
     */
    public static Object creat(Context context, UserLinkBean responce, String currType, int position, String fanshui,
                               String bili, int status, String fandian, String yingkui, int generalizeType,
                               OkGoCallback<ResultBean> callback) {
        HttpParams params = new HttpParams();
        // Arguments map to keys by position, not by name: currType becomes id, position becomes
        // type and fanshui becomes linkKey.
        params.put("id", currType, new boolean[0]);
        params.put("type", position, new boolean[0]);
        params.put("linkKey", fanshui, new boolean[0]);
        params.put("status", status, new boolean[0]);
        params.put("generalizeType", generalizeType, new boolean[0]);
        // 以下参数仅在对应开关为 "on" 且有值时提交
        if ("on".equals(responce.getMultiAgent()) && !TextUtils.isEmpty(bili)) {
            params.put("cpRolling", bili, new boolean[0]);
        }

        if ("on".equals(responce.getDynamicRate()) && !TextUtils.isEmpty(fandian)) {
            params.put("dynamicRate", fandian, new boolean[0]);
        }

        if ("on".equals(responce.getProfitShare()) && !TextUtils.isEmpty(yingkui)) {
            params.put("profitShare", yingkui, new boolean[0]);
        }

        return HttpManager.getObject(context, ResultBean.class, Url.updateOrSaveLink, params, callback);
    }

    //刪除連接
    public static Object del(final Context context, final String qq, final OkGoCallback<ResultBean> callback) {
        HttpParams params = new HttpParams();
        // qq carries the id of the link.
        params.put("id", qq, new boolean[0]);
        return HttpManager.getObject(context, ResultBean.class, Url.delLink, params, callback);
    }

    //修改链接状态
    public static Object change(final Context context, final String qq,final int status,  final OkGoCallback<ResultBean> callback){
        HttpParams params = new HttpParams();
        params.put("id", qq, new boolean[0]);
        // The new status is sent as given, with no range check here.
        params.put("status", status, new boolean[0]);
        return HttpManager.getObject(context, ResultBean.class, Url.updateLinkStatusById, params, callback);
    }
}
