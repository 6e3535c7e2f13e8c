package com.lansalor.homeplanner.roomdecorator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.design.floor.planner.roomdecorator.housemaps.homeplanner";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.5";
  public static final String banner_ad_unit_id = "YOUR_BANNER_AD_UNIT_ID";
  public static final String interstitial_ad_unit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String open_app_ad_unit = "YOUR_OPEN_APP_AD_UNIT_ID";
}
