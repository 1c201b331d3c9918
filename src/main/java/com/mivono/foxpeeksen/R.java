package com.mivono.foxpeeksen;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f020002;
        public static int ic_launcher_background = 0x7f020005;
        public static int purple_200 = 0x7f020008;
        public static int purple_500 = 0x7f020009;
        public static int purple_700 = 0x7f02000a;
        public static int teal_200 = 0x7f02000b;
        public static int teal_700 = 0x7f02000c;
        public static int white = 0x7f02000f;

        private color() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_foreground = 0x7f080001;
        public static int ic_launcher_round = 0x7f080002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int all_tags = 0x7f090000;
        public static int alphabet = 0x7f090001;
        public static int app_name = 0x7f090005;
        public static int back = 0x7f090006;
        public static int bookmark = 0x7f090007;
        public static int bookmark_hint = 0x7f090008;
        public static int bookmarks = 0x7f090009;
        public static int choose_item = 0x7f090011;
        public static int clear = 0x7f090012;
        public static int close = 0x7f090013;
        public static int desc_alphabet = 0x7f090018;
        public static int desc_grammar = 0x7f090019;
        public static int desc_phonics = 0x7f09001a;
        public static int desc_phrases = 0x7f09001b;
        public static int desc_reading = 0x7f09001c;
        public static int desc_vocabulary = 0x7f09001d;
        public static int disclaimer = 0x7f09001e;
        public static int disclaimer_long = 0x7f09001f;
        public static int disclaimer_short = 0x7f090020;
        public static int english_only = 0x7f090022;
        public static int examples = 0x7f090023;
        public static int fast = 0x7f090024;
        public static int filter_bookmarks = 0x7f090025;
        public static int get_started = 0x7f090026;
        public static int grammar = 0x7f090027;
        public static int language = 0x7f09002a;
        public static int learn = 0x7f09002b;
        public static int no_bookmarks = 0x7f09006f;
        public static int no_results = 0x7f090070;
        public static int normal = 0x7f090071;
        public static int not_found = 0x7f090072;
        public static int phonics = 0x7f09007f;
        public static int phrases = 0x7f090080;
        public static int practice = 0x7f090081;
        public static int pronunciations = 0x7f090082;
        public static int reading = 0x7f090085;
        public static int search = 0x7f090086;
        public static int search_empty = 0x7f090087;
        public static int search_prompt = 0x7f090088;
        public static int select_bookmark = 0x7f090089;
        public static int select_combination = 0x7f09008a;
        public static int select_letter = 0x7f09008b;
        public static int select_passage = 0x7f09008c;
        public static int select_phrase = 0x7f09008d;
        public static int select_result = 0x7f09008e;
        public static int select_rule = 0x7f09008f;
        public static int select_word = 0x7f090090;
        public static int settings = 0x7f090092;
        public static int show_translations = 0x7f090093;
        public static int slow = 0x7f090094;
        public static int speak = 0x7f090096;
        public static int speech = 0x7f090097;
        public static int speed = 0x7f090098;
        public static int tab_bookmarks = 0x7f0900a8;
        public static int tab_learn = 0x7f0900a9;
        public static int tab_search = 0x7f0900aa;
        public static int tab_settings = 0x7f0900ab;
        public static int tagline = 0x7f09009f;
        public static int translation = 0x7f0900a3;
        public static int translation_footer = 0x7f0900a4;
        public static int unable_to_load = 0x7f0900a5;
        public static int understand = 0x7f0900a6;
        public static int vocabulary = 0x7f0900a7;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_FoxPeeksEn = 0x7f0a0009;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;

        private xml() {
        }
    }
}
