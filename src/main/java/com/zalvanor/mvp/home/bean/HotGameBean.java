/*
 * Holds one hard-coded game. The constructor fixes name, kind, data code and image, and none of
 * these has a setter.
 */
package com.zalvanor.mvp.home.bean;

/**
 * One of the fixed hot games on the home page (not from the server).
 */
public class HotGameBean {

    private String name;
    private String kindName;
    private String dataCode;
    private String imgUrl;
    /**
     * The only mutable field, and the constructor does not set it, so it reads 0 until setLotGroup
     * is called.
     */
    private int lotGroup;

    public HotGameBean(String name, String kindName, String dataCode, String imgUrl) {
        this.name = name;
        this.kindName = kindName;
        this.dataCode = dataCode;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getKindName() {
        return kindName;
    }

    public String getDataCode() {
        return dataCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLotGroup() {
        return lotGroup;
    }

    public void setLotGroup(int lotGroup) {
        this.lotGroup = lotGroup;
    }
}
