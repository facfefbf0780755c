package com.fentabex.hotelsinnigeira;

public final class R {
    public static final class anim {
        public static final int appear=0x7f040000;
        public static final int disappear=0x7f040001;
        public static final int slide_in_left=0x7f040002;
        public static final int slide_in_right=0x7f040003;
        public static final int slide_out_left=0x7f040004;
        public static final int slide_out_right=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f050001;
        public static final int cream=0x7f050007;
        public static final int darkgray=0x7f050005;
        public static final int gray=0x7f050004;
        public static final int green=0x7f050000;
        public static final int lightgray=0x7f050006;
        public static final int listcolors=0x7f05000a;
        public static final int midblue=0x7f050003;
        public static final int orange=0x7f050008;
        public static final int paleblue=0x7f050002;
        public static final int redpastel=0x7f050009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int backbutton=0x7f020000;
        public static final int hinthumb=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int latestfeatures=0x7f020003;
        public static final int masthead=0x7f020004;
        public static final int splash=0x7f020005;
    }
    public static final class id {
        public static final int Linnear1=0x7f0a0001;
        public static final int SplashImageView=0x7f0a0014;
        public static final int TheSplashLayout=0x7f0a0013;
        public static final int action_settings=0x7f0a0015;
        public static final int adView=0x7f0a0003;
        public static final int adViewTop=0x7f0a0011;
        public static final int addyourhotel=0x7f0a0005;
        public static final int addyourhoteltownlist=0x7f0a0012;
        public static final int firstLine=0x7f0a000a;
        public static final int hfooter=0x7f0a0006;
        public static final int hheader=0x7f0a0002;
        public static final int hotellistscroll=0x7f0a0010;
        public static final int icon=0x7f0a0009;
        public static final int ivInstruction=0x7f0a0008;
        public static final int main_layout=0x7f0a0000;
        public static final int secondLine=0x7f0a000b;
        public static final int textView1=0x7f0a000c;
        public static final int textView2=0x7f0a000d;
        public static final int textView3=0x7f0a000e;
        public static final int textView4=0x7f0a000f;
        public static final int top_layout=0x7f0a0007;
        public static final int townlistview=0x7f0a0004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int hoteldetails=0x7f030001;
        public static final int hotellist_main=0x7f030002;
        public static final int hotelsplash=0x7f030003;
        public static final int townlist=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int addyourown=0x7f07000a;
        public static final int advertise=0x7f070005;
        public static final int app_name=0x7f070000;
        public static final int emailbody=0x7f070007;
        public static final int emailsubject=0x7f070006;
        public static final int goodbye_world=0x7f070003;
        public static final int hello_world=0x7f070002;
        public static final int hinimg=0x7f070008;
        public static final int hinsplash=0x7f070009;
        public static final int hotel_listing=0x7f070004;
        public static final int newfeatures=0x7f07000b;
    }
    public static final class style {
        public static final int Animations=0x7f080003;
        public static final int Animations_SplashScreen=0x7f080004;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_Transparent=0x7f080002;
    }
}
