package com.obvebex.rysendawn;

public final class R {
    private R() {}

    public static final class string {
        public static int app_name = 2131558408;
        private string() {}
    }

    public static final class mipmap {
        public static int app_icon = 2131427328;
        public static int app_icon_round = 2131427329;
        private mipmap() {}
    }
}
