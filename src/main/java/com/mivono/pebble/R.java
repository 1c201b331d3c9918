package com.mivono.pebble;

public final class R {
    private R() {
    }

    public static final class string {
        public static int pebble_back = 0x7f090074;
        public static int pebble_cancel = 0x7f090075;
        public static int pebble_clear_text = 0x7f090076;
        public static int pebble_done = 0x7f090077;
        public static int pebble_load_failed = 0x7f090078;
        public static int pebble_loading = 0x7f090079;
        public static int pebble_next_month = 0x7f09007a;
        public static int pebble_no_results = 0x7f09007b;
        public static int pebble_not_found = 0x7f09007c;
        public static int pebble_previous_month = 0x7f09007d;
        public static int pebble_try_again = 0x7f09007e;

        private string() {
        }
    }
}
