/*
 * View callbacks for a profile screen: a list of image URLs for a picker, plus one setter per
 * displayed field, each taking a single string.
 */
package com.zalvanor.mvp.usercenter.BaseView;

import java.util.List;

public interface IUserInfoBaseView {
    void getHeadListSuccess(List<String> data);

    void setRealName(String name);

    void setLevelHead(String url);

    void setQQ(String qq);

    void setEmail(String email);

    void setRPhoneNumber(String phone);


    void setOpeningBank(String bank);

    void setBankNum(String bankNum);

    void setBankAddress(String address);

    void setAccount(String account);

}
