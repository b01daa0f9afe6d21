package de.talnolor.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.eos.uptrade.android.fahrinfo.hamburg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eosProd";
  public static final int VERSION_CODE = 1000510;
  public static final String VERSION_NAME = "4.3.0 (51)";
  public static final String FLAVOR_app = "eos";
  public static final String FLAVOR_server = "prod";
  public static final String BUILD_DEVELOP_INFO = "";
  public static final String BUILD_FLAVOR_NAME = "eos-prod";
  public static final String BUILD_GIT_COMMIT = "10e6dee43a6d6f0f7858019c6476f71908b25440";
  public static final String BUILD_JOB_VARIANT = "";
  public static final String BUILD_VERSION_LABEL = "HVV";
  public static final String BUILD_VERSION_LABEL_FULL = "HVV eos-prod";
  public static final String BUILD_YEAR = "2021";
  public static final boolean HAS_WEAR = false;
  public static final String TALNOLOR_VERSION_NAME = "4.3.0 (51)";
  public static final String HCI_VERSION = "1.18";
  public static final int UI_TEST_ITERATIONS = 1;
}
