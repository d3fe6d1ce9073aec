/*
 * Holds a chat message and its nested ChatBean as plain getters and setters, with no logic of its
 * own. ChatActivity reads chat.to and chat.name to route pushed messages to a room. It matches
 * refleshId to remove deleted messages, and flips sending and fail when an image upload fails so
 * the adapter can redraw that state.
 */
package com.zalvanor.chat;

/**
 * One chat message: what send_msg posts, what the chat socket pushes ("message"/"redPaper"), and
 * the EventBus event those pushes become. sending/fail are the local state of a message of one's
 * own until the server's echo (same refleshId) arrives.
 */
public class Message {

    private String type;
    /**
     * Compared with DelMessage's id to find the row to remove; a message with a null id never
     * matches there.
     */
    private String refleshId;
    private String platformId;
    private ChatBean chat;
    /**
     * Public as well as behind accessors, so either form changes the same state.
     */
    public boolean sending;
    /**
     * Set, with sending cleared, when an image upload fails; ChatActivity never resets it.
     */
    public boolean fail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefleshId() {
        return refleshId;
    }

    public void setRefleshId(String refleshId) {
        this.refleshId = refleshId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public ChatBean getChat() {
        return chat;
    }

    public void setChat(ChatBean chat) {
        this.chat = chat;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * msgType: 1 text, 2 image (content = its address), 3 notice, 4 red packet, 5 follow bet
     * (content = ThrowItemBean JSON), 6 shared record (content = ShareItemBean JSON). to is the
     * admin account of a private chat, "" for the group room.
     */
    public static class ChatBean {
        /**
         * Zero when absent from the parsed JSON, as for any unset int.
         */
        private int id;
        /**
         * The sender; in a private chat it is matched against the chat's admin name so replies are
         * shown.
         */
        private String name;
        private String form;
        /**
         * Null or empty marks a group message, since ChatActivity checks it with
         * TextUtils.isEmpty.
         */
        private String to;
        private int msgType;
        /**
         * For an image this starts empty and gets the uploaded address before the message is sent.
         */
        private String content;
        private String headImg;
        private String grade;
        private int level;
        private long time;
        private int imgWidth;
        private int imgHeight;
        private int redpacketId;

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

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Returns the int boxed as Integer, so the result is never null and is 0 when unset.
         */
        public Integer getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        /**
         * Same boxing as getImgWidth.
         */
        public Integer getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }

        public int getRedpacketId() {
            return redpacketId;
        }

        public void setRedpacketId(int redpacketId) {
            this.redpacketId = redpacketId;
        }
    }
}
