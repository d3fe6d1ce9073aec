/*
 * Holds one board cell. name is the key sent with a bet, showName is the label shown, and type is
 * the cell kind taken from ItemType. of() copies an odds item's id, play code, limits and odds
 * into string fields, so the cell can go out as it stands. money, select and back are filled in
 * later, while the board is built and used.
 */
package com.zalvanor.betting.bean;

/**
 * One cell of a betting board, and one bet once it has money: sent as a JSON array in the field
 * "data" of the bet request.
 */
public class BetItem {

    private String name;
    private String showName;
    private int type;
    private String oddsId;
    private String playCode;
    private String max;
    private String min;
    private String odds;
    private String money;
    private boolean select;
    /**
     * A drawable resource id for the cell's background; LHCWayUtil stores a wave-colour image id
     * here.
     */
    private int back;
    private long curzhushu;

    public BetItem(String name, int type) {
        // Uses the same string as both the key and the label.
        this(name, name, type);
    }

    public BetItem(String name, String showName, int type) {
        this.name = name;
        this.showName = showName;
        this.type = type;
    }

    /**
     * Leaves type at 0 and every odds field null.
     */
    public BetItem(String name, String showName) {
        this.name = name;
        this.showName = showName;
    }

    /** A cell that bets on the odds item b. */
    public static BetItem of(PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean b, String name, String showName, int type) {
        // Each number becomes text through String.valueOf: id 12 gives "12", odds 1.98 give
        // "1.98", and a limit of 100.0 gives "100.0", not "100".
        BetItem item = new BetItem(name, showName, type);
        item.oddsId = String.valueOf(b.getId());
        item.playCode = b.getPlayCode();
        item.max = String.valueOf(b.getMaxBetAmmount());
        item.min = String.valueOf(b.getMinBetAmmount());
        item.odds = String.valueOf(b.getOdds());
        return item;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOddsId() {
        return oddsId;
    }

    public void setOddsId(String oddsId) {
        this.oddsId = oddsId;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public long getCurzhushu() {
        return curzhushu;
    }

    public void setCurzhushu(long curzhushu) {
        this.curzhushu = curzhushu;
    }
}
