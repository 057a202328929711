package jp.co.callalin.magi2;

public final class R {
    /**
     * Holds no members, so no attribute IDs are defined here.
     */
    public static final class attr {
    }
    public static final class drawable {
        /**
         * Every drawable ID shares the 0x7f02 prefix and numbers upward from 0000 in declaration
         * order.
         */
        public static final int corona_statusbar_icon_default = 0x7f020000;
        public static final int ic_launcher = 0x7f020001;
        public static final int ic_maps_indicator_current_position = 0x7f020002;
        /**
         * The three anim entries are separate drawables with consecutive IDs.
         */
        public static final int ic_maps_indicator_current_position_anim1 = 0x7f020003;
        public static final int ic_maps_indicator_current_position_anim2 = 0x7f020004;
        public static final int ic_maps_indicator_current_position_anim3 = 0x7f020005;
        public static final int ic_menu_camera = 0x7f020006;
        public static final int ic_menu_refresh = 0x7f020007;
    }
    public static final class raw {
        /**
         * Every raw ID shares the 0x7f03 prefix and runs upward without gaps from 0000 to 0010.
         */
        public static final int corona_3rd_party_licenses = 0x7f030000;
        public static final int corona_asset_widget_theme_android = 0x7f030001;
        public static final int corona_asset_widget_theme_android_2x = 0x7f030002;
        public static final int corona_asset_widget_theme_android_holo_dark = 0x7f030003;
        public static final int corona_asset_widget_theme_android_holo_dark_2x = 0x7f030004;
        public static final int corona_asset_widget_theme_android_holo_dark_4x = 0x7f030005;
        public static final int corona_asset_widget_theme_android_holo_light = 0x7f030006;
        public static final int corona_asset_widget_theme_android_holo_light_2x = 0x7f030007;
        public static final int corona_asset_widget_theme_android_holo_light_4x = 0x7f030008;
        /**
         * Names are in alphabetical order, so ios7 follows ios and ios_2x comes after ios7_2x.
         */
        public static final int corona_asset_widget_theme_ios = 0x7f030009;
        public static final int corona_asset_widget_theme_ios7 = 0x7f03000a;
        public static final int corona_asset_widget_theme_ios7_2x = 0x7f03000b;
        public static final int corona_asset_widget_theme_ios_2x = 0x7f03000c;
        public static final int corona_asset_widget_theme_onoff_mask = 0x7f03000d;
        public static final int corona_asset_widget_theme_onoff_mask_android_holo = 0x7f03000e;
        public static final int corona_asset_widget_theme_pickerwheel_mask = 0x7f03000f;
        public static final int corona_map_view = 0x7f030010;
    }
    public static final class string {
        /**
         * The string range, with prefix 0x7f04, holds only this one ID.
         */
        public static final int app_name = 0x7f040000;
    }
    public static final class integer {
        /**
         * Its 0x7f05 prefix sets it apart from the drawable, raw and string ranges.
         */
        public static final int google_play_services_version = 0x7f050000;
    }
}
