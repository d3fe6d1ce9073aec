package com.zalvanor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "b171";
  public static final int VERSION_CODE = 236;
  public static final String VERSION_NAME = "2.3.6";

  public static final String folder = "b171";
  public static final String APPURL = "https://app.example";
  public static final int JiQunNumber = 3;

  public static final boolean is_third_home = true;

  public static final boolean show_act = true; //显示活动

  public static final boolean not_show_big = false;

  public static final boolean show_recharge = true; //显示充值

  public static final boolean IS_WEB_BETTING = false;

  public static final boolean IS_SHOW_FIRSTPAGE = true;

  public static final boolean IS_SHOW_SPECIAL_DIALOG = true;

  public static final boolean IS_TRUE_SPORT = false;

}
