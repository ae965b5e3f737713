package com.ixsafen.realtruckeq;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int rotate = 2130772016;
        public static int scale_in = 2130772017;
        public static int scale_out = 2130772018;
    }

    public static final class attr {
        private attr() {}

        public static int iconSrc = 2130969145;
        public static int leftIcon = 2130969284;
        public static int rightIcon = 2130969530;
        public static int sectionIcon = 2130969547;
        public static int sectionTitle = 2130969548;
        public static int statusText = 2130969648;
        public static int subtitleText = 2130969659;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099682;
        public static int button_background_danger = 2131099689;
        public static int button_background_danger_disabled = 2131099690;
        public static int button_background_info = 2131099691;
        public static int button_background_info_disabled = 2131099692;
        public static int button_background_primary = 2131099693;
        public static int button_background_primary_disabled = 2131099694;
        public static int danger = 2131099703;
        public static int dark = 2131099704;
        public static int default_background = 2131099705;
        public static int default_text_color = 2131099706;
        public static int grey_100 = 2131099753;
        public static int grey_200 = 2131099754;
        public static int grey_300 = 2131099755;
        public static int grey_400 = 2131099756;
        public static int grey_500 = 2131099757;
        public static int grey_600 = 2131099758;
        public static int grey_700 = 2131099759;
        public static int grey_800 = 2131099760;
        public static int grey_900 = 2131099761;
        public static int ic_launcher_background = 2131099764;
        public static int primary = 2131100418;
        public static int primary_darker = 2131100421;
        public static int success = 2131100434;
        public static int text_input_border = 2131100441;
        public static int text_link_button = 2131100442;
        public static int white = 2131100445;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int default_icon_padding = 2131165280;
        public static int default_icon_size = 2131165281;
        public static int default_icon_size_for_padding = 2131165282;
        public static int fab_margin = 2131165333;
        public static int nav_header_height = 2131165964;
        public static int nav_header_vertical_spacing = 2131165965;
        public static int standard_margin = 2131165982;
        public static int standard_margin_large = 2131165983;
        public static int standard_margin_small = 2131165984;
        public static int standard_margin_xlarge = 2131165985;
        public static int standard_margin_xsmall = 2131165986;
        public static int standard_margin_xxlarge = 2131165987;
        public static int standard_margin_xxsmall = 2131165988;
        public static int standard_margin_xxxlarge = 2131165989;
        public static int standard_margin_xxxxlarge = 2131165990;
        public static int text_view_link_padding = 2131165991;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_button_danger = 2131230841;
        public static int bg_button_default = 2131230842;
        public static int bg_button_info = 2131230843;
        public static int bg_default_spinner = 2131230844;
        public static int bg_drawer_menu_item_icon = 2131230845;
        public static int bg_item_pairing_search = 2131230846;
        public static int bg_item_vehicle = 2131230847;
        public static int bg_list_divider = 2131230848;
        public static int bg_progress_button_inner = 2131230849;
        public static int bg_progress_button_outer = 2131230850;
        public static int bg_progress_button_status_error = 2131230851;
        public static int bg_progress_button_status_success = 2131230852;
        public static int bg_round_button_default = 2131230853;
        public static int bg_view_dashboard_button_section_content = 2131230854;
        public static int bg_view_dashboard_button_selection_image = 2131230855;
        public static int default_pager_dot = 2131230864;
        public static int ic_account = 2131230872;
        public static int ic_account_circle = 2131230873;
        public static int ic_arrow_forward = 2131230875;
        public static int ic_check = 2131230882;
        public static int ic_check_circle_fill = 2131230883;
        public static int ic_check_outline = 2131230884;
        public static int ic_close = 2131230887;
        public static int ic_delete = 2131230888;
        public static int ic_door = 2131230889;
        public static int ic_error_circle_fill = 2131230890;
        public static int ic_launcher_background = 2131230892;
        public static int ic_launcher_foreground = 2131230893;
        public static int ic_lock = 2131230894;
        public static int ic_logout = 2131230895;
        public static int ic_menu = 2131230899;
        public static int ic_menu_camera = 2131230900;
        public static int ic_menu_gallery = 2131230901;
        public static int ic_menu_slideshow = 2131230902;
        public static int ic_pairing_instructions_step_1_1 = 2131230907;
        public static int ic_pairing_instructions_step_1_2 = 2131230908;
        public static int ic_pairing_instructions_step_1_3 = 2131230909;
        public static int ic_pairing_instructions_step_2_1 = 2131230910;
        public static int ic_pairing_instructions_step_2_2 = 2131230911;
        public static int ic_pairing_instructions_step_2_3 = 2131230912;
        public static int ic_pairing_instructions_step_2_4 = 2131230913;
        public static int ic_pairing_instructions_step_2_5 = 2131230914;
        public static int ic_settings = 2131230916;
        public static int ic_step_back = 2131230917;
        public static int ic_step_next = 2131230918;
        public static int ic_tailgate_closed = 2131230919;
        public static int ic_tailgate_opened = 2131230920;
        public static int ic_tonneau_closed = 2131230921;
        public static int ic_tonneau_cover = 2131230922;
        public static int ic_tonneau_opened = 2131230923;
        public static int ic_unlock = 2131230924;
        public static int ic_vehicles = 2131230925;
        public static int img_default_truck = 2131230926;
        public static int progress_button_loading_ring_primary = 2131230999;
        public static int retrax_logo = 2131231000;
        public static int side_nav_bar = 2131231001;
        public static int tab_pager_selector = 2131231002;
    }

    public static final class id {
        private id() {}

        public static int accountDrawerMenuItem = 2131296304;
        public static int accountFragment = 2131296305;
        public static int accountImageView = 2131296306;
        public static int acknowledgementTextView = 2131296307;
        public static int acknowledgementsFragment = 2131296308;
        public static int acknowledgementsRecyclerView = 2131296309;
        public static int action_accountFragment_to_updatePasswordFragment = 2131296313;
        public static int action_accountFragment_to_updateSecurityQuestionFragment = 2131296314;
        public static int action_dashboardFragment_to_pairingInstructionsFragment = 2131296324;
        public static int action_forgotPasswordResetPasswordFragment_to_navigation_login = 2131296326;
        public static int action_forgotPasswordSecurityQuestionFragment_to_forgotPasswordResetPasswordFragment = 2131296327;
        public static int action_loginFragment_to_forgotPasswordFragment = 2131296329;
        public static int action_loginFragment_to_newAccountFragment = 2131296330;
        public static int action_navigation_dashboard_to_accountFragment = 2131296336;
        public static int action_navigation_dashboard_to_settingsFragment = 2131296337;
        public static int action_navigation_dashboard_to_vehiclesFragment = 2131296338;
        public static int action_navigation_dashboard_to_webClientFragment = 2131296339;
        public static int action_navigation_forgot_password_to_forgotPasswordSecurityQuestionFragment = 2131296340;
        public static int action_pairingConfirmationFragment_to_dashboardFragment = 2131296341;
        public static int action_pairingInstructionsFragment_to_pairingSearchFragment = 2131296342;
        public static int action_pairingSearchFragment_to_pairingConfirmationFragment = 2131296343;
        public static int action_settingsFragment_to_acknowledgementsFragment = 2131296344;
        public static int action_settingsFragment_to_webClientFragment = 2131296345;
        public static int action_startupFragment_to_loginFragment = 2131296346;
        public static int action_vehicleDetailFragment_to_dashboardFragment = 2131296348;
        public static int action_vehicleDetailFragment_to_welcomeFragment = 2131296349;
        public static int action_vehiclesFragment_to_navigation_pairing_instructions = 2131296350;
        public static int action_vehiclesFragment_to_vehicleDetailFragment = 2131296351;
        public static int action_welcomeFragment_to_accountFragment = 2131296352;
        public static int action_welcomeFragment_to_dashboardFragment = 2131296353;
        public static int action_welcomeFragment_to_pairingInstructionsFragment = 2131296354;
        public static int addVehicleButton = 2131296358;
        public static int anonymous_navigation = 2131296367;
        public static int answerEditText = 2131296368;
        public static int answerTextInputLayout = 2131296369;
        public static int appVersionTextView = 2131296372;
        public static int arrowImageView = 2131296374;
        public static int bluetoothDisabledLayout = 2131296387;
        public static int bottomOptionsLayout = 2131296389;
        public static int buttonImageView = 2131296395;
        public static int buttonSectionContentLayout = 2131296397;
        public static int cabinModuleTextView = 2131296398;
        public static int closeWhitelistButton = 2131296419;
        public static int containerLayout = 2131296426;
        public static int contentContainer = 2131296428;
        public static int contentDrawerMenuInclude = 2131296429;
        public static int contentFragmentDashboardInclude = 2131296430;
        public static int contentLayout = 2131296431;
        public static int copyrightTextView = 2131296436;
        public static int coverModuleTextView = 2131296439;
        public static int currentPasswordEditText = 2131296441;
        public static int dashboardFragment = 2131296446;
        public static int deleteButton = 2131296453;
        public static int deleteImageView = 2131296454;
        public static int deleteMyAccountButton = 2131296455;
        public static int devicesListRecyclerView = 2131296463;
        public static int dontHaveAnAccountTextView = 2131296472;
        public static int drawerContainerLayout = 2131296481;
        public static int drawerLogoImageview = 2131296482;
        public static int emailEditText = 2131296492;
        public static int emailTextInputLayout = 2131296493;
        public static int emulatorLayout = 2131296495;
        public static int forgotPasswordResetPasswordFragment = 2131296521;
        public static int forgotPasswordSecurityQuestionFragment = 2131296522;
        public static int forgotPasswordTextView = 2131296523;
        public static int fragmentWelcome = 2131296524;
        public static int fullPageLoadingView = 2131296527;
        public static int helloTextView = 2131296538;
        public static int iconImageView = 2131296546;
        public static int instructionImageView = 2131296556;
        public static int instructionTextView = 2131296557;
        public static int instructionsTextView = 2131296558;
        public static int leftProgressButton = 2131296568;
        public static int licenseTextView = 2131296572;
        public static int lineSeparatorItem1 = 2131296575;
        public static int lineSeparatorItem2 = 2131296576;
        public static int lineSeparatorItem3 = 2131296577;
        public static int lineSeparatorItem4 = 2131296578;
        public static int loadingProgressBar = 2131296582;
        public static int loadingView = 2131296583;
        public static int loginButton = 2131296585;
        public static int logoImageView = 2131296586;
        public static int logoutDrawerMenuItem = 2131296587;
        public static int logoutTextView = 2131296588;
        public static int mainLinearLayout = 2131296591;
        public static int main_navigation = 2131296592;
        public static int manualInsertVehicleButton = 2131296593;
        public static int menuSettings = 2131296619;
        public static int nameTextView = 2131296654;
        public static int nav_host_fragment_anonymous = 2131296656;
        public static int nav_host_fragment_main = 2131296658;
        public static int navigation_forgot_password = 2131296665;
        public static int navigation_login = 2131296667;
        public static int navigation_new_account = 2131296668;
        public static int navigation_startup = 2131296669;
        public static int nextStepButton = 2131296673;
        public static int notFoundTextView = 2131296679;
        public static int pageContentLayout = 2131296706;
        public static int pageLayout = 2131296707;
        public static int pageScrollView = 2131296708;
        public static int pairingConfirmationFragment = 2131296709;
        public static int pairingInstructionItem1 = 2131296710;
        public static int pairingInstructionItem2 = 2131296711;
        public static int pairingInstructionItem3 = 2131296712;
        public static int pairingInstructionItem4 = 2131296713;
        public static int pairingInstructionItem5 = 2131296714;
        public static int pairingInstructionsFragment = 2131296715;
        public static int pairingSearchFragment = 2131296716;
        public static int pairingStepsViewPager = 2131296717;
        public static int passwordConfirmationEditText = 2131296723;
        public static int passwordEditText = 2131296724;
        public static int passwordTextInputLayout = 2131296725;
        public static int previousStepButton = 2131296735;
        public static int privacyPolicyTextView = 2131296736;
        public static int progressLayout = 2131296738;
        public static int registerButton = 2131296745;
        public static int resetPasswordButton = 2131296747;
        public static int rightProgressButton = 2131296752;
        public static int saveButton = 2131296761;
        public static int scanButton = 2131296766;
        public static int scanProgressBar = 2131296767;
        public static int sectionIconContainer = 2131296784;
        public static int sectionIconImageView = 2131296785;
        public static int sectionTitleTextView = 2131296786;
        public static int section_1_layout = 2131296787;
        public static int section_2_layout = 2131296788;
        public static int section_3_layout = 2131296789;
        public static int securityQuestionAnswerEditText = 2131296790;
        public static int securityQuestionContainerLayout = 2131296791;
        public static int securityQuestionSpinner = 2131296792;
        public static int securityQuestionTextView = 2131296793;
        public static int selectedCheckbox = 2131296796;
        public static int selectedImageView = 2131296797;
        public static int settingsDrawerMenuItem = 2131296799;
        public static int settingsFragment = 2131296800;
        public static int showWhitelistTextView = 2131296807;
        public static int statusConnectedView = 2131296837;
        public static int statusImageView = 2131296838;
        public static int statusLayout = 2131296839;
        public static int statusPreparingDeviceView = 2131296840;
        public static int statusProgressBar = 2131296841;
        public static int statusTextView = 2131296842;
        public static int statusValidatingView = 2131296843;
        public static int stopScanningButton = 2131296845;
        public static int subTitleTextView = 2131296847;
        public static int submitButton = 2131296849;
        public static int swipeToRefreshLayout = 2131296852;
        public static int tabLayout = 2131296853;
        public static int tailgateSection = 2131296868;
        public static int termsOfUseTextView = 2131296869;
        public static int textLayout = 2131296873;
        public static int titleTextView = 2131296891;
        public static int tonneauCoverImageView = 2131296894;
        public static int tonneauCoverLayout = 2131296895;
        public static int tonneauSection = 2131296896;
        public static int toolbar = 2131296897;
        public static int toolbarContainer = 2131296898;
        public static int toolbarContainerLayout = 2131296899;
        public static int toolbarInclude = 2131296900;
        public static int toolbarLogoInclude = 2131296901;
        public static int toolbarTitleTextView = 2131296902;
        public static int topMessageTextView = 2131296904;
        public static int truckBedLeftGuideline = 2131296916;
        public static int truckBedRightGuideline = 2131296917;
        public static int truckImageView = 2131296918;
        public static int truckLayout = 2131296919;
        public static int truckbedBottomGuideline = 2131296920;
        public static int truckbedTopGuideline = 2131296921;
        public static int updatePasswordButton = 2131296926;
        public static int updatePasswordFragment = 2131296927;
        public static int updateSecurityQuestionButton = 2131296928;
        public static int updateSecurityQuestionFragment = 2131296929;
        public static int vehicleDetailFragment = 2131296931;
        public static int vehicleNameEditText = 2131296932;
        public static int vehicleNameTextInputLayout = 2131296933;
        public static int vehicleNameTextView = 2131296934;
        public static int vehicleSection = 2131296935;
        public static int vehiclesDrawerMenuItem = 2131296936;
        public static int vehiclesFragment = 2131296937;
        public static int vehiclesRecyclerView = 2131296938;
        public static int webClientFragment = 2131296948;
        public static int webView = 2131296949;
        public static int welcomeFragment = 2131296950;
        public static int whiteListRecyclerView = 2131296952;
        public static int whitelistDescriptionTextView = 2131296953;
        public static int whitelistLayout = 2131296954;
        public static int whitelistMessageLayout = 2131296955;
    }

    public static final class layout {
        private layout() {}

        public static int activity_anonymous = 2131492892;
        public static int activity_main = 2131492893;
        public static int content_drawer_menu = 2131492894;
        public static int content_fragment_dashboard = 2131492895;
        public static int fragment_account = 2131492913;
        public static int fragment_acknowledgements = 2131492914;
        public static int fragment_dashboard = 2131492915;
        public static int fragment_forgot_password = 2131492916;
        public static int fragment_forgot_password_reset_password = 2131492917;
        public static int fragment_forgot_password_security_question = 2131492918;
        public static int fragment_login = 2131492919;
        public static int fragment_new_account = 2131492921;
        public static int fragment_pairing_confirmation = 2131492922;
        public static int fragment_pairing_instructions = 2131492923;
        public static int fragment_pairing_search = 2131492924;
        public static int fragment_settings = 2131492925;
        public static int fragment_startup = 2131492926;
        public static int fragment_update_password = 2131492927;
        public static int fragment_update_security_question = 2131492928;
        public static int fragment_vehicle_detail = 2131492929;
        public static int fragment_vehicles = 2131492930;
        public static int fragment_webview = 2131492931;
        public static int fragment_welcome = 2131492932;
        public static int item_acknowledgement = 2131492935;
        public static int item_pairing_instructions_step_1 = 2131492936;
        public static int item_pairing_instructions_step_2 = 2131492937;
        public static int item_pairing_search = 2131492938;
        public static int item_vehicle = 2131492939;
        public static int item_whitelist_deletable_pairing_confirmation = 2131492940;
        public static int partial_line_separator = 2131492998;
        public static int toolbar = 2131493003;
        public static int toolbar_logo = 2131493004;
        public static int view_add_vehicle_step_status = 2131493005;
        public static int view_dashboard_button_section = 2131493006;
        public static int view_drawer_menu_item = 2131493007;
        public static int view_progress_button = 2131493009;
        public static int widget_pairing_instruction_view = 2131493010;
    }

    public static final class menu {
        private menu() {}

        public static int drawer_menu = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }

    public static final class navigation {
        private navigation() {}

        public static int anonymous_navigation = 2131755008;
        public static int main_navigation = 2131755009;
    }

    public static final class string {
        private string() {}

        public static int account = 2131951643;
        public static int acknowledgements = 2131951644;
        public static int action_settings = 2131951645;
        public static int add_vehicle = 2131951646;
        public static int answer = 2131951648;
        public static int answer_required = 2131951649;
        public static int app_name = 2131951650;
        public static int app_version = 2131951651;
        public static int bluetooth = 2131951655;
        public static int bluetooth_connection_failed_message = 2131951656;
        public static int bluetooth_connection_failed_out_of_range_message = 2131951657;
        public static int bluetooth_disabled_message = 2131951658;
        public static int cabin_module = 2131951665;
        public static int cancel = 2131951673;
        public static int ccm_info_invalid = 2131951674;
        public static int ccm_not_paired = 2131951675;
        public static int close = 2131951680;
        public static int closed = 2131951681;
        public static int closing = 2131951682;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951683;
        public static int confirmation = 2131951686;
        public static int confirmation_does_not_match = 2131951687;
        public static int confirmation_required = 2131951688;
        public static int congratulations = 2131951689;
        public static int connected = 2131951690;
        public static int connection_error_message = 2131951691;
        public static int connection_lost_pairing_confirmation_message = 2131951692;
        public static int cover_module = 2131951693;
        public static int current_password = 2131951694;
        public static int current_password_invalid = 2131951695;
        public static int current_password_required = 2131951696;
        public static int default_error_message = 2131951697;
        public static int default_web_client_id = 2131951699;
        public static int delete = 2131951700;
        public static int delete_account = 2131951701;
        public static int delete_my_account = 2131951702;
        public static int delete_my_account_confirmation_message = 2131951703;
        public static int delete_my_account_error_message = 2131951704;
        public static int delete_trusted_device_message = 2131951705;
        public static int delete_vehicle_confirmation_message = 2131951706;
        public static int device_already_paired = 2131951708;
        public static int device_no_longer_connected = 2131951709;
        public static int device_no_longer_connected_put_in_pairing_mode = 2131951710;
        public static int device_out_of_range_error_message = 2131951711;
        public static int device_reached_limit_of_paired_phones_message = 2131951712;
        public static int device_unauthorized_error_message = 2131951713;
        public static int dont_have_an_account = 2131951714;
        public static int doors = 2131951715;
        public static int drawer_close = 2131951716;
        public static int drawer_open = 2131951717;
        public static int ds4_info_invalid = 2131951718;
        public static int ds4_pairing = 2131951719;
        public static int ds4_pairing_success_message = 2131951720;
        public static int ds4_search_empty_message = 2131951721;
        public static int email = 2131951722;
        public static int email_already_registered = 2131951723;
        public static int email_not_registered = 2131951724;
        public static int email_required = 2131951725;
        public static int error = 2131951726;
        public static int error_adding_dummy_vehicles_message = 2131951728;
        public static int error_deleting_device_from_whitelist_message = 2131951729;
        public static int error_deleting_vehicle_message = 2131951730;
        public static int error_loading_data_message = 2131951732;
        public static int error_pairing_device = 2131951733;
        public static int error_saving_vehicle_message = 2131951734;
        public static int error_scanning_devices = 2131951735;
        public static int error_sending_command_error = 2131951736;
        public static int error_updating_password_message = 2131951737;
        public static int error_updating_security_question_message = 2131951738;
        public static int error_validating_device_for_pairing_message = 2131951739;
        public static int firebase_database_url = 2131951755;
        public static int first_name_required = 2131951756;
        public static int forgot_password = 2131951757;
        public static int fully_closed = 2131951758;
        public static int fully_opened = 2131951759;
        public static int gcm_defaultSenderId = 2131951760;
        public static int google_api_key = 2131951764;
        public static int google_app_id = 2131951765;
        public static int google_crash_reporting_api_key = 2131951766;
        public static int google_storage_bucket = 2131951767;
        public static int invalid_answer = 2131951770;
        public static int invalid_email = 2131951771;
        public static int invalid_password = 2131951772;
        public static int last_name_required = 2131951774;
        public static int loading_status = 2131951784;
        public static int locked = 2131951785;
        public static int login = 2131951786;
        public static int logout = 2131951787;
        public static int logout_confirmation_message = 2131951788;
        public static int missing_calibration = 2131951827;
        public static int my_vehicle = 2131951890;
        public static int nav_header_desc = 2131951893;
        public static int nav_header_subtitle = 2131951894;
        public static int nav_header_title = 2131951895;
        public static int navigation_drawer_close = 2131951896;
        public static int navigation_drawer_open = 2131951897;
        public static int new_account = 2131951898;
        public static int new_password = 2131951899;
        public static int new_password_required = 2131951900;
        public static int no = 2131951901;
        public static int ok = 2131951902;
        public static int open = 2131951903;
        public static int opening = 2131951904;
        public static int paired_phones = 2131951905;
        public static int pairing_instructions = 2131951906;
        public static int pairing_instructions_step_1_1_description = 2131951907;
        public static int pairing_instructions_step_1_2_description = 2131951908;
        public static int pairing_instructions_step_1_3_description = 2131951909;
        public static int pairing_instructions_step_1_top_message = 2131951910;
        public static int pairing_instructions_step_2_1_description = 2131951911;
        public static int pairing_instructions_step_2_2_description = 2131951912;
        public static int pairing_instructions_step_2_3_description = 2131951913;
        public static int pairing_instructions_step_2_4_description = 2131951914;
        public static int pairing_instructions_step_2_5_description = 2131951915;
        public static int pairing_instructions_step_2_top_message = 2131951916;
        public static int pairing_search_instructions = 2131951917;
        public static int pairing_whitelist_full_message = 2131951918;
        public static int partially_open = 2131951919;
        public static int password = 2131951920;
        public static int password_required = 2131951921;
        public static int password_reset_success_message = 2131951922;
        public static int password_updated = 2131951924;
        public static int preparing_for_validation = 2131951929;
        public static int privacy_policy = 2131951930;
        public static int project_id = 2131951931;
        public static int register = 2131951932;
        public static int reset_password = 2131951933;
        public static int retry = 2131951934;
        public static int save = 2131951935;
        public static int save_and_select = 2131951936;
        public static int scan = 2131951937;
        public static int security_question = 2131951943;
        public static int security_question_invalid = 2131951944;
        public static int security_question_required = 2131951945;
        public static int security_question_updated = 2131951946;
        public static int selected_q = 2131951947;
        public static int settings = 2131951948;
        public static int show_list = 2131951949;
        public static int show_paired_phones = 2131951950;
        public static int stop = 2131951954;
        public static int stopping = 2131951955;
        public static int submit = 2131951956;
        public static int success = 2131951957;
        public static int tailgate = 2131951958;
        public static int terms_of_use = 2131951959;
        public static int text_continue = 2131951960;
        public static int title_activity_test_drawer = 2131951961;
        public static int tonneau_cover = 2131951962;
        public static int try_again = 2131951963;
        public static int unable_to_connect_to_ds4_in_pairing_mode_message = 2131951964;
        public static int unable_to_reconnect_to_device_during_pairing_message = 2131951965;
        public static int unable_to_retrieve_link = 2131951966;
        public static int unable_to_retrieve_status_message = 2131951967;
        public static int unable_to_validate_ccm_message = 2131951968;
        public static int unknown = 2131951969;
        public static int unlocked = 2131951970;
        public static int update = 2131951971;
        public static int update_password = 2131951972;
        public static int update_security_question = 2131951973;
        public static int user_not_found = 2131951981;
        public static int username_password_invalid = 2131951982;
        public static int validating = 2131951983;
        public static int validation = 2131951984;
        public static int vehicle_details = 2131951985;
        public static int vehicle_name = 2131951986;
        public static int vehicle_name_is_invalid = 2131951987;
        public static int vehicle_not_found = 2131951988;
        public static int vehicles = 2131951989;
        public static int welcome_hello = 2131952009;
        public static int welcome_no_vehicles = 2131952010;
        public static int welcome_to_retrax_app = 2131952011;
        public static int yes = 2131952012;
    }

    public static final class style {
        private style() {}

        public static int Button = 2132017439;
        public static int Button_Danger = 2132017440;
        public static int Button_Default = 2132017441;
        public static int Button_Info = 2132017442;
        public static int Button_Success = 2132017443;
        public static int EditText = 2132017447;
        public static int EditText_Default = 2132017448;
        public static int EditText_Email = 2132017449;
        public static int EditText_Password = 2132017450;
        public static int LineSeparator = 2132017451;
        public static int LineSeparator_Horizontal = 2132017452;
        public static int LineSeparator_Horizontal_MarginBothSides = 2132017453;
        public static int TextAppearance = 2132017567;
        public static int TextAppearance_Retrax = 2132017685;
        public static int TextAppearance_Retrax_Body1 = 2132017686;
        public static int TextAppearance_Retrax_Body2 = 2132017687;
        public static int TextAppearance_Retrax_Link = 2132017688;
        public static int TextAppearance_Retrax_SubTitle1 = 2132017689;
        public static int TextAppearance_Retrax_SubTitle2 = 2132017690;
        public static int TextAppearance_Retrax_TextViewLabel = 2132017691;
        public static int TextAppearance_Retrax_Title = 2132017692;
        public static int TextAppearance_Retrax_ToolbarTitle = 2132017693;
        public static int TextInputLayout = 2132017697;
        public static int TextInputLayout_Default = 2132017698;
        public static int TextInputLayout_Password = 2132017699;
        public static int Theme_Retrax = 2132017802;
        public static int Theme_Retrax_AppBarOverlay = 2132017803;
        public static int Theme_Retrax_NoActionBar = 2132017804;
        public static int Theme_Retrax_PopupOverlay = 2132017805;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] AddVehicleStepStatusView = new int[]{16843087, 2130969659};
        public static int AddVehicleStepStatusView_android_text = 0;
        public static int AddVehicleStepStatusView_subtitleText = 1;
        public static int[] DashboardButtonSection = new int[]{2130969284, 2130969530, 2130969547, 2130969548, 2130969648};
        public static int DashboardButtonSection_leftIcon = 0;
        public static int DashboardButtonSection_rightIcon = 1;
        public static int DashboardButtonSection_sectionIcon = 2;
        public static int DashboardButtonSection_sectionTitle = 3;
        public static int DashboardButtonSection_statusText = 4;
        public static int[] DrawerMenuItem = new int[]{16842904, 16843087, 2130969145};
        public static int DrawerMenuItem_android_text = 1;
        public static int DrawerMenuItem_android_textColor = 0;
        public static int DrawerMenuItem_iconSrc = 2;
        public static int[] PairingInstructionItemView = new int[]{16843033, 16843087};
        public static int PairingInstructionItemView_android_src = 0;
        public static int PairingInstructionItemView_android_text = 1;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
    }
}
