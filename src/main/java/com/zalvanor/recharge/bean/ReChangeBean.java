/*
 * Holds the reply of RechargeModel.getpaySelectWay: a top-level object with msg and success wraps
 * a list of ContentBean groups, and each group carries its own switch settings plus a list of
 * PayListBean entries, one per payment channel. Every member is a bare field whose getter and
 * setter store and return the value unchanged, with no validation. The only defaults are Java's:
 * absent numbers read as 0 or 0.0, absent booleans as false, and absent strings and lists as null.
 * Callers must therefore null-check content and payList before iterating.
 */
package com.zalvanor.recharge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值选择相关bean
 */
public class ReChangeBean {
    /**
     * HEAD_TYPE is 0 and HEAD_CONTENT is 1. Code that tags rows with these relies on the two
     * values differing, so keep them distinct if either changes.
     */
    public static final int HEAD_CONTENT = 1;
    public static final int HEAD_TYPE = 0;

    private String msg;
    /**
     * Because success is a primitive, a reply that omits it reads as false, the same as an
     * explicit failure.
     */
    private boolean success;
    /**
     * Null when the reply carries no list; a missing list and an empty one are distinct cases, and
     * only the empty one can be iterated safely.
     */
    private List<ContentBean> content;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One group of payment methods. Unlike PayListBean it is not Serializable, so of these types
     * only PayListBean entries can be put into a Bundle or Intent as Serializable extras.
     */
    public static class ContentBean {
        private String code;
        /**
         * onFlag and switchKey are kept as raw strings, so any test against them is a string
         * comparison done by the caller.
         */
        private String onFlag;
        private String switchDesc;
        private String switchKey;
        /**
         * The setter keeps the list reference it is given without copying it, so later changes to
         * that list show through getPayList.
         */
        private List<PayListBean> payList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOnFlag() {
            return onFlag;
        }

        public void setOnFlag(String onFlag) {
            this.onFlag = onFlag;
        }

        public String getSwitchDesc() {
            return switchDesc;
        }

        public void setSwitchDesc(String switchDesc) {
            this.switchDesc = switchDesc;
        }

        public String getSwitchKey() {
            return switchKey;
        }

        public void setSwitchKey(String switchKey) {
            this.switchKey = switchKey;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * One payment channel. Every field is a primitive or a String, so an instance serializes
         * on its own; adding a field of a non-serializable type would make serialization fail at
         * runtime with NotSerializableException. No serialVersionUID is declared, so Java derives
         * one from the class shape. Adding or removing a field changes that derived value, and a
         * copy serialized before the change would then fail to deserialize.
         */
        public static class PayListBean implements Serializable {
            private String title;
            /**
             * The field name starts with a capital R, while its accessors are getReChargeType and
             * setReChargeType; any mapping by field name uses ReChargeType exactly as written.
             */
            private int ReChargeType;
            private String payUserName;
            private int status;
            private int stationId;
            /**
             * fixedFlag and randomFlag are ints, so a missing flag reads as 0 rather than null.
             * The matching fixedAmount and randomAmount are Strings and stay null when missing.
             */
            private int fixedFlag;
            private String frontLabel;
            private int randomFlag;
            private String bankCard;
            private String payAccount;
            /**
             * min and max are doubles while the fixed and random amounts are Strings, so checking
             * an amount against the limits needs parsing first. An absent limit reads as 0.0: with
             * min 10.0 and a missing max, a check such as min <= x && x <= max rejects every
             * amount.
             */
            private double max;
            private String bankAddress;
            private String bankDesc;
            private double min;
            private String payName;
            private int levelGroup;
            /**
             * id and payType are ints, like the payId and payType arguments of
             * RechargeModel.getJumpUrl and getVirtualQRCode, while the String-based RechargeModel
             * methods need them converted to text.
             */
            private int id;
            private int payType;

            private String qrCodeImg;
            private String fixedAmount;
            private int payPlatformId;
            private String iconCss;
            private String creatorName;
            private String icon;
            /**
             * payStarttime and payEndtime are kept as unparsed strings; any time-window check has
             * to parse them itself.
             */
            private String payStarttime;
            private String payCom;
            private String payEndtime;
            private int type;
            private String qrcodeDesc;
            private String payDesc;
            private String tip;
            private String randomAmount;

            private String blockChainType;
            /**
             * referenceRate is a String while rate is a double, so only rate can be used in
             * arithmetic without parsing. rate reads 0.0 when the reply omits it.
             */
            private String referenceRate;
            private double rate;

            private String tipsShowUrl;
            private String tipsRedirectUrl;

            private String platformAddress;

            public String getPlatformAddress() {
                return platformAddress;
            }

            public void setPlatformAddress(String platformAddress) {
                this.platformAddress = platformAddress;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public String getTipsShowUrl() {
                return tipsShowUrl;
            }

            public void setTipsShowUrl(String tipsShowUrl) {
                this.tipsShowUrl = tipsShowUrl;
            }

            public String getTipsRedirectUrl() {
                return tipsRedirectUrl;
            }

            public void setTipsRedirectUrl(String tipsRedirectUrl) {
                this.tipsRedirectUrl = tipsRedirectUrl;
            }

            public String getReferenceRate() {
                return referenceRate;
            }

            public void setReferenceRate(String referenceRate) {
                this.referenceRate = referenceRate;
            }

            public String getBlockChainType() {
                return blockChainType;
            }

            public void setBlockChainType(String blockChainType) {
                this.blockChainType = blockChainType;
            }

            public int getFixedFlag() {
                return fixedFlag;
            }

            public void setFixedFlag(int fixedFlag) {
                this.fixedFlag = fixedFlag;
            }

            public int getRandomFlag() {
                return randomFlag;
            }

            public void setRandomFlag(int randomFlag) {
                this.randomFlag = randomFlag;
            }

            public String getFixedAmount() {
                return fixedAmount;
            }

            public void setFixedAmount(String fixedAmount) {
                this.fixedAmount = fixedAmount;
            }

            public String getRandomAmount() {
                return randomAmount;
            }

            public void setRandomAmount(String randomAmount) {
                this.randomAmount = randomAmount;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getPayDesc() {
                return payDesc;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public String getQrcodeDesc() {
                return qrcodeDesc;
            }

            public void setQrcodeDesc(String qrcodeDesc) {
                this.qrcodeDesc = qrcodeDesc;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getQrCodeImg() {
                return qrCodeImg;
            }

            public void setQrCodeImg(String qrCodeImg) {
                this.qrCodeImg = qrCodeImg;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public String getFrontLabel() {
                return frontLabel;
            }

            public void setFrontLabel(String frontLabel) {
                this.frontLabel = frontLabel;
            }

            public String getPayAccount() {
                return payAccount;
            }

            public void setPayAccount(String payAccount) {
                this.payAccount = payAccount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getReChargeType() {
                return ReChargeType;
            }

            public void setReChargeType(int ReChargeType) {
                this.ReChargeType = ReChargeType;
            }

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public double getMax() {
                return max;
            }

            public void setMax(double max) {
                this.max = max;
            }

            public String getBankDesc() {
                return bankDesc;
            }

            public void setBankDesc(String bankDesc) {
                this.bankDesc = bankDesc;
            }

            public int getPayPlatformId() {
                return payPlatformId;
            }

            public void setPayPlatformId(int payPlatformId) {
                this.payPlatformId = payPlatformId;
            }

            public String getIconCss() {
                return iconCss;
            }

            public void setIconCss(String iconCss) {
                this.iconCss = iconCss;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getPayStarttime() {
                return payStarttime;
            }

            public void setPayStarttime(String payStarttime) {
                this.payStarttime = payStarttime;
            }

            public String getBankAddress() {
                return bankAddress;
            }

            public void setBankAddress(String bankAddress) {
                this.bankAddress = bankAddress;
            }

            public double getMin() {
                return min;
            }

            public void setMin(double min) {
                this.min = min;
            }

            public String getPayCom() {
                return payCom;
            }

            public void setPayCom(String payCom) {
                this.payCom = payCom;
            }

            public String getPayEndtime() {
                return payEndtime;
            }

            public void setPayEndtime(String payEndtime) {
                this.payEndtime = payEndtime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStationId() {
                return stationId;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public int getLevelGroup() {
                return levelGroup;
            }

            public void setLevelGroup(int levelGroup) {
                this.levelGroup = levelGroup;
            }
        }
    }
}
