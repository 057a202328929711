package jp.co.callalin.magi2;

public final class R$string {
        /**
         * The string range, with prefix 0x7f04, holds only this one ID.
         */
        public static final int app_name = 0x7f040000;
    }
