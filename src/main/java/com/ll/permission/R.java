package com.ll.permission;

public final class R {
    public static final class color {
        public static int dialog_bg_color = 2131099824;
        public static int dialog_cancel_color = 2131099825;
        public static int dialog_title_color = 2131099826;

        private color() {
        }
    }

    public static final class drawable {
        public static int dialog_bg = 2131230992;
        public static int dialog_bg_dark = 2131230993;
        public static int icon_calendar = 2131231182;
        public static int icon_camera = 2131231183;
        public static int icon_microphone = 2131231186;
        public static int icon_orientation = 2131231188;
        public static int icon_photoalbum = 2131231189;
        public static int icon_sensor = 2131231191;
        public static int icon_shutdown_01 = 2131231192;
        public static int icon_store = 2131231193;
        public static int icon_telephone = 2131231194;
        public static int shape_cancel_btn_bg = 2131231752;
        public static int shape_confirm_btn_bg = 2131231757;
        public static int shape_icon_bg = 2131231771;

        private drawable() {
        }
    }

    public static final class id {
        public static int dialogRoot = 2131296723;
        public static int ivClose = 2131297020;
        public static int ivIcon = 2131297039;
        public static int rlContent = 2131298101;
        public static int tvCancel = 2131298426;
        public static int tvConfirm = 2131298430;
        public static int tvContent = 2131298431;
        public static int tvTitle = 2131298480;
        public static int tvTop = 2131298481;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_permission_preview = 2131493016;

        private layout() {
        }
    }

    public static final class style {
        public static int StyleBaseDialog = 2131952216;

        private style() {
        }
    }

    private R() {
    }
}
