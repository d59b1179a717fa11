package com.dorvevo.lib_jtkj_common;

public final class R {
    public static final class attr {
        public static int action_bar_background = 2130968633;
        public static int barlefticon = 2130968735;
        public static int batTitle = 2130968740;
        public static int enableLeftBottom = 2130969270;
        public static int enableLeftTop = 2130969271;
        public static int enableRightBottom = 2130969273;
        public static int enableRightTop = 2130969274;
        public static int et_show_button = 2130969300;
        public static int et_show_img = 2130969301;
        public static int et_tips_btn_name = 2130969302;
        public static int et_tips_desc = 2130969303;
        public static int et_tips_img_src = 2130969304;
        public static int et_tips_title = 2130969305;
        public static int righticon = 2130970328;
        public static int rightmenuname = 2130970329;
        public static int rightmenuname_color = 2130970330;
        public static int show_left_icon = 2130970640;
        public static int title_color = 2130970989;
        public static int x_radius = 2130971104;
        public static int y_radius = 2130971106;

        private attr() {
        }
    }

    public static final class drawable {
        public static int common_input_dialog_content_bg = 2131230961;
        public static int common_input_edittext_bg = 2131230962;
        public static int common_tips_dialog_bg = 2131230963;
        public static int custom_progress_dialog_content_bg = 2131230983;
        public static int icon_red_circle_progress = 2131231190;
        public static int red_circle_pbar = 2131231721;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_bar_container = 2131296324;
        public static int back_close = 2131296398;
        public static int btnAction = 2131296508;
        public static int ivBack = 2131297008;
        public static int llCopyContainer = 2131297764;
        public static int llDeleteContainer = 2131297765;
        public static int llRenameContainer = 2131297769;
        public static int noDataImg = 2131297902;
        public static int normalBar = 2131297907;
        public static int right_img_btn = 2131298094;
        public static int right_text_btn = 2131298097;
        public static int tvCancel = 2131298426;
        public static int tvConfirm = 2131298430;
        public static int tvContent = 2131298431;
        public static int tvProgress = 2131298458;
        public static int tvTips = 2131298477;
        public static int tvTipsContent = 2131298478;
        public static int tvTipsTitle = 2131298479;
        public static int tvTitle = 2131298480;
        public static int tv_action_title = 2131298492;
        public static int viewContainer = 2131298623;

        private id() {
        }
    }

    public static final class layout {
        public static int base_action_bar_layout = 2131492948;
        public static int custom_action_bar_layout = 2131492988;
        public static int custom_progress_dialog_layout = 2131492991;
        public static int dialog_common_input_layout = 2131493007;
        public static int dialog_common_tips_layout = 2131493008;
        public static int dialog_drafts_more_action_layout = 2131493010;
        public static int module_template_no_content_tip_view_layout = 2131493378;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int aa_icon_draft_copy_01 = 2131689712;
        public static int base_fanhui = 2131689786;
        public static int icon_tab_back = 2131690070;
        public static int module_template_bg_networkerror_01 = 2131690380;

        private mipmap() {
        }
    }

    public static final class style {
        public static int StyleBaseDialog = 2131952216;

        private style() {
        }
    }

    public static final class styleable {
        public static int ErrorTipsView_et_show_button = 0;
        public static int ErrorTipsView_et_show_img = 1;
        public static int ErrorTipsView_et_tips_btn_name = 2;
        public static int ErrorTipsView_et_tips_desc = 3;
        public static int ErrorTipsView_et_tips_img_src = 4;
        public static int ErrorTipsView_et_tips_title = 5;
        public static int[] ErrorTipsView = {R.attr.et_show_button, R.attr.et_show_img, R.attr.et_tips_btn_name, R.attr.et_tips_desc, R.attr.et_tips_img_src, R.attr.et_tips_title};
        public static int MyActionBar_action_bar_background = 0;
        public static int MyActionBar_barlefticon = 1;
        public static int MyActionBar_batTitle = 2;
        public static int MyActionBar_righticon = 3;
        public static int MyActionBar_rightmenuname = 4;
        public static int MyActionBar_rightmenuname_color = 5;
        public static int MyActionBar_show_left_icon = 6;
        public static int MyActionBar_title_color = 7;
        public static int[] MyActionBar = {R.attr.action_bar_background, R.attr.barlefticon, R.attr.batTitle, R.attr.righticon, R.attr.rightmenuname, R.attr.rightmenuname_color, R.attr.show_left_icon, R.attr.title_color};
        public static int RoundImageView_enableLeftBottom = 0;
        public static int RoundImageView_enableLeftTop = 1;
        public static int RoundImageView_enableRightBottom = 2;
        public static int RoundImageView_enableRightTop = 3;
        public static int RoundImageView_x_radius = 4;
        public static int RoundImageView_y_radius = 5;
        public static int[] RoundImageView = {R.attr.enableLeftBottom, R.attr.enableLeftTop, R.attr.enableRightBottom, R.attr.enableRightTop, R.attr.x_radius, R.attr.y_radius};

        private styleable() {
        }
    }

    public static final class xml {
        public static int basefilepaths = 2132082688;

        private xml() {
        }
    }

    private R() {
    }
}
