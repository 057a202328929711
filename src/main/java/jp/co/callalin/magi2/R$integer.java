package jp.co.callalin.magi2;

public final class R$integer {
        /**
         * Its 0x7f05 prefix sets it apart from the drawable, raw and string ranges.
         */
        public static final int google_play_services_version = 0x7f050000;
    }
