/*
 * Holds the grab answer in three layers: code and msg at the top, data with its own msg and
 * content, and content with the packet summary and the list of grab records. Every class is
 * Serializable because RedPackDetailsActivity.start puts the whole answer into an Intent extra,
 * and the details screen reads it back with getSerializableExtra. Nested objects stay null when
 * the answer lacks them.
 */
package com.zalvanor.chat.redpack;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of grabRedpacket: the packet (money and count in all, and what this grab got; 0 with
 * data.msg telling why when nothing was got) and who has grabbed what so far.
 */
public class GetRedPackBean implements Serializable {

    private int code;
    /**
     * The request's status text; the reason a grab got nothing is in data.msg instead.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reason text for a grab that got nothing, kept separate from the outer msg.
         */
        private String msg;
        private ContentBean content;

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

        public static class ContentBean implements Serializable {
            private RedpacketBean redpacket;
            /**
             * Everyone who has grabbed so far; the size of this list is the number of shares
             * already taken, shown against count on the details screen.
             */
            private List<RecordBean> records;

            public RedpacketBean getRedpacket() {
                return redpacket;
            }

            public void setRedpacket(RedpacketBean redpacket) {
                this.redpacket = redpacket;
            }

            public List<RecordBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordBean> records) {
                this.records = records;
            }

            public static class RedpacketBean implements Serializable {
                /**
                 * This grab's share. A value of 0 means nothing was got, and the details screen
                 * then leaves the amount blank.
                 */
                private double grabMoney;
                /**
                 * Total money in the packet, with count as the total number of shares; for
                 * example, money 10 and count 3 split ten among three grabs.
                 */
                private double money;
                private int count;
                /**
                 * The greeting text, shown as the title on the details screen.
                 */
                private String content;

                public double getGrabMoney() {
                    return grabMoney;
                }

                public void setGrabMoney(double grabMoney) {
                    this.grabMoney = grabMoney;
                }

                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /** One grab: who (nickname) got how much. */
            public static class RecordBean implements Serializable {
                private String nickname;
                private double money;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }
            }
        }
    }
}
