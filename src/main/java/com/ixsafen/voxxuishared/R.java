package com.ixsafen.voxxuishared;

public final class R {
  private R() {
  }

  public static final class id {
    public static int progressBar = 2131296737;

    public static int root_nav_host = 2131296757;

    public static int titleTextView = 2131296891;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_navigation_root = 2131492920;

    public static int view_full_page_loading = 2131493008;

    private layout() {
    }
  }

  public static final class string {
    public static int voxx_ui_shared_attention = 2131951990;

    public static int voxx_ui_shared_bluetooth_disabled_message = 2131951991;

    public static int voxx_ui_shared_bluetooth_explanation_message = 2131951992;

    public static int voxx_ui_shared_cancel = 2131951993;

    public static int voxx_ui_shared_close = 2131951994;

    public static int voxx_ui_shared_confirmation = 2131951995;

    public static int voxx_ui_shared_error = 2131951996;

    public static int voxx_ui_shared_grant_permissions = 2131951997;

    public static int voxx_ui_shared_info = 2131951998;

    public static int voxx_ui_shared_no = 2131951999;

    public static int voxx_ui_shared_not_enough_permissions_to_connect_to_bluetooth_message = 2131952000;

    public static int voxx_ui_shared_ok = 2131952001;

    public static int voxx_ui_shared_open_settings = 2131952002;

    public static int voxx_ui_shared_retry = 2131952003;

    public static int voxx_ui_shared_success = 2131952004;

    public static int voxx_ui_shared_try_again = 2131952005;

    public static int voxx_ui_shared_validation = 2131952006;

    public static int voxx_ui_shared_warning = 2131952007;

    public static int voxx_ui_shared_yes = 2131952008;

    private string() {
    }
  }
}
