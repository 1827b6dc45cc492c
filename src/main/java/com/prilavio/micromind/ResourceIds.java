/*
 * Holds integer identifiers as public static final int constants, under short group headings, so
 * other classes can refer to them by name instead of by number. The values form one ascending run
 * in steps of one, from 2131230720 for ALT to 2131231265 for zhou_default_image_tag_id. The run
 * follows the character-code order of the names rather than the order of the lines, so most lines
 * look sorted, and a heading can end up above names unrelated to it. The class has no methods and
 * no changing state, so callers only read fields and no call order matters.
 */
package com.prilavio.micromind;

/**
 * 资源ID常量集中定义类
 */
public final class ResourceIds {

    /**
     * Capitalised names come first because uppercase letters have lower character codes than
     * lowercase ones. ALT takes the starting value 2131230720 and each following name adds one, so
     * SYM at 2131230725 is the sixth value and the lowercase accessibility_action_clickable_span
     * just after it takes 2131230726.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    /**
     * Worked position check: META is the fourth capitalised name, so its value is ALT's 2131230720
     * plus three, giving 2131230723.
     */
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;

    /**
     * 无障碍功能相关ID
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The numbered custom actions are ordered as text, not as numbers: after _0 at 2131230727 and
     * _1 at 2131230728 come _10 through _19, and only then _2. To find a value, count the name's
     * position in this text order rather than adding the suffix to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    /**
     * Worked check of the text ordering: _2 is 2131230739, twelve past _0 at 2131230727, because
     * _1 and the ten names _10 to _19 all sort before it. In the same way _3 follows _29 and sits
     * at 2131230750.
     */
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    /**
     * _9 closes the numbered run at 2131230758 because '9' is the highest digit, even though _31,
     * at 2131230752, has the largest suffix.
     */
    public static final int accessibility_custom_action_9 = 2131230758;

    /**
     * action0 at 2131230759 comes before every action_ name because the digit '0' has a lower
     * character code than the underscore, so it follows straight after the accessibility entries.
     */
    public static final int action0 = 2131230759;
    /**
     * actions is declared here, but its value, 2131230809, lies between
     * action_webFragment_to_helpAboutFragment at 2131230808 and active_bar at 2131230810. 's'
     * sorts after '_', so every action_ name comes first. Here declaration order and value order
     * part, so finding the next free value by scanning downward from this line would give a wrong
     * answer; go by the values themselves.
     */
    public static final int actions = 2131230809;

    /**
     * 导航跳转动作ID - 备份页面
     */
    public static final int action_backupFragment_to_payFragment = 2131230760;
    public static final int action_backupFragment_to_settingFragment = 2131230761;
    public static final int action_backupFragment_to_webFragment = 2131230762;
    /**
     * A heading only marks where a prefix begins; the lines under it keep to name order.
     * action_bar and the names after it, from 2131230763, sit under the backup heading because
     * 'action_bar' sorts after 'action_backupFragment', since 'c' comes before 'r'.
     */
    public static final int action_bar = 2131230763;
    public static final int action_bar_activity_content = 2131230764;
    public static final int action_bar_container = 2131230765;
    public static final int action_bar_root = 2131230766;
    public static final int action_bar_spinner = 2131230767;
    public static final int action_bar_subtitle = 2131230768;
    public static final int action_bar_title = 2131230769;
    public static final int action_container = 2131230770;
    public static final int action_context_bar = 2131230771;
    public static final int action_divider = 2131230772;

    /**
     * 导航跳转动作ID - 文档页面
     */
    public static final int action_documentFragment_to_payFragment = 2131230773;
    public static final int action_documentFragment_to_settingFragment = 2131230774;
    public static final int action_documentFragment_to_thinkMapEditFragment = 2131230775;
    /**
     * The _to_voice_player_fragment entry at 2131230776 comes before _to_webFragment at 2131230777
     * because 'v' precedes 'w'. The ordering looks only at characters, not at what the targets
     * are.
     */
    public static final int action_documentFragment_to_voice_player_fragment = 2131230776;
    public static final int action_documentFragment_to_webFragment = 2131230777;

    /**
     * 导航跳转动作ID - 帮助关于页面
     */
    public static final int action_helpAboutFragment_to_settingFragment = 2131230778;
    public static final int action_helpAboutFragment_to_webFragment = 2131230779;
    /**
     * action_image and action_language_fragment_to_settingFragment sit under the help-and-about
     * heading only because of where they sort: 'action_i' and 'action_l' fall after 'action_h'
     * names and before 'action_m' names.
     */
    public static final int action_image = 2131230780;
    public static final int action_language_fragment_to_settingFragment = 2131230781;

    /**
     * 导航跳转动作ID - Markdown页面
     */
    public static final int action_markdowmFragment_to_payFragment = 2131230782;
    public static final int action_markdowmFragment_to_thinkMapEditFragment = 2131230783;
    /**
     * action_menu_divider at 2131230784 directly follows the markdowm entries because 'action_ma'
     * sorts before 'action_me'. The five action_m and action_mode names then run up to 2131230788.
     */
    public static final int action_menu_divider = 2131230784;
    public static final int action_menu_presenter = 2131230785;
    public static final int action_mode_bar = 2131230786;
    public static final int action_mode_bar_stub = 2131230787;
    public static final int action_mode_close_button = 2131230788;

    /**
     * 导航跳转动作ID - 支付页面
     */
    public static final int action_payFragment_to_backupFragment = 2131230789;
    public static final int action_payFragment_to_documentFragment = 2131230790;
    public static final int action_payFragment_to_markdowmFragment = 2131230791;
    public static final int action_payFragment_to_thinkMapEditFragment = 2131230792;
    public static final int action_payFragment_to_voice_player_fragment = 2131230793;

    /**
     * 导航跳转动作ID - 设置页面
     */
    public static final int action_settingFragment_to_backupFragment = 2131230794;
    public static final int action_settingFragment_to_documentFragment = 2131230795;
    public static final int action_settingFragment_to_helpAboutFragment = 2131230796;
    public static final int action_settingFragment_to_language_fragment = 2131230797;
    public static final int action_settingFragment_to_themeFragment = 2131230798;
    /**
     * action_text at 2131230799 falls between the settingFragment entries and
     * action_themeFragment_to_settingFragment because 'te' sorts before 'th'.
     */
    public static final int action_text = 2131230799;
    public static final int action_themeFragment_to_settingFragment = 2131230800;

    /**
     * 导航跳转动作ID - 思维导图页面
     */
    public static final int action_thinkMapEditFragment_to_documentFragment = 2131230801;
    public static final int action_thinkMapEditFragment_to_markdowmFragment = 2131230802;
    public static final int action_thinkMapEditFragment_to_payFragment = 2131230803;

    /**
     * 导航跳转动作ID - 语音播放页面
     */
    public static final int action_voice_player_fragment_to_documentFragment = 2131230804;
    public static final int action_voice_player_fragment_to_payFragment = 2131230805;

    /**
     * 导航跳转动作ID - Web页面
     */
    public static final int action_webFragment_to_backupFragment = 2131230806;
    public static final int action_webFragment_to_documentFragment = 2131230807;
    public static final int action_webFragment_to_helpAboutFragment = 2131230808;
    /**
     * active_bar picks up the one-step run at 2131230810. That is one past the value held by
     * actions, which is declared far above.
     */
    public static final int active_bar = 2131230810;
    public static final int active_code = 2131230811;

    /**
     * activity_chooser_view_content at 2131230812 follows active_code because both names start
     * with 'activ' and then 'e' sorts before 'i'.
     */
    public static final int activity_chooser_view_content = 2131230812;
    /**
     * A name that is a prefix of a longer name sorts first, so add takes 2131230813, and
     * add_brother, add_child and add_folder follow at 2131230814 to 2131230816 in letter order of
     * their tails.
     */
    public static final int add = 2131230813;
    public static final int add_brother = 2131230814;
    public static final int add_child = 2131230815;
    public static final int add_folder = 2131230816;

    public static final int adjust_height = 2131230817;
    public static final int adjust_width = 2131230818;
    public static final int alertTitle = 2131230819;
    public static final int alipay_pay = 2131230820;
    public static final int all = 2131230821;

    public static final int always = 2131230822;
    public static final int app_bar_layout = 2131230823;
    public static final int app_icon = 2131230824;
    public static final int app_version_hint = 2131230825;
    public static final int argument_hint = 2131230826;

    public static final int async = 2131230827;
    public static final int auto = 2131230828;
    public static final int auto_backup_hint = 2131230829;
    public static final int auto_backup_switch = 2131230830;
    public static final int auto_backup_title = 2131230831;
    public static final int auto_img = 2131230832;
    public static final int auto_tv = 2131230833;
    public static final int back = 2131230834;

    /**
     * 备份相关ID
     */
    public static final int backupFragment = 2131230835;
    /**
     * backupFragment, just above, takes 2131230835, ahead of these backup_ names, because the
     * uppercase 'F' has a lower code than '_'.
     */
    public static final int backup_content_img = 2131230836;
    public static final int backup_content_sub_info = 2131230837;
    public static final int backup_content_title = 2131230838;

    /**
     * 备份文件选择器相关ID
     */
    public static final int backup_file_picker_close = 2131230839;
    public static final int backup_file_rcy = 2131230840;
    public static final int backup_from_device = 2131230841;
    public static final int backup_img = 2131230842;
    public static final int backup_to_device = 2131230843;
    public static final int backup_tv = 2131230844;
    public static final int barrier = 2131230845;

    public static final int beginning = 2131230846;
    public static final int bfd_hint = 2131230847;
    public static final int bfd_title = 2131230848;
    public static final int blocking = 2131230849;
    public static final int bottom = 2131230850;
    public static final int bottom_to_top = 2131230851;
    public static final int btd_hint = 2131230852;
    public static final int btd_title = 2131230853;
    public static final int buttonPanel = 2131230854;

    public static final int cancel_action = 2131230855;
    public static final int card_layout = 2131230856;
    public static final int card_line = 2131230857;
    public static final int card_menu = 2131230858;
    public static final int card_menu_delete = 2131230859;
    public static final int card_menu_move = 2131230860;
    public static final int card_menu_picker_close = 2131230861;
    public static final int card_menu_rename = 2131230862;
    public static final int card_menu_voice = 2131230863;
    public static final int card_more = 2131230864;
    public static final int cc_hint = 2131230865;
    public static final int cc_title = 2131230866;
    public static final int center = 2131230867;

    /**
     * center at 2131230867, centerCrop at 2131230868 and center_horizontal at 2131230869 show the
     * three tie-breaks used throughout: a bare prefix first, then an uppercase letter, then the
     * underscore.
     */
    public static final int centerCrop = 2131230868;
    public static final int center_horizontal = 2131230869;
    public static final int center_vertical = 2131230870;
    public static final int chains = 2131230871;
    public static final int checkbox = 2131230872;
    public static final int checked = 2131230873;
    public static final int chronometer = 2131230874;
    public static final int clean_cache = 2131230875;
    public static final int clip_horizontal = 2131230876;
    public static final int clip_vertical = 2131230877;
    public static final int cloud_backup_bar = 2131230878;
    public static final int cloud_bind = 2131230879;
    public static final int cloud_bind_hint = 2131230880;
    public static final int cloud_bind_layout = 2131230881;
    public static final int cloud_img = 2131230882;
    public static final int cloud_tv = 2131230883;
    public static final int code_edt = 2131230884;
    public static final int code_edt_layout = 2131230885;
    /**
     * collapseActionView at 2131230886 comes before collapsingToolbarLayout at 2131230887 because
     * the names share 'collaps' and then 'e' sorts before 'i'.
     */
    public static final int collapseActionView = 2131230886;
    public static final int collapsingToolbarLayout = 2131230887;
    public static final int container = 2131230888;
    public static final int content = 2131230889;
    public static final int contentPanel = 2131230890;
    public static final int content_view = 2131230891;
    public static final int coordinator = 2131230892;
    public static final int coordinator_layout = 2131230893;
    public static final int copy_node = 2131230894;
    public static final int custom = 2131230895;
    public static final int customPanel = 2131230896;
    public static final int custom_watermark = 2131230897;
    public static final int dark = 2131230898;
    public static final int dataBinding = 2131230899;
    public static final int decor_content_parent = 2131230900;
    public static final int default_activity_button = 2131230901;
    public static final int default_watermark = 2131230902;
    public static final int delete_node = 2131230903;
    public static final int design_bottom_sheet = 2131230904;
    public static final int design_menu_item_action_area = 2131230905;
    public static final int design_menu_item_action_area_stub = 2131230906;
    public static final int design_menu_item_text = 2131230907;
    public static final int design_navigation_view = 2131230908;
    public static final int dialog_button = 2131230909;
    public static final int dialog_content = 2131230910;
    public static final int dialog_title = 2131230911;
    public static final int dimensions = 2131230912;
    public static final int direct = 2131230913;
    public static final int disableHome = 2131230914;
    public static final int doc_count_content = 2131230915;
    public static final int doc_delete = 2131230916;
    public static final int doc_limited_img = 2131230917;
    public static final int doc_limited_tv = 2131230918;
    public static final int doc_move = 2131230919;
    public static final int doc_rename = 2131230920;
    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the number into every class that uses it. A changed value therefore
     * reaches other classes only when they are recompiled, and these fields can serve as switch
     * case labels.
     */
    public static final int documentFragment = 2131230921;
    public static final int document_date = 2131230922;
    public static final int document_empty = 2131230923;
    public static final int document_file_size = 2131230924;
    public static final int document_img = 2131230925;
    public static final int document_info = 2131230926;
    public static final int document_rcy = 2131230927;
    public static final int document_title = 2131230928;
    public static final int drawer_app_tag = 2131230929;
    public static final int drawer_content = 2131230930;
    public static final int drawer_layout = 2131230931;
    public static final int drawer_line = 2131230932;
    public static final int drawer_more = 2131230933;
    public static final int edit_query = 2131230934;
    public static final int empty_hint = 2131230935;
    public static final int empty_title = 2131230936;
    public static final int end = 2131230937;
    public static final int end_padder = 2131230938;
    public static final int enterAlways = 2131230939;
    public static final int enterAlwaysCollapsed = 2131230940;
    public static final int ex_bar = 2131230941;
    public static final int exitUntilCollapsed = 2131230942;
    public static final int expand_activities_button = 2131230943;
    public static final int expanded_menu = 2131230944;
    /**
     * fill at 2131230945 is followed by fill_horizontal and fill_vertical, and only then by filled
     * at 2131230948, because '_' has a lower code than 'e'.
     */
    public static final int fill = 2131230945;
    public static final int fill_horizontal = 2131230946;
    public static final int fill_vertical = 2131230947;
    public static final int filled = 2131230948;
    public static final int fitXY = 2131230949;
    public static final int fixed = 2131230950;
    public static final int folder_count_content = 2131230951;
    public static final int folder_delete = 2131230952;
    public static final int folder_doc_add = 2131230953;
    public static final int folder_doc_img = 2131230954;
    public static final int folder_doc_title = 2131230955;
    public static final int folder_doc_update = 2131230956;
    public static final int folder_picker_close = 2131230957;
    public static final int folder_picker_current_tag = 2131230958;
    public static final int folder_picker_rcy = 2131230959;
    public static final int folder_picker_title = 2131230960;
    public static final int folder_rcy = 2131230961;
    public static final int folder_rename = 2131230962;
    public static final int folder_title = 2131230963;
    public static final int folder_unfold = 2131230964;
    public static final int forever = 2131230965;
    public static final int fragment_container_view_tag = 2131230966;
    public static final int frameLayout = 2131230967;
    public static final int ghost_view = 2131230968;
    public static final int glide_custom_view_target_tag = 2131230969;
    public static final int gone = 2131230970;
    public static final int group_divider = 2131230971;
    public static final int groups = 2131230972;
    /**
     * Two names given the same number would compile here but could not both appear as case labels
     * in one switch, since Java rejects duplicate case constants. Keeping the one-step run
     * unbroken keeps every value distinct.
     */
    public static final int helpAboutFragment = 2131230973;
    public static final int help_about_appbar = 2131230974;
    public static final int help_about_rcy = 2131230975;
    public static final int home = 2131230976;
    public static final int homeAsUp = 2131230977;
    public static final int icon = 2131230978;
    public static final int icon_group = 2131230979;
    public static final int icon_only = 2131230980;
    public static final int ifRoom = 2131230981;
    public static final int image = 2131230982;
    public static final int info = 2131230983;
    public static final int input_edit = 2131230984;
    public static final int input_edt = 2131230985;
    public static final int intro_cloud_layout = 2131230986;
    public static final int intro_cloud_title = 2131230987;
    public static final int invisible = 2131230988;
    public static final int italic = 2131230989;
    public static final int item_check_box = 2131230990;
    public static final int item_check_box_hint = 2131230991;
    public static final int item_check_box_pic = 2131230992;
    public static final int item_check_box_title = 2131230993;
    public static final int item_common_hint = 2131230994;
    public static final int item_common_pic = 2131230995;
    public static final int item_common_title = 2131230996;
    public static final int item_connect_words = 2131230997;
    public static final int item_doc_card_img = 2131230998;
    public static final int item_language_tv = 2131230999;
    /**
     * item_low_connect_words at 2131231000 falls between item_language_tv and the item_msg names
     * because after 'item_l', 'a' sorts before 'o', and 'l' sorts before 'm'.
     */
    public static final int item_low_connect_words = 2131231000;
    public static final int item_msg_bar_title = 2131231001;
    public static final int item_msg_bottom_content = 2131231002;
    public static final int item_msg_content_content = 2131231003;
    public static final int item_msg_content_double_content = 2131231004;
    public static final int item_msg_content_double_title = 2131231005;
    public static final int item_msg_content_pic_double_content = 2131231006;
    public static final int item_msg_content_pic_double_title = 2131231007;
    public static final int item_msg_content_pic_img = 2131231008;
    public static final int item_pre_connect_words = 2131231009;
    public static final int item_touch_helper_previous_elevation = 2131231010;
    public static final int item_voice_layout = 2131231011;
    public static final int labeled = 2131231012;
    public static final int language_fragment = 2131231013;
    public static final int language_rcy = 2131231014;
    public static final int largeLabel = 2131231015;
    public static final int left = 2131231016;
    public static final int left_to_right = 2131231017;
    public static final int level_1 = 2131231018;
    public static final int light = 2131231019;
    public static final int like = 2131231020;
    public static final int line1 = 2131231021;
    public static final int line3 = 2131231022;
    /**
     * line1 at 2131231021 and line3 at 2131231022 come before listMode at 2131231023, which in
     * turn precedes list_item at 2131231024, because the uppercase 'M' sorts before '_'.
     */
    public static final int listMode = 2131231023;
    public static final int list_item = 2131231024;
    public static final int loading_layout = 2131231025;
    public static final int loading_tv = 2131231026;
    public static final int local_backup_bar = 2131231027;
    public static final int lock_tag = 2131231028;
    public static final int markdowmFragment = 2131231029;
    public static final int markdown = 2131231030;
    public static final int markdown_scroll = 2131231031;
    public static final int masked = 2131231032;
    public static final int md_output = 2131231033;
    public static final int media_actions = 2131231034;
    public static final int message = 2131231035;
    public static final int middle = 2131231036;
    public static final int mini = 2131231037;
    public static final int more = 2131231038;
    public static final int mpm_popup_menu_item_icon = 2131231039;
    public static final int mpm_popup_menu_item_label = 2131231040;
    public static final int mpm_popup_menu_item_nested_icon = 2131231041;
    public static final int mpm_popup_menu_section_header_label = 2131231042;
    public static final int mpm_popup_menu_section_separator = 2131231043;
    public static final int mtrl_child_content_container = 2131231044;
    public static final int mtrl_internal_children_alpha_tag = 2131231045;
    public static final int multiply = 2131231046;
    public static final int nav_controller_view_tag = 2131231047;
    public static final int nav_graph = 2131231048;
    public static final int nav_host = 2131231049;
    /**
     * navigation_header_container at 2131231050 comes after nav_controller_view_tag, nav_graph and
     * nav_host because in 'nav_' against 'navi', the underscore sorts before 'i'.
     */
    public static final int navigation_header_container = 2131231050;
    public static final int never = 2131231051;
    public static final int new_document = 2131231052;
    public static final int no_backup_hint = 2131231053;
    public static final int no_remind = 2131231054;
    public static final int none = 2131231055;
    public static final int normal = 2131231056;
    public static final int notification_background = 2131231057;
    public static final int notification_main_column = 2131231058;
    public static final int notification_main_column_container = 2131231059;
    public static final int off = 2131231060;
    public static final int on = 2131231061;
    /**
     * onAttachStateChangeListener at 2131231062 and onDateChanged at 2131231063 follow the bare on
     * at 2131231061 and come before out_put_white_img, since 'n' sorts before 'u'.
     */
    public static final int onAttachStateChangeListener = 2131231062;
    public static final int onDateChanged = 2131231063;
    public static final int out_put_white_img = 2131231064;
    public static final int out_put_white_tv = 2131231065;
    public static final int outline = 2131231066;
    public static final int packed = 2131231067;
    public static final int page_core = 2131231068;
    public static final int parallax = 2131231069;
    public static final int parent = 2131231070;
    public static final int parentPanel = 2131231071;
    public static final int parent_matrix = 2131231072;
    /**
     * payFragment at 2131231073 comes before percent at 2131231074 because 'pa' sorts before 'pe'.
     * Names with a capital inside still sort by raw character codes.
     */
    public static final int payFragment = 2131231073;
    public static final int percent = 2131231074;
    public static final int personal_watermark_img = 2131231075;
    public static final int personal_watermark_tv = 2131231076;
    public static final int pin = 2131231077;
    public static final int player_list = 2131231078;
    public static final int player_start = 2131231079;
    public static final int premium_tag = 2131231080;
    public static final int progressBar = 2131231081;
    public static final int progress_circular = 2131231082;
    public static final int progress_horizontal = 2131231083;
    public static final int radio = 2131231084;
    public static final int read_cloud_data = 2131231085;
    public static final int read_cloud_data_hint = 2131231086;
    public static final int read_cloud_layout = 2131231087;
    public static final int relativeLayout = 2131231088;
    public static final int revoke = 2131231089;
    public static final int right = 2131231090;
    public static final int right_icon = 2131231091;
    public static final int right_side = 2131231092;
    public static final int right_to_left = 2131231093;
    public static final int root_layout = 2131231094;
    public static final int save_image_matrix = 2131231095;
    public static final int save_non_transition_alpha = 2131231096;
    public static final int save_scale_type = 2131231097;
    public static final int save_watermark = 2131231098;
    public static final int scale = 2131231099;
    public static final int screen = 2131231100;
    public static final int scroll = 2131231101;
    public static final int scrollIndicatorDown = 2131231102;
    public static final int scrollIndicatorUp = 2131231103;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable, at 2131231105,
     * because the uppercase 'I' and 'V' both have lower codes than the lowercase 'a'.
     */
    public static final int scrollView = 2131231104;
    public static final int scrollable = 2131231105;
    public static final int search_badge = 2131231106;
    public static final int search_bar = 2131231107;
    public static final int search_button = 2131231108;
    public static final int search_close_btn = 2131231109;
    public static final int search_edit_frame = 2131231110;
    public static final int search_go_btn = 2131231111;
    public static final int search_mag_icon = 2131231112;
    public static final int search_plate = 2131231113;
    public static final int search_src_text = 2131231114;
    public static final int search_voice_btn = 2131231115;
    public static final int select_dialog_listview = 2131231116;
    public static final int selected = 2131231117;
    /**
     * A new name keeps the layout only if it gets the value its sorted position calls for, and
     * every later name moves up by one. Such a shift changes values that other compiled classes
     * may have copied in.
     */
    public static final int settingFragment = 2131231118;
    public static final int setting_rcy = 2131231119;
    public static final int shortcut = 2131231120;
    public static final int showCustom = 2131231121;
    public static final int showHome = 2131231122;
    public static final int showTitle = 2131231123;
    public static final int smallLabel = 2131231124;
    public static final int snack_bar_layout = 2131231125;
    public static final int snackbar_action = 2131231126;
    public static final int snackbar_text = 2131231127;
    public static final int snap = 2131231128;
    public static final int snapMargins = 2131231129;
    public static final int sort_by_change = 2131231130;
    public static final int sort_by_create = 2131231131;
    public static final int sort_by_name = 2131231132;
    public static final int sort_type = 2131231133;
    public static final int sort_type_group = 2131231134;
    public static final int space_line_0 = 2131231135;
    public static final int space_line_1 = 2131231136;
    public static final int space_line_2 = 2131231137;
    public static final int space_line_3 = 2131231138;
    public static final int space_line_4 = 2131231139;
    /**
     * spacer at 2131231140 follows space_line_0 through space_line_4, at 2131231135 to 2131231139,
     * because after 'space', '_' sorts before 'r'.
     */
    public static final int spacer = 2131231140;
    public static final int split_action_bar = 2131231141;
    public static final int spread = 2131231142;
    public static final int spread_inside = 2131231143;
    public static final int src_atop = 2131231144;
    public static final int src_in = 2131231145;
    public static final int src_over = 2131231146;
    public static final int standard = 2131231147;
    public static final int start = 2131231148;
    public static final int status_bar_latest_event_content = 2131231149;
    public static final int stretch = 2131231150;
    /**
     * The style_bg suffixes are single digits 1 to 5, so text order and numeric order agree here:
     * style_bg_1 is 2131231151 and style_bg_5 is 2131231155, exactly four more.
     */
    public static final int style_bg_1 = 2131231151;
    public static final int style_bg_2 = 2131231152;
    public static final int style_bg_3 = 2131231153;
    public static final int style_bg_4 = 2131231154;
    public static final int style_bg_5 = 2131231155;
    public static final int style_default = 2131231156;
    public static final int style_deleted = 2131231157;
    public static final int style_deleted_tv = 2131231158;
    public static final int style_important = 2131231159;
    public static final int style_line_1 = 2131231160;
    public static final int style_line_2 = 2131231161;
    public static final int style_line_3 = 2131231162;
    public static final int style_line_4 = 2131231163;
    public static final int style_node = 2131231164;
    public static final int style_picker_close = 2131231165;
    public static final int style_very_important = 2131231166;
    public static final int submenuarrow = 2131231167;
    public static final int submit_area = 2131231168;
    public static final int synchronize_backup_layout = 2131231169;
    public static final int synchronize_data = 2131231170;
    public static final int synchronize_data_hint = 2131231171;
    public static final int tabMode = 2131231172;
    /**
     * The eight tag_ names hold 2131231173 to 2131231180 in one block. Within the shared
     * 'tag_accessibility_' prefix, their tails sort as actions, clickable_spans, heading,
     * pane_title.
     */
    public static final int tag_accessibility_actions = 2131231173;
    public static final int tag_accessibility_clickable_spans = 2131231174;
    public static final int tag_accessibility_heading = 2131231175;
    public static final int tag_accessibility_pane_title = 2131231176;
    public static final int tag_screen_reader_focusable = 2131231177;
    public static final int tag_transition_group = 2131231178;
    public static final int tag_unhandled_key_event_manager = 2131231179;
    public static final int tag_unhandled_key_listeners = 2131231180;
    public static final int text = 2131231181;
    public static final int text2 = 2131231182;
    public static final int textSpacerNoButtons = 2131231183;
    public static final int textSpacerNoTitle = 2131231184;
    public static final int textStart = 2131231185;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textStart and textWatcher run from
     * 2131231181 to 2131231186, in that order because '2' sorts before uppercase letters.
     * text_input_password_toggle and text_premium come next, and textinput_counter, with its
     * lowercase 'i', only after them.
     */
    public static final int textWatcher = 2131231186;
    public static final int text_input_password_toggle = 2131231187;
    public static final int text_premium = 2131231188;
    public static final int textinput_counter = 2131231189;
    public static final int textinput_error = 2131231190;
    public static final int textinput_helper_text = 2131231191;
    public static final int themeFragment = 2131231192;
    public static final int theme_pic = 2131231193;
    public static final int theme_rcy = 2131231194;
    public static final int theme_title = 2131231195;
    /**
     * thinkMapEditFragment at 2131231196 comes before think_map_layout at 2131231197 because the
     * uppercase 'M' sorts before '_'. think_mind and its longer forms follow, since 'ma' sorts
     * before 'mi'.
     */
    public static final int thinkMapEditFragment = 2131231196;
    public static final int think_map_layout = 2131231197;
    public static final int think_mind = 2131231198;
    public static final int think_mind_layout = 2131231199;
    public static final int think_mind_operator = 2131231200;
    public static final int time = 2131231201;
    public static final int time_img = 2131231202;
    public static final int time_tv = 2131231203;
    public static final int title = 2131231204;
    public static final int titleDividerNoCustom = 2131231205;
    public static final int title_template = 2131231206;
    public static final int toolbar = 2131231207;
    public static final int toolbar_back = 2131231208;
    public static final int toolbar_layout = 2131231209;
    public static final int toolbar_line = 2131231210;
    public static final int toolbar_search = 2131231211;
    public static final int toolbar_setting = 2131231212;
    public static final int toolbar_sort = 2131231213;
    public static final int toolbar_title = 2131231214;
    public static final int toolbar_work_place = 2131231215;
    public static final int top = 2131231216;
    public static final int topPanel = 2131231217;
    public static final int top_bar = 2131231218;
    public static final int top_to_bottom = 2131231219;
    public static final int touch_outside = 2131231220;
    /**
     * The transition_ names sort by the letter after the prefix: current_scene, layout_save,
     * position, scene_layoutid_cache, then transform, from 2131231221 to 2131231225.
     */
    public static final int transition_current_scene = 2131231221;
    public static final int transition_layout_save = 2131231222;
    public static final int transition_position = 2131231223;
    public static final int transition_scene_layoutid_cache = 2131231224;
    public static final int transition_transform = 2131231225;
    public static final int unchecked = 2131231226;
    public static final int uniform = 2131231227;
    public static final int unlabeled = 2131231228;
    public static final int unlock_hint_bar = 2131231229;
    public static final int up = 2131231230;
    public static final int useLogo = 2131231231;
    public static final int view_offset_helper = 2131231232;
    public static final int visible = 2131231233;
    public static final int visible_removing_fragment_view_tag = 2131231234;
    public static final int voice_img = 2131231235;
    public static final int voice_output = 2131231236;
    public static final int voice_player_fragment = 2131231237;
    public static final int voice_tv = 2131231238;
    public static final int warning_bar = 2131231239;
    public static final int water_maker_img = 2131231240;
    public static final int water_maker_tv = 2131231241;
    public static final int water_mark_edt = 2131231242;
    public static final int water_mark_edt_layout = 2131231243;
    public static final int water_mark_switch = 2131231244;
    public static final int watermark_radio_group = 2131231245;
    public static final int webFragment = 2131231246;
    public static final int web_backup_content_img = 2131231247;
    public static final int web_backup_content_sub_info = 2131231248;
    public static final int web_backup_content_title = 2131231249;
    public static final int web_dav_account_edt = 2131231250;
    public static final int web_dav_account_edt_layout = 2131231251;
    public static final int web_dav_cancel = 2131231252;
    public static final int web_dav_pw_edt = 2131231253;
    public static final int web_dav_pw_edt_layout = 2131231254;
    public static final int web_dav_test_save = 2131231255;
    public static final int web_dav_url_edt = 2131231256;
    public static final int web_dav_url_edt_layout = 2131231257;
    public static final int web_view = 2131231258;
    /**
     * wechat_hint at 2131231259 comes after web_view at 2131231258 because the names share 'we'
     * and then 'b' sorts before 'c'. That comparison also puts webFragment and every web_ name
     * ahead of it.
     */
    public static final int wechat_hint = 2131231259;
    public static final int wechat_pay = 2131231260;
    public static final int wide = 2131231261;
    public static final int withText = 2131231262;
    public static final int wrap = 2131231263;
    public static final int wrap_content = 2131231264;
    /**
     * The last value, 2131231265, is 546 steps after ALT's 2131230720 when both ends are counted.
     * It stays below Integer.MAX_VALUE, 2147483647, so these literals fit an int without an L
     * suffix; a literal above that limit would not compile as an int.
     */
    public static final int zhou_default_image_tag_id = 2131231265;
}
