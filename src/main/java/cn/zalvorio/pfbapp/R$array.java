/*
 * Gives each array resource name a public static final int id of the form 0x7f0b____. In that id,
 * 0x7f is the package byte, 0x0b is the type byte shared by every field here, and the low 16 bits
 * are the entry index. Sorted by entry index, the names fall into blocks: type_name at 0x0000,
 * province_item at 0x0001, the *_province_item names at 0x0002–0x0023, the *_city_item names from
 * 0x0024 to 0x017c, and goods_item through huwai at 0x017d–0x0185. The class has no methods and no
 * state, and callers read the fields directly.
 */
package cn.zalvorio.pfbapp;

/**
 * Declared final and holding only static fields, so it is never subclassed and needs no instance.
 * Fields are listed by name rather than by value, so neighbours in the source are rarely
 * neighbours in value: abei_city_item is 0x0120 while the next one, akesu_city_item, is 0x016f.
 */
public final class R$array {
    /**
     * Worked id: 0x7f0b0120 is (0x7f << 24) | (0x0b << 16) | 0x0120, which is 2130706432 + 720896
     * + 288 = 2131427616. The top byte 0x7f is below 0x80, so every id in this class is a positive
     * int.
     */
    public static final int abei_city_item=0x7f0b0120;
    public static final int akesu_city_item=0x7f0b016f;
    public static final int alaer_city_item=0x7f0b0177;
    public static final int alashanmeng_city_item=0x7f0b0047;
    public static final int aleitai_city_item=0x7f0b0175;
    public static final int ali_city_item=0x7f0b0141;
    /**
     * The province constants fill 34 consecutive entries from 0x0002 to 0x0023.
     * anhui_province_item is entry 0x000d, eleven places after beijin_province_item at 0x0002,
     * which makes it the twelfth.
     */
    public static final int anhui_province_item=0x7f0b000d;
    /**
     * Both anhui_suzhou_city_item (0x0090) and nanjing_suzhou_city_item (0x0071) exist. The
     * prefixes keep the two Java names apart, since two fields in one class cannot share a name.
     */
    public static final int anhui_suzhou_city_item=0x7f0b0090;
    public static final int ankang_city_item=0x7f0b014b;
    public static final int anqing_city_item=0x7f0b008c;
    public static final int anshan_city_item=0x7f0b004a;
    public static final int anshun_city_item=0x7f0b0126;
    public static final int anyang_city_item=0x7f0b00bf;
    /**
     * aomen_city_item (0x017b) sits between hongkong_city_item (0x017a) and taiwan_city_item
     * (0x017c). That is the same relative order their province constants have at 0x0021, 0x0022
     * and 0x0023.
     */
    public static final int aomen_city_item=0x7f0b017b;
    public static final int aomen_province_item=0x7f0b0022;
    /**
     * bags is 0x0182, inside the trailing block from goods_item 0x017d to huwai 0x0185 that
     * follows the last city entry at 0x017c. Like every field here it is a constant variable, so
     * it can serve as a case label in a switch over an id.
     */
    public static final int bags=0x7f0b0182;
    public static final int baicheng_city_item=0x7f0b005d;
    public static final int baise_city_item=0x7f0b0106;
    public static final int baishan_city_item=0x7f0b005b;
    public static final int baiyin_city_item=0x7f0b0150;
    public static final int baoding_city_item=0x7f0b002b;
    public static final int baoji_city_item=0x7f0b0145;
    public static final int baoshan_city_item=0x7f0b012f;
    public static final int baotou_city_item=0x7f0b003d;
    public static final int bayannaoer_city_item=0x7f0b0043;
    public static final int bayinguolen_city_item=0x7f0b016e;
    public static final int bazhong_city_item=0x7f0b011e;
    public static final int beihai_city_item=0x7f0b0101;
    /**
     * beijin_city_item at 0x0024 opens the city block, directly after taiwan_province_item at
     * 0x0023. Its leading position mirrors beijin_province_item, the first province entry.
     */
    public static final int beijin_city_item=0x7f0b0024;
    public static final int beijin_province_item=0x7f0b0002;
    public static final int bengbu_city_item=0x7f0b0087;
    public static final int benxi_city_item=0x7f0b004c;
    public static final int biji_city_item=0x7f0b0129;
    public static final int boertala_city_item=0x7f0b016d;
    /**
     * boy_clothes is listed before gril_clothes in the source but valued after it (0x017f versus
     * 0x017e). Alphabetical order in this file says nothing about entry order.
     */
    public static final int boy_clothes=0x7f0b017f;
    public static final int buyang_city_item=0x7f0b00c3;
    public static final int cangzhou_city_item=0x7f0b002e;
    public static final int changchun_city_item=0x7f0b0056;
    public static final int changde_city_item=0x7f0b00e0;
    public static final int changdu_city_item=0x7f0b013d;
    public static final int changji_city_item=0x7f0b016c;
    public static final int changsha_city_item=0x7f0b00da;
    public static final int changzhi_city_item=0x7f0b0034;
    public static final int changzhou_city_item=0x7f0b0070;
    public static final int chaohu_city_item=0x7f0b0091;
    public static final int chaozhou_city_item=0x7f0b00fa;
    public static final int chengde_city_item=0x7f0b002d;
    public static final int chengdu_city_item=0x7f0b010e;
    public static final int chifeng_city_item=0x7f0b003f;
    public static final int chizhou_city_item=0x7f0b0094;
    /**
     * chongqing_city_item (0x010d) lies between sanya_city_item 0x010c and chengdu_city_item
     * 0x010e. This matches chongqing_province_item 0x0017, which sits between hainan_province_item
     * 0x0016 and sichuan_province_item 0x0018.
     */
    public static final int chongqing_city_item=0x7f0b010d;
    public static final int chongqing_province_item=0x7f0b0017;
    public static final int chuangzuo_city_item=0x7f0b010a;
    public static final int chuxiong_city_item=0x7f0b0134;
    public static final int chuzhou_city_item=0x7f0b008e;
    public static final int dali_city_item=0x7f0b0138;
    public static final int dalian_city_item=0x7f0b0049;
    public static final int dandong_city_item=0x7f0b004d;
    public static final int daqing_city_item=0x7f0b0064;
    public static final int datong_city_item=0x7f0b0032;
    public static final int daxinganling_city_item=0x7f0b006b;
    public static final int dazhou_city_item=0x7f0b011c;
    public static final int dehuang_city_item=0x7f0b0139;
    public static final int deyang_city_item=0x7f0b0112;
    public static final int dezhou_city_item=0x7f0b00b7;
    public static final int dingxi_city_item=0x7f0b0157;
    public static final int diqing_city_item=0x7f0b013b;
    public static final int dongguan_city_item=0x7f0b00f8;
    public static final int dongying_city_item=0x7f0b00ae;
    public static final int eerduosi_city_item=0x7f0b0041;
    public static final int enshi_city_item=0x7f0b00d8;
    public static final int erzhou_city_item=0x7f0b00d1;
    public static final int fangchenggang_city_item=0x7f0b0102;
    public static final int foshan_city_item=0x7f0b00ed;
    public static final int fujian_province_item=0x7f0b000e;
    public static final int fuxin_city_item=0x7f0b0050;
    public static final int fuyang_city_item=0x7f0b008f;
    public static final int ganmu_city_item=0x7f0b0121;
    public static final int gannan_city_item=0x7f0b015a;
    public static final int gansu_province_item=0x7f0b001d;
    public static final int ganzhou_city_item=0x7f0b00a5;
    public static final int geshen_city_item=0x7f0b0171;
    /**
     * goods_item at 0x017d is the first entry after the city block. Converted, 0x7f0b017d is
     * 2131427328 + 381 = 2131427709.
     */
    public static final int goods_item=0x7f0b017d;
    public static final int gril_clothes=0x7f0b017e;
    public static final int guangan_city_item=0x7f0b011b;
    public static final int guangdong_province_item=0x7f0b0014;
    public static final int guangxi_province_item=0x7f0b0015;
    /**
     * guangxi_wuzhou_city_item (0x0100) and jiangxi_wuzhou_city_item (0x00a8) share the wuzhou
     * part, so each carries a prefix to stay a distinct field.
     */
    public static final int guangxi_wuzhou_city_item=0x7f0b0100;
    public static final int guangyuan_city_item=0x7f0b0114;
    public static final int guangzhou_city_item=0x7f0b00e8;
    public static final int guigang_city_item=0x7f0b0104;
    public static final int guilin_city_item=0x7f0b00ff;
    public static final int guiyang_city_item=0x7f0b0123;
    public static final int guizhou_province_item=0x7f0b0019;
    public static final int guluo_city_item=0x7f0b0160;
    public static final int guyuan_city_item=0x7f0b0166;
    public static final int haerbing_city_item=0x7f0b005f;
    public static final int haibai_city_item=0x7f0b015d;
    public static final int haidong_city_item=0x7f0b015c;
    public static final int haikou_city_item=0x7f0b010b;
    /**
     * hainan_city_item (0x015f) does not sit near haikou_city_item 0x010b or sanya_city_item
     * 0x010c. It lies between huangnan_city_item 0x015e and guluo_city_item 0x0160, far from
     * hainan_province_item 0x0016's neighbours.
     */
    public static final int hainan_city_item=0x7f0b015f;
    public static final int hainan_province_item=0x7f0b0016;
    public static final int haixi_city_item=0x7f0b0162;
    public static final int hami_city_item=0x7f0b016b;
    public static final int handan_city_item=0x7f0b0029;
    public static final int hangzhou_city_item=0x7f0b007a;
    public static final int hanzhong_city_item=0x7f0b0149;
    public static final int haozhou_city_item=0x7f0b0093;
    public static final int hebi_city_item=0x7f0b00c0;
    public static final int hechi_city_item=0x7f0b0108;
    public static final int hefei_city_item=0x7f0b0085;
    public static final int hegang_city_item=0x7f0b0062;
    public static final int heibei_province_item=0x7f0b0004;
    public static final int heihe_city_item=0x7f0b0069;
    public static final int heilongjiang_province_item=0x7f0b0009;
    /**
     * heilongjiang_yichun_city_item (0x0065) and jiangxi_yichun_city_item (0x00a7) follow the same
     * prefix rule as the two suzhou and the two wuzhou constants.
     */
    public static final int heilongjiang_yichun_city_item=0x7f0b0065;
    public static final int henan_province_item=0x7f0b0011;
    public static final int hengshui_city_item=0x7f0b0030;
    public static final int hengyang_city_item=0x7f0b00dd;
    public static final int hetian_city_item=0x7f0b0172;
    public static final int heyuan_city_item=0x7f0b00f5;
    public static final int heze_city_item=0x7f0b00ba;
    public static final int hezhou_city_item=0x7f0b0107;
    public static final int honghe_city_item=0x7f0b0135;
    public static final int hongkong_city_item=0x7f0b017a;
    public static final int hongkong_province_item=0x7f0b0021;
    public static final int huaian_city_item=0x7f0b0074;
    public static final int huaibei_city_item=0x7f0b008a;
    public static final int huaihua_city_item=0x7f0b00e5;
    public static final int huainan_city_item=0x7f0b0088;
    public static final int huanggang_city_item=0x7f0b00d5;
    public static final int huangnan_city_item=0x7f0b015e;
    public static final int huangshan_city_item=0x7f0b008d;
    public static final int huangshi_city_item=0x7f0b00cd;
    /**
     * hubei_jinzhou_city_item (0x00d4) and liaoning_jinzhou_city_item (0x004e) are separate ids.
     * Renaming either without updating its users breaks compilation rather than the lookup.
     */
    public static final int hubei_jinzhou_city_item=0x7f0b00d4;
    public static final int hubei_province_item=0x7f0b0012;
    public static final int huhehaote_city_item=0x7f0b003c;
    public static final int huizhou_city_item=0x7f0b00f2;
    public static final int huludao_city_item=0x7f0b0055;
    public static final int hulunbeier_city_item=0x7f0b0042;
    /**
     * hunan_bingzhou_city_item (0x00e3) and shandong_bingzhou_city_item (0x00b9) are a further
     * prefixed pair. The shandong one sits at the end of the run that begins with jinan_city_item
     * 0x00aa.
     */
    public static final int hunan_bingzhou_city_item=0x7f0b00e3;
    public static final int hunan_province_item=0x7f0b0013;
    /**
     * huwai at 0x0185 carries the highest entry index in the class. The indices used here
     * therefore lie within 0x0000 to 0x0185, which is 390 possible values.
     */
    public static final int huwai=0x7f0b0185;
    /**
     * huzhou_city_item (0x0096) and zejiang_huzhou_city_item (0x007e) are separate ids. Only the
     * second carries a prefix, and the unprefixed one sits right after xuancheng_city_item 0x0095.
     */
    public static final int huzhou_city_item=0x7f0b0096;
    public static final int jiamusi_city_item=0x7f0b0066;
    public static final int jian_city_item=0x7f0b00a6;
    public static final int jiangmen_city_item=0x7f0b00ee;
    public static final int jiangsu_province_item=0x7f0b000b;
    /**
     * jiangsu_taizhou_city_item (0x0078) and zejiang_taizhou_city_item (0x0083) are eleven entries
     * apart, each inside the run that follows its own prefix's province order.
     */
    public static final int jiangsu_taizhou_city_item=0x7f0b0078;
    public static final int jiangxi_province_item=0x7f0b000f;
    public static final int jiangxi_wuzhou_city_item=0x7f0b00a8;
    public static final int jiangxi_yichun_city_item=0x7f0b00a7;
    public static final int jiaozuo_city_item=0x7f0b00c2;
    public static final int jiaxing_city_item=0x7f0b007d;
    public static final int jiayuguan_city_item=0x7f0b014e;
    public static final int jilin_city_item=0x7f0b0057;
    public static final int jilin_province_item=0x7f0b0008;
    public static final int jinan_city_item=0x7f0b00aa;
    public static final int jinchang_city_item=0x7f0b014f;
    public static final int jincheng_city_item=0x7f0b0035;
    public static final int jingdezhen_city_item=0x7f0b00a0;
    public static final int jinhua_city_item=0x7f0b0080;
    public static final int jining_city_item=0x7f0b00b1;
    public static final int jinmen_city_item=0x7f0b00d2;
    public static final int jinzhong_city_item=0x7f0b0037;
    public static final int jiujiang_city_item=0x7f0b00a2;
    public static final int jiuquan_city_item=0x7f0b0155;
    public static final int jixi_city_item=0x7f0b0061;
    public static final int jiyang_city_item=0x7f0b00fb;
    public static final int kaifang_city_item=0x7f0b00bc;
    public static final int kaipingshan_city_item=0x7f0b00be;
    public static final int kelamayi_city_item=0x7f0b0169;
    public static final int kemuleisu_city_item=0x7f0b0170;
    public static final int kunming_city_item=0x7f0b012c;
    public static final int laibing_city_item=0x7f0b0109;
    public static final int laiwu_city_item=0x7f0b00b5;
    public static final int langfang_city_item=0x7f0b002f;
    public static final int lanzhou_city_item=0x7f0b014d;
    public static final int lasa_city_item=0x7f0b013c;
    public static final int leihe_city_item=0x7f0b00c5;
    public static final int leshan_city_item=0x7f0b0117;
    public static final int liangshan_city_item=0x7f0b0122;
    public static final int lianyungang_city_item=0x7f0b0073;
    public static final int liaocheng_city_item=0x7f0b00b8;
    public static final int liaoning_jinzhou_city_item=0x7f0b004e;
    public static final int liaoning_province_item=0x7f0b0007;
    public static final int liaoyang_city_item=0x7f0b0051;
    public static final int liaoyuan_city_item=0x7f0b0059;
    public static final int lijiang_city_item=0x7f0b0131;
    public static final int linfen_city_item=0x7f0b003a;
    public static final int lingcang_city_item=0x7f0b0133;
    public static final int linxi_city_item=0x7f0b00b6;
    public static final int linxia_city_item=0x7f0b0159;
    /**
     * linxia_province_item (0x001f) sits among the province constants, between
     * qinghai_province_item 0x001e and xinjiang_province_item 0x0020. linxia_city_item is 0x0159,
     * inside the city block.
     */
    public static final int linxia_province_item=0x7f0b001f;
    public static final int linzhi_city_item=0x7f0b0142;
    public static final int lishui_city_item=0x7f0b0084;
    public static final int liuzhou_city_item=0x7f0b00fe;
    public static final int longnan_city_item=0x7f0b0158;
    public static final int longyan_city_item=0x7f0b009d;
    public static final int loudi_city_item=0x7f0b00e6;
    public static final int luan_city_item=0x7f0b0092;
    public static final int luoyang_city_item=0x7f0b00bd;
    public static final int lupanshui_city_item=0x7f0b0124;
    public static final int luzhou_city_item=0x7f0b0111;
    public static final int lvliang_city_item=0x7f0b003b;
    public static final int maanshan_city_item=0x7f0b0089;
    public static final int maoming_city_item=0x7f0b00f0;
    public static final int meishan_city_item=0x7f0b0119;
    public static final int meizhou_city_item=0x7f0b00f3;
    public static final int mianyang_city_item=0x7f0b0113;
    public static final int mudanjiang_city_item=0x7f0b0068;
    public static final int nanchang_city_item=0x7f0b009f;
    public static final int nanchong_city_item=0x7f0b0118;
    public static final int nanjing_city_item=0x7f0b006d;
    public static final int nanjing_suzhou_city_item=0x7f0b0071;
    public static final int nanning_city_item=0x7f0b00fd;
    public static final int nanp_city_item=0x7f0b009c;
    public static final int nantong_city_item=0x7f0b0072;
    public static final int nanyang_city_item=0x7f0b00c7;
    public static final int naqu_city_item=0x7f0b0140;
    public static final int neijiang_city_item=0x7f0b0116;
    public static final int neimenggu_province_item=0x7f0b0006;
    public static final int ningbo_city_item=0x7f0b007b;
    public static final int ningde_city_item=0x7f0b009e;
    public static final int nujiang_city_item=0x7f0b013a;
    /**
     * These fields are plain ints, so they have no null or missing case. A Resources lookup such
     * as getStringArray throws Resources.NotFoundException when given an id that the packaged
     * table lacks.
     */
    public static final int ornamen=0x7f0b0183;
    public static final int panjin_city_item=0x7f0b0052;
    public static final int panzhihua_city_item=0x7f0b0110;
    public static final int pingliang_city_item=0x7f0b0154;
    public static final int pingxiang_city_item=0x7f0b00a1;
    /**
     * province_item (0x0001) has no prefix and comes before every *_province_item entry. Only
     * type_name at 0x0000 is lower.
     */
    public static final int province_item=0x7f0b0001;
    public static final int putian_city_item=0x7f0b0098;
    public static final int qingdao_city_item=0x7f0b00ab;
    public static final int qingdongnan_city_item=0x7f0b012a;
    public static final int qinghai_province_item=0x7f0b001e;
    public static final int qinghuangdao_city_item=0x7f0b0028;
    public static final int qingnan_city_item=0x7f0b012b;
    public static final int qingxinan_city_item=0x7f0b0128;
    public static final int qingyang_city_item=0x7f0b0156;
    public static final int qingyuan_city_item=0x7f0b00f7;
    public static final int qinzhou_city_item=0x7f0b0103;
    public static final int qiqihaer_city_item=0x7f0b0060;
    public static final int qitaihe_city_item=0x7f0b0067;
    public static final int quanzhou_city_item=0x7f0b009a;
    public static final int qujing_city_item=0x7f0b012d;
    public static final int quzhou_city_item=0x7f0b0081;
    public static final int rgeze_city_item=0x7f0b013f;
    public static final int rizhao_city_item=0x7f0b00b4;
    public static final int sanmenxia_city_item=0x7f0b00c6;
    public static final int sanming_city_item=0x7f0b0099;
    public static final int sanya_city_item=0x7f0b010c;
    public static final int shandong_bingzhou_city_item=0x7f0b00b9;
    public static final int shandong_province_item=0x7f0b0010;
    /**
     * shanghai_city_item (0x006c) falls between daxinganling_city_item 0x006b and
     * nanjing_city_item 0x006d. In the same way, shanghai_province_item 0x000a lies between
     * heilongjiang_province_item 0x0009 and jiangsu_province_item 0x000b.
     */
    public static final int shanghai_city_item=0x7f0b006c;
    public static final int shanghai_province_item=0x7f0b000a;
    public static final int shangluo_city_item=0x7f0b014c;
    public static final int shangqiu_city_item=0x7f0b00c8;
    public static final int shangrao_city_item=0x7f0b00a9;
    public static final int shannan_city_item=0x7f0b013e;
    public static final int shantou_city_item=0x7f0b00ec;
    public static final int shanwei_city_item=0x7f0b00f4;
    /**
     * The digits in shanxi1_province_item (0x0005) and shanxi2_province_item (0x001c) keep two
     * otherwise equal names apart. Their ids are 23 entries apart within the province block.
     */
    public static final int shanxi1_province_item=0x7f0b0005;
    public static final int shanxi2_province_item=0x7f0b001c;
    public static final int shaoguan_city_item=0x7f0b00e9;
    public static final int shaoxing_city_item=0x7f0b007f;
    public static final int shaoyang_city_item=0x7f0b00de;
    public static final int shenglongjia_city_item=0x7f0b00d9;
    public static final int shenyang_city_item=0x7f0b0048;
    public static final int shenzhen_city_item=0x7f0b00ea;
    public static final int shihezi_city_item=0x7f0b0176;
    public static final int shijiazhuang_city_item=0x7f0b0026;
    public static final int shiyan_city_item=0x7f0b00ce;
    public static final int shizuishan_city_item=0x7f0b0164;
    public static final int shoes=0x7f0b0181;
    public static final int shuangyashan_city_item=0x7f0b0063;
    public static final int shuozhou_city_item=0x7f0b0036;
    public static final int sichuan_province_item=0x7f0b0018;
    public static final int simao_city_item=0x7f0b0132;
    public static final int siping_city_item=0x7f0b0058;
    public static final int songyuan_city_item=0x7f0b005c;
    public static final int suihua_city_item=0x7f0b006a;
    public static final int suining_city_item=0x7f0b0115;
    public static final int suizhou_city_item=0x7f0b00d7;
    public static final int suqian_city_item=0x7f0b0079;
    public static final int tacheng_city_item=0x7f0b0174;
    public static final int taian_city_item=0x7f0b00b2;
    /**
     * taiwan_city_item at 0x017c is the highest city index. The city block therefore covers 0x017c
     * − 0x0024 + 1 = 345 index values.
     */
    public static final int taiwan_city_item=0x7f0b017c;
    /**
     * taiwan_province_item (0x0023) is the last province entry. The next index, 0x0024, belongs to
     * beijin_city_item.
     */
    public static final int taiwan_province_item=0x7f0b0023;
    public static final int taiyuan_city_item=0x7f0b0031;
    public static final int tangshan_city_item=0x7f0b0027;
    public static final int tianjin_city_item=0x7f0b0025;
    public static final int tianjin_province_item=0x7f0b0003;
    public static final int tianshui_city_item=0x7f0b0151;
    public static final int tieling_city_item=0x7f0b0053;
    public static final int tongchuan_city_item=0x7f0b0144;
    public static final int tonghua_city_item=0x7f0b005a;
    public static final int tongliao_city_item=0x7f0b0040;
    public static final int tongling_city_item=0x7f0b008b;
    public static final int tongren_city_item=0x7f0b0127;
    /**
     * tongyingyun (0x0184) sits between ornamen 0x0183 and huwai 0x0185 in the trailing block.
     */
    public static final int tongyingyun=0x7f0b0184;
    public static final int tulyfan_city_item=0x7f0b016a;
    public static final int tumushihe_city_item=0x7f0b0178;
    /**
     * type_name holds entry 0 (0x7f0b0000 = 2131427328), the lowest id in the class. As a
     * compile-time constant it is copied into every class compiled against it, so those classes
     * must be rebuilt if the value changes.
     */
    public static final int type_name=0x7f0b0000;
    /**
     * under (0x0180) follows boy_clothes 0x017f and precedes shoes 0x0181 by value, even though it
     * appears much later in this alphabetical listing.
     */
    public static final int under=0x7f0b0180;
    public static final int weifang_city_item=0x7f0b00b0;
    public static final int weihai_city_item=0x7f0b00b3;
    public static final int weinan_city_item=0x7f0b0147;
    public static final int wenshan_city_item=0x7f0b0136;
    public static final int wenzhou_city_item=0x7f0b007c;
    public static final int wuhai_city_item=0x7f0b003e;
    public static final int wuhan_city_item=0x7f0b00cc;
    public static final int wuhu_city_item=0x7f0b0086;
    public static final int wujiaqu_city_item=0x7f0b0179;
    public static final int wulanchabu_city_item=0x7f0b0044;
    public static final int wulumuqi_city_item=0x7f0b0168;
    public static final int wushun_city_item=0x7f0b004b;
    public static final int wuwei_city_item=0x7f0b0152;
    public static final int wuxi_city_item=0x7f0b006e;
    public static final int wuzhong_city_item=0x7f0b0165;
    public static final int xiamen_city_item=0x7f0b0097;
    public static final int xian_city_item=0x7f0b0143;
    public static final int xiangpan_city_item=0x7f0b00d0;
    public static final int xiangtan_city_item=0x7f0b00dc;
    public static final int xiangxi_city_item=0x7f0b00e7;
    public static final int xianning_city_item=0x7f0b00d6;
    public static final int xianyang_city_item=0x7f0b0146;
    public static final int xiaogan_city_item=0x7f0b00d3;
    public static final int xilinguolemeng_city_item=0x7f0b0046;
    public static final int xinganmeng_city_item=0x7f0b0045;
    public static final int xingtai_city_item=0x7f0b002a;
    public static final int xining_city_item=0x7f0b015b;
    public static final int xinjiang_province_item=0x7f0b0020;
    public static final int xinxiang_city_item=0x7f0b00c1;
    public static final int xinyang_city_item=0x7f0b00c9;
    public static final int xinyu_city_item=0x7f0b00a3;
    public static final int xinzhou_city_item=0x7f0b0039;
    public static final int xishuangbanna_city_item=0x7f0b0137;
    public static final int xizang_province_item=0x7f0b001b;
    public static final int xuancheng_city_item=0x7f0b0095;
    public static final int xuchang_city_item=0x7f0b00c4;
    public static final int xuzhou_city_item=0x7f0b006f;
    public static final int yaan_city_item=0x7f0b011d;
    public static final int yanan_city_item=0x7f0b0148;
    public static final int yanbian_city_item=0x7f0b005e;
    public static final int yancheng_city_item=0x7f0b0075;
    public static final int yangjiang_city_item=0x7f0b00f6;
    public static final int yangquan_city_item=0x7f0b0033;
    public static final int yangzhou_city_item=0x7f0b0076;
    public static final int yantai_city_item=0x7f0b00af;
    public static final int yibing_city_item=0x7f0b011a;
    public static final int yichang_city_item=0x7f0b00cf;
    public static final int yili_city_item=0x7f0b0173;
    public static final int yinchuan_city_item=0x7f0b0163;
    public static final int yingkou_city_item=0x7f0b004f;
    public static final int yingtan_city_item=0x7f0b00a4;
    public static final int yiyang_city_item=0x7f0b00e2;
    public static final int yongzhou_city_item=0x7f0b00e4;
    public static final int yuelin_city_item=0x7f0b0105;
    public static final int yuexi_city_item=0x7f0b012e;
    public static final int yueyang_city_item=0x7f0b00df;
    public static final int yulin_city_item=0x7f0b014a;
    public static final int yuncheng_city_item=0x7f0b0038;
    public static final int yunfu_city_item=0x7f0b00fc;
    public static final int yunnan_province_item=0x7f0b001a;
    public static final int yushu_city_item=0x7f0b0161;
    public static final int zaobo_city_item=0x7f0b00ac;
    public static final int zaozhuang_city_item=0x7f0b00ad;
    /**
     * zejiang_huzhou_city_item (0x007e) is the prefixed counterpart of huzhou_city_item (0x0096).
     * A reference to one cannot silently pick up the other's id.
     */
    public static final int zejiang_huzhou_city_item=0x7f0b007e;
    public static final int zejiang_taizhou_city_item=0x7f0b0083;
    public static final int zhangjiajie_city_item=0x7f0b00e1;
    public static final int zhangjiakou_city_item=0x7f0b002c;
    public static final int zhangjiang_city_item=0x7f0b00ef;
    public static final int zhangyue_city_item=0x7f0b0153;
    public static final int zhangzhou_city_item=0x7f0b009b;
    public static final int zhaoqing_city_item=0x7f0b00f1;
    public static final int zhaotong_city_item=0x7f0b0130;
    public static final int zhaoyang_city_item=0x7f0b0054;
    public static final int zhejiang_province_item=0x7f0b000c;
    public static final int zhenjiang_city_item=0x7f0b0077;
    /**
     * zhenshou_city_item (0x00bb) directly follows heze_city_item 0x00ba, so it opens the run
     * after the shandong_bingzhou_city_item range.
     */
    public static final int zhenshou_city_item=0x7f0b00bb;
    public static final int zhongshan_city_item=0x7f0b00f9;
    public static final int zhongwei_city_item=0x7f0b0167;
    public static final int zhoukou_city_item=0x7f0b00ca;
    public static final int zhoushan_city_item=0x7f0b0082;
    public static final int zhuhai_city_item=0x7f0b00eb;
    public static final int zhumadian_city_item=0x7f0b00cb;
    public static final int zhunyi_city_item=0x7f0b0125;
    public static final int zhuzhou_city_item=0x7f0b00db;
    public static final int zigong_city_item=0x7f0b010f;
    /**
     * ziyang_city_item (0x011f) closes the list alphabetically but not by value. The largest value
     * in the class is huwai's 0x0185, and the smallest is type_name's 0x0000.
     */
    public static final int ziyang_city_item=0x7f0b011f;
}
