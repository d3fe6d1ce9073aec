/*
 * Nests the answer as page, then games, then plays, then odds groups, then odds entries, with each
 * level a list held by the level above. The adapters walk it from the top: SportBettingInfoAdapter
 * filters a game's plays by name and builds one grid per odds group, and OddsAdapter shows and
 * marks the entries. A tap stores its mark on the OddsArrayBean itself, so every view built from
 * that bean sees it.
 */
package com.zalvanor.sport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the play-way request: one page of games, each with its plays (palyName, sic, as
 * the server spells it), their odds groups and odds. select and peilvChanged are the screen's own
 * flags for a tapped odds entry.
 */
public class SportBettingInfoBean {

    /**
     * Read through isSuccess(); nothing here ties it to data being present.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The rows of SportBettingInfoAdapter, one game each.
         */
        private List<GamesBean> games;

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        /**
         * Serializable, so a whole game with all its plays and odds can be written out, for
         * example into an Intent extra. Every class reachable from its fields must therefore stay
         * Serializable, and the nested beans implement it for that reason. The list fields
         * serialize only if the list objects put into them are serializable.
         */
        public static class GamesBean implements Serializable {
            private String home;
            private String guest;
            /**
             * Shown as "scoreH:scoreC", with scoreH first, in the same order as home VS guest.
             */
            private String scoreH;
            private String scoreC;
            /**
             * Parsed with Long.valueOf before formatting, so it must hold a decimal whole number;
             * the parsed value is passed to TimeUtil.
             */
            private String openTime;
            private String league;
            /**
             * Each entry is one play. SportBettingInfoAdapter skips null entries, but the list
             * itself must not be null there.
             */
            private List<ContentBean> content;

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getGuest() {
                return guest;
            }

            public void setGuest(String guest) {
                this.guest = guest;
            }

            public String getScoreH() {
                return scoreH;
            }

            public void setScoreH(String scoreH) {
                this.scoreH = scoreH;
            }

            public String getScoreC() {
                return scoreC;
            }

            public void setScoreC(String scoreC) {
                this.scoreC = scoreC;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

        public static class ContentBean implements Serializable {
            /**
             * Compared with equals against the adapter's title, so spelling and case must match
             * exactly; a null here throws when the play is checked.
             */
            private String palyName;
            /**
             * Gives one grid per entry; it must not be null for a play whose name matches.
             */
            private List<OddsListBean> oddsList;

            public String getPalyName() {
                return palyName;
            }

            public void setPalyName(String palyName) {
                this.palyName = palyName;
            }

            public List<OddsListBean> getOddsList() {
                return oddsList;
            }

            public void setOddsList(List<OddsListBean> oddsList) {
                this.oddsList = oddsList;
            }

            public static class OddsListBean implements Serializable {
                /**
                 * Shown as the heading above the group's grid.
                 */
                private String title;
                /**
                 * OddsAdapter shows a null list as an empty grid.
                 */
                private List<OddsArrayBean> oddsArray;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<OddsArrayBean> getOddsArray() {
                    return oddsArray;
                }

                public void setOddsArray(List<OddsArrayBean> oddsArray) {
                    this.oddsArray = oddsArray;
                }

                public static class OddsArrayBean implements Serializable {
                    private String name;
                    /**
                     * Shown as it stands beside the name; nothing here parses it.
                     */
                    private String odds;
                    private String gid;
                    private String project;
                    private String type;
                    private String mid;
                    private String scoreC;
                    private String scoreH;
                    /**
                     * Nothing shown resets it. It is not transient, so it also travels with the
                     * game when the game is serialized.
                     */
                    private boolean select;
                    private boolean peilvChanged;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getOdds() {
                        return odds;
                    }

                    public void setOdds(String odds) {
                        this.odds = odds;
                    }

                    public String getGid() {
                        return gid;
                    }

                    public void setGid(String gid) {
                        this.gid = gid;
                    }

                    public String getProject() {
                        return project;
                    }

                    public void setProject(String project) {
                        this.project = project;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getMid() {
                        return mid;
                    }

                    public void setMid(String mid) {
                        this.mid = mid;
                    }

                    public String getScoreC() {
                        return scoreC;
                    }

                    public void setScoreC(String scoreC) {
                        this.scoreC = scoreC;
                    }

                    public String getScoreH() {
                        return scoreH;
                    }

                    public void setScoreH(String scoreH) {
                        this.scoreH = scoreH;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public boolean isPeilvChanged() {
                        return peilvChanged;
                    }

                    public void setPeilvChanged(boolean peilvChanged) {
                        this.peilvChanged = peilvChanged;
                    }
                }
            }
        }
        }
    }
}
