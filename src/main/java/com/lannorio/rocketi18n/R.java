package com.lannorio.rocketi18n;

public final class R {
    private R() {}

    public static final class bool {
        public static int rocketi18n_push_enable=2131034119;
        private bool() {}
    }

    public static final class drawable {
        public static int oasis_floating_window_age_limit_img=2131231039;
        private drawable() {}
    }

    public static final class id {
        public static int age_level_floating_imageview=2131296350;

        private id() {}
    }

    public static final class integer {
        public static int com_vk_sdk_AppId=2131361797;

        private integer() {
        }
    }

    public static final class layout {
        public static int oasis_floating_window_age_limit=2131493054;
        private layout() {}
    }

    public static final class string {
        public static int facebook_app_id=2131820731;
        public static int facebook_authorities=2131820732;
        public static int fb_login_protocol_scheme=2131820733;
        public static int gsdk_share_panel_id=2131821052;
        public static int huawei_push_value=2131821075;
        public static int oasis_gsdk_region=2131821147;
        public static int oasis_gsdk_version=2131821148;
        public static int oasis_notification_permission_btn_cancel=2131821149;
        public static int oasis_notification_permission_btn_confirm=2131821150;
        public static int oasis_notification_permission_message=2131821151;
        public static int push_authorities=2131821183;
        public static int rocket_analytics_isDebug=2131821192;
        private string() {}
    }
}
