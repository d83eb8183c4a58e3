package com.braranor.addmoml;

/** Application resource IDs. */
public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int tvTitle = 0x7f0801dc;
        public static final int tvStatus = 0x7f0801db;
        public static final int tvInfo = 0x7f0801da;
        public static final int btnLaunchApp = 0x7f080062;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0f001c;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_main = 0x7f0b001c;
    }

    public static final class style {
        private style() {}
        public static final int Theme_AddMoml = 0x7f10020b;
    }

    public static final class color {
        private color() {}
        public static final int white = 0x7f050308;
        public static final int black = 0x7f050021;
        public static final int purple_500 = 0x7f0502f6;
        public static final int purple_200 = 0x7f0502f5;
        public static final int purple_700 = 0x7f0502f7;
        public static final int teal_700 = 0x7f050305;
        public static final int teal_200 = 0x7f050304;
    }

    public static final class xml {
        private xml() {}
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;
    }

    public static final class drawable {
        private drawable() {}
        public static final int ic_launcher_background = 0x7f070091;
        public static final int ic_launcher_foreground = 0x7f070092;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0001;
    }
}
