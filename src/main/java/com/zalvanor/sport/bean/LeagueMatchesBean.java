/*
 * Plain data holder with a success flag and a list of league names. The getter returns the stored
 * list itself, so changes made to that list are seen here.
 */
package com.zalvanor.sport.bean;

import java.util.List;

/**
 * Response of the league list request: the names of the leagues of one sport.
 */
public class LeagueMatchesBean {

    private boolean success;
    private List<String> league;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<String> getLeague() {
        return league;
    }

    public void setLeague(List<String> league) {
        this.league = league;
    }
}
