package com.ixsafen.realtruckeq;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ixsafen.realtruckeq";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "1.0.1";

  public static final int[] PRIVACY_POLICY = new int[] {222, 194, 194, 198, 197, 140, 153, 153, 196, 211, 215, 218, 194, 196, 195, 213, 221, 152, 213, 217, 219, 153, 198, 196, 223, 192, 215, 213, 207, 155, 198, 217, 218, 223, 213, 207};

  public static final int[] TERMS_OF_USE = new int[] {222, 194, 194, 198, 197, 140, 153, 153, 196, 211, 215, 218, 194, 196, 195, 213, 221, 152, 213, 217, 219, 153, 197, 195, 198, 198, 218, 223, 211, 196, 155, 194, 211, 196, 219, 197, 155, 215, 216, 210, 155, 213, 217, 216, 210, 223, 194, 223, 217, 216, 197};
}
