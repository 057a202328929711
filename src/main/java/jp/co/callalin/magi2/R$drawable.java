package jp.co.callalin.magi2;

public final class R$drawable {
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
