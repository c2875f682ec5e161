/*
 * Gives each of 25 names a public static final int resource id in Android's 0xPPTTEEEE layout,
 * which packs a package byte, a type byte and a 16-bit entry index. The class has no methods or
 * mutable state, so there is no call order to keep.
 */
package cn.zalvorio.pfbapp;

public final class R$anim {
    /**
     * The ids run from 0x7f040000 to 0x7f040018 in the same order as the names, so the entry index
     * counts 0 to 24. Classes compiled against these constants hold the numbers themselves.
     */
    public static final int alpha_in_anim=0x7f040000;
    public static final int alpha_out_anim=0x7f040001;
    public static final int fade_in=0x7f040002;
    public static final int fade_out=0x7f040003;
    public static final int head_in=0x7f040004;
    public static final int head_out=0x7f040005;
    public static final int hold=0x7f040006;
    public static final int left_in=0x7f040007;
    public static final int left_out=0x7f040008;
    public static final int pophidden_anim=0x7f040009;
    public static final int popshow_anim=0x7f04000a;
    public static final int push_bottom_in=0x7f04000b;
    public static final int push_bottom_out=0x7f04000c;
    public static final int push_top_in=0x7f04000d;
    public static final int push_top_in2=0x7f04000e;
    public static final int push_top_out=0x7f04000f;
    public static final int push_top_out2=0x7f040010;
    public static final int right_in=0x7f040011;
    public static final int right_out=0x7f040012;
    public static final int slide_in_from_left=0x7f040013;
    public static final int slide_in_from_right=0x7f040014;
    public static final int slide_out_to_left=0x7f040015;
    public static final int slide_out_to_right=0x7f040016;
    public static final int voice_from_icon=0x7f040017;
    public static final int voice_to_icon=0x7f040018;
}
