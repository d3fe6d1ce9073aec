/*
 * A plain data object for the balance-interest summary. The content holds the amounts, and a
 * nested StrategyBean holds the yield of the plan. Callers check success first and show msg when
 * it is false.
 */
package com.zalvanor.mvp.balance.bean;

/**
 * Answer of get_member_balancebao: the balance-interest account's totals and yield.
 */
public class BalanceBean {

    private boolean success;
    private String msg;
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * bgMoney is the amount held, bgIncome all earnings so far, yesterdayIncome yesterday's.
     */
    public static class ContentBean {

        /**
         * All three amounts are doubles and default to 0.0, so a field missing from the answer
         * looks like a real zero.
         */
        private double bgMoney;
        private double bgIncome;
        private double yesterdayIncome;
        /**
         * The strategy is a separate object and stays null when it is not set, so guard it before
         * reading the yield.
         */
        private StrategyBean strategy;

        public double getBgMoney() {
            return bgMoney;
        }

        public void setBgMoney(double bgMoney) {
            this.bgMoney = bgMoney;
        }

        public double getBgIncome() {
            return bgIncome;
        }

        public void setBgIncome(double bgIncome) {
            this.bgIncome = bgIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public void setYesterdayIncome(double yesterdayIncome) {
            this.yesterdayIncome = yesterdayIncome;
        }

        public StrategyBean getStrategy() {
            return strategy;
        }

        public void setStrategy(StrategyBean strategy) {
            this.strategy = strategy;
        }
    }

    /**
     * The interest plan; benchmarkAnnualYield is the annual yield in percent.
     */
    public static class StrategyBean {

        /**
         * A value of 3.5 means 3.5 percent a year; it is not the fraction 0.035, so divide by 100
         * before using it as a rate.
         */
        private double benchmarkAnnualYield;

        public double getBenchmarkAnnualYield() {
            return benchmarkAnnualYield;
        }

        public void setBenchmarkAnnualYield(double benchmarkAnnualYield) {
            this.benchmarkAnnualYield = benchmarkAnnualYield;
        }
    }
}
