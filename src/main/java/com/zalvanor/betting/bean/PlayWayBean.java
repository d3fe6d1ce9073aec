/*
 * Mirrors the play-way reply as a tree. content holds the groups, each group holds rules, and each
 * rule holds the odds items that the boards turn into BetItem cells. The outer ContentBean and
 * RulesBeanX both name their list rules, but the lists hold different types, RulesBeanX and
 * RulesBean. RepOddPlayItemsBean uses the same item type, so its answer can be given to a rule
 * through setOddPlayItems.
 */
package com.zalvanor.betting.bean;

import java.util.List;

/**
 * Play ways of one lottery (getGamePlays3): groups (RulesBeanX) of rules (RulesBean), each rule
 * with its odds items, fetched separately (getGamePlaysContent) when absent.
 */
public class PlayWayBean {

    private boolean success;
    private ContentBean content;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * A list of groups (RulesBeanX), not of single rules, despite its name.
         */
        private List<RulesBeanX> rules;

        public List<RulesBeanX> getRules() {
            return rules;
        }

        public void setRules(List<RulesBeanX> rules) {
            this.rules = rules;
        }

        /** A play group; its code is sent as groupCode with a bet. */
        public static class RulesBeanX {

            private String name;
            private String code;
            private String lotType;
            /**
             * The rules of this group; the field has the same name as the list one level up.
             */
            private List<RulesBean> rules;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getLotType() {
                return lotType;
            }

            public void setLotType(String lotType) {
                this.lotType = lotType;
            }

            public List<RulesBean> getRules() {
                return rules;
            }

            public void setRules(List<RulesBean> rules) {
                this.rules = rules;
            }

            /** A play rule; its code picks the board each screen builds. */
            public static class RulesBean {

                private String name;
                private String code;
                /**
                 * LHCWayUtil reads this list directly and calls isEmpty() on it, so it must be
                 * set, even to an empty list, before a board is built from the rule.
                 */
                private List<OddPlayItemsBean> oddPlayItems;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public List<OddPlayItemsBean> getOddPlayItems() {
                    return oddPlayItems;
                }

                public void setOddPlayItems(List<OddPlayItemsBean> oddPlayItems) {
                    this.oddPlayItems = oddPlayItems;
                }

                /** One thing to bet on, with its odds and stake limits. */
                public static class OddPlayItemsBean {

                    /**
                     * Becomes BetItem.oddsId as text, so id 7 is sent as "7".
                     */
                    private int id;
                    private String name;
                    private String playCode;
                    /**
                     * Odds and stake limits are doubles here but strings on BetItem; BetItem.of
                     * converts them with String.valueOf.
                     */
                    private double odds;
                    private double maxBetAmmount;
                    private double minBetAmmount;
                    private int minSelected;
                    /** Set by the PC dandan board: "odds/extra odds". */
                    private String customOdds;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPlayCode() {
                        return playCode;
                    }

                    public void setPlayCode(String playCode) {
                        this.playCode = playCode;
                    }

                    public double getOdds() {
                        return odds;
                    }

                    public void setOdds(double odds) {
                        this.odds = odds;
                    }

                    public double getMaxBetAmmount() {
                        return maxBetAmmount;
                    }

                    public void setMaxBetAmmount(double maxBetAmmount) {
                        this.maxBetAmmount = maxBetAmmount;
                    }

                    public double getMinBetAmmount() {
                        return minBetAmmount;
                    }

                    public void setMinBetAmmount(double minBetAmmount) {
                        this.minBetAmmount = minBetAmmount;
                    }

                    public int getMinSelected() {
                        return minSelected;
                    }

                    public void setMinSelected(int minSelected) {
                        this.minSelected = minSelected;
                    }

                    public String getCustomOdds() {
                        return customOdds;
                    }

                    public void setCustomOdds(String customOdds) {
                        this.customOdds = customOdds;
                    }
                }
            }
        }
    }
}
