/*
 * Holds the game's shared numeric codes, time spans and key strings, plus small static helpers.
 * The helpers clamp times, map honor keys to country ids, compute hero worship costs, pick random
 * ints, label relation and war-status codes, deep-copy objects through Java serialization, and
 * screen player-chosen names. Two static initializers run in textual order when the class is first
 * initialized. The first builds the two shared number formats and fetches messageResMgr; the
 * second fills the word list that checkSensitive scans. Each format is a single SyncNumberFormat
 * instance shared by all callers, and its format and parse entry points are synchronized.
 */
package com.midedor.dynasty.core;

import com.midedor.core.MessageResMgr;
import com.midedor.core.ServiceLocator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Random;

/**
 * 信息与数字
 */
public class Constants {
	/**
	 * Floor applied by getOutBattleTime; any smaller time passed there is raised to 180.
	 */
	public static final int MIN_OUT_BATTLE_TIME = 180;

	/**
	 * Millisecond spans are long, so HOUR_MILLS (3,600,000) and DATE_MILLS (86,400,000) are
	 * computed in long arithmetic and stay long when multiplied further.
	 */
	public static final long MINUTE_MILLS = 60000;

	public static final long HOUR_MILLS = MINUTE_MILLS * 60;

	public static final long DATE_MILLS = HOUR_MILLS * 24;

	/**
	 * Second spans are int: DATE_SECONDS is 86,400 and WEEK_SECONDS is 604,800, and both sit well
	 * inside int range.
	 */
	public static final int HOUR_SECONDS = 3600;

	public static final int DATE_SECONDS = HOUR_SECONDS * 24;

	public static final int WEEK_SECONDS = DATE_SECONDS * 7;

	/**
	 * Shared formatter with exactly two decimals and no grouping; in a locale with a point
	 * separator, 1234.567 formats as 1234.57 and 5 as 5.00.
	 */
	public static final NumberFormat nf;

	/**
	 * Shared formatter keeping between two and eight decimals without grouping: 0.5 formats as
	 * 0.50, while 0.123456789 is cut to eight digits as 0.12345679.
	 */
	public static final NumberFormat nf4Res;

	public static final String USER_SESSION = "user_session";

	/**
	 * Resolved once, during class initialization, from the Spring bean named messageResMgr, and
	 * shared by every user of Constants afterwards.
	 */
	public static final MessageResMgr messageResMgr;
	static {
		// Class initialization runs this block. Reading a compile-time constant such as PAGE_SIZE
		// is inlined by javac and does not trigger it, whereas calling a method or reading nf
		// does. If anything here throws, initialization fails with ExceptionInInitializerError,
		// and later uses of the class fail with NoClassDefFoundError.
		nf = new SyncNumberFormat();
		nf.setMaximumFractionDigits(2);
		nf.setGroupingUsed(false);
		// Maximum and minimum are both 2, so every output of nf carries exactly two decimals,
		// padding with zeros where needed.
		nf.setMinimumFractionDigits(2);

		nf4Res = new SyncNumberFormat();
		// A maximum of 8 with a minimum of 2 lets nf4Res drop trailing zeros only down to two
		// decimals, so 1.25000000 prints as 1.25.
		nf4Res.setMaximumFractionDigits(8);
		nf4Res.setMinimumFractionDigits(2);
		nf4Res.setGroupingUsed(false);

		// The cast assumes the bean is a MessageResMgr; a bean of another type fails with
		// ClassCastException here, during class initialization.
		messageResMgr = (MessageResMgr) ServiceLocator
				.getSpringBean("messageResMgr");
	}
	/**
	 * 交易站
	 */
	public static final int TRANS_DELAY_TIME = 300 * DATE_SECONDS;

	/**
	 * Trade status codes are distinct ints rather than a contiguous run: 0 to 4, then 8 for
	 * TRANS_ITEM_GET.
	 */
	public static final int TRANS_DELETE = 0;

	public static final int TRANS_WAIT = 1;

	public static final int TRANS_CANCEL = 2;

	public static final int TRANS_CONFIRM = 3;

	public static final int TRANS_SUCCESS = 4;

	public static final int TRANS_ITEM_GET = 8;
	/**
	 * 交易物品
	 */
	public static final int TRANSITEM_NOTGET = 1;

	public static final int TRANSITEM_GET = 2;
	
	/**
	 * TRANSITEM_SEND_USER_ITEM shares the value 1 with TRANSITEM_NOTGET, and
	 * TRANSITEM_RES_USER_ITEM shares 2 with TRANSITEM_GET, so a stored int only has meaning
	 * alongside the field group it was written with.
	 */
	public static final int TRANSITEM_SEND_USER_ITEM = 1;
	
	public static final int TRANSITEM_RES_USER_ITEM = 2;

	/**
	 * 市场交易
	 */
	public static final int MARKETTRANS_MONEY = 0;

	public static final int MARKETTRANS_RES = 1;
	
	public static final int MARKETTRNAS_SYS = 11;

	/**
	 * The kind codes and status codes overlap: MARKETTRANS_NOTMONEY and MARKETTRANS_CANCEL are
	 * both 2, and MARKETTRANS_MONEY and MARKETTRANS_WAIT are both 0. Each value must therefore be
	 * compared only within its own group.
	 */
	public static final int MARKETTRANS_NOTMONEY = 2;

	public static final int MARKETTRANS_WAIT = 0;
	
	public static final int MARKETTRANS_CANCEL = 2;
	
	public static final int MARKETTRANS_SUCCESS = 3;

	

	public static final int MARKET_ITEM_SELL_LIMIT = 10;

	public static final int MAX_ITEM_TRANS_NUM = 10;

	public final static int TREASURY_LIMIT = 200;

	public static final int PAGE_SIZE = 12;

	public static final int TREASURY_UNIT_LIMIT = 2000;

	/**
	 * Built from HOUR_SECONDS, so BAR_FRESH_TIME_DIS is 21,600 seconds.
	 */
	public static final int BAR_FRESH_TIME_DIS = 6 * HOUR_SECONDS;

	public static final int BAR_LEVEL_TIME_DIS = 10 * 60;

	public static final int TAG_NUM = 3;

	public static final int SEND_TIME_SLEEP = 10;

	/**
	 * DEFAULT_TAG is a String, not an int, so comparing it with another tag needs equals rather
	 * than ==.
	 */
	public static final String DEFAULT_TAG = "99";
	
	/**
	 * Reset modes are 1 to 4. RESET_NOT is the plain code 4, unrelated to RESET_EXPLOIT below,
	 * which is a span of 14,400 seconds.
	 */
	public static final int RESET_DAY = 1;
	
	public static final int RESET_CD = 2;
	
	public static final int RESET_CLK = 3;
	
	public static final int RESET_NOT = 4;
	
	public static final int RESET_EXPLOIT = 4*HOUR_SECONDS;
	
	/**
	 * WG_CD is 6 × 3,600 = 21,600 seconds.
	 */
	public static final int WG_CD = 6*HOUR_SECONDS;
	
	public static final int WG_START＿NO = 10*1000;
	
	public static final int HEROmISSION_HP_MIN = 30;
	
	public static final int SYSTEM_USERID = -1;
	/**
	 * The system user id is -1, and SYSTEM_CASTLE_1 is -1 × 100000, that is -100000.
	 */
	public static final int SYSTEM_CASTLE_1 = -1*100000;
	/**
	 * 任务关键字
	 */
	public static final String QTYPE_MAIN = "QTYPE_MAIN";
	/**
	 * Each QTYPE key string equals its own field name, so a stored key can be matched against
	 * these constants with equals.
	 */
	public static final String QTYPE_EXPLOIT = "QTYPE_EXPLOIT";
	public static final String QTYPE_FAME = "QTYPE_FAME";
	public static final String QTYPE_HONOR = "QTYPE_HONOR"; 
	public static final String QTYPE_GUILD = "QTYPE_GUILD";
	public static final String QTYPE_LEAGUE = "QTYPE_LEAGUE"; 
	public static final String QTYPE_SECT = "QTYPE_SECT";
	
	/**
	 * Mission status codes 0, 1 and 2.
	 */
	public static final int MSTATUS_UNCOMMIT = 0;
	public static final int MSTATUS_COMMIT = 1;
	public static final int MSTATUS_WAIT = 2;
	
	/**
	 * Several QCT values differ from their field names (QCT_ITM holds QCT_Item, QCT_PAR holds
	 * QCT_Parade), so matching stored values must use these exact, case-sensitive strings.
	 */
	public static final String QCT_ITM = "QCT_Item"; 
	public static final String QCT_KILL = "QCT_Kill"; 
	public static final String QCT_PAR = "QCT_Parade"; 
	public static final String QCT_DEF = "QCT_Defence"; 
	public static final String QCT_MEAN = "QCT_Means";
	public static final String QCT_WAR= "QCT_War";
	public static final String QCT_LEVEL= "QCT_Level";
	public static final String QCT_MAIN_COMBAT = "QCT_MAIN_COMBAT";
	public static final String QCT_MAIN_FIGHT = "QCT_MAIN_FIGHT";
	
	public static final int QITEM_OPT_DEL = 1;
	
	public static final int QITEM_GIVE_ALL = 0;
	public static final int QITEM_GIVE_SIG = 1;
	
	/**
	 * Country ids run from 1 to 7; getCountryIdByHonor maps each honor_ key to one of them.
	 */
	public static final int COUNTRY_YAN = 1; 
	public static final int COUNTRY_ZHAO = 2;  
	public static final int COUNTRY_QI = 3; 
	public static final int COUNTRY_WEI =4; 
	public static final int COUNTRY_HAN = 5;
	public static final int COUNTRY_QIN =6; 
	public static final int COUNTRY_CHU =7; 
	
	public static final int SI_CHOU_ID = 10379103;
	public static final int SHOU_PI_ID = 10379104;
	/**
	 * Each honor_ string equals its field name; getCountryIdByHonor is the only method here that
	 * reads them.
	 */
	public static final String honor_QIN = "honor_QIN";
	public static final String honor_CHU = "honor_CHU";
	public static final String honor_YAN = "honor_YAN";
	public static final String honor_HAN = "honor_HAN";
	public static final String honor_ZHAO = "honor_ZHAO";
	public static final String honor_WEI = "honor_WEI";
	public static final String honor_QI ="honor_QI";
	
	public static final String fame_DONG = "fame_DONG"; 
	public static final String fame_XIONG = "fame_XIONG"; 
	public static final String fame_YUE= "fame_YUE";
	public static final String fame_QIANG = "fame_QIANG";
	
	public static final String sect_RU = "sect_RU";
	public static final String sect_FA = "sect_FA";
	public static final String sect_MO = "sect_MO";
	public static final String sect_DAO = "sect_DAO";
	
	
	public static final int reliveLevel1Item = 10372041;
	public static final int reliveLevel2Item = 10372042;
	public static final int reliveLevel3Item = 10372043;
	public static final int ITEM_CHILD_JIANGPAI = 75;
	
	public static final int[] heroStrongerItemId ={10372031,10372032,10372033,10372034};
	
	/**
	 * Raises any time below 180 to 180 and returns the rest unchanged: 100 gives 180, 240 gives
	 * 240, and a negative time also gives 180.
	 */
	public static int getOutBattleTime(int time) {
		return (time < MIN_OUT_BATTLE_TIME) ? MIN_OUT_BATTLE_TIME : time;
	}

	/**
	 * The same clamp with a floor of 10: 3 gives 10, 25 gives 25, and 10 itself stays 10.
	 */
	public static int getDevelopTime(int time) {
		return (time < 10) ? 10 : time;
	}
	
	/**
	 * Compares the key with each honor_ constant using equals and returns the matching country id,
	 * so honor_QIN gives 6 and honor_YAN gives 1. Any unmatched key yields -1. A null key throws
	 * NullPointerException at the first equals call, because the method is called on honor itself.
	 */
	public static int getCountryIdByHonor(String honor)
	{
		if (honor.equals(honor_QIN))
		{
			return COUNTRY_QIN;
		}
		else if (honor.equals(honor_CHU))
		{
			return COUNTRY_CHU;
		}
        else if (honor.equals(honor_YAN))
        {
        	return COUNTRY_YAN;
        }
        else if (honor.equals(honor_HAN))
        {
        	return COUNTRY_HAN;
        }
        else if (honor.equals(honor_ZHAO))
        {
        	return COUNTRY_ZHAO;
        }
        else if (honor.equals(honor_WEI))
        {
        	return COUNTRY_WEI;
        }
        else if (honor.equals(honor_QI))
        {
        	return COUNTRY_QI;
        }

		return -1;
	}
	/**
	 * 武将未招安所需要的祭拜经验
	 */
	public static int heroNoPraExp(int level)
	{
		// Math.pow works in double, and the product is truncated toward zero before 5 is added.
		// Level 10 gives 1000 × 0.0125 = 12.5, cut to 12, so 17; level 20 gives 100 + 5 = 105;
		// level 0 gives 5.
		int exp = (int) (Math.pow(level, 3) * 0.0125)+ 5;
		return exp;
	}
	
	public static int heroNoPraMoney(int level)
	{
		// The division happens in double because Math.pow returns double, and only then is it
		// truncated. Level 10 gives 100 / 12 ≈ 8.33, cut to 8, so 18; level 0 gives 10.
		int money = (int)(Math.pow(level, 2)/12) + 10;
		return money;
	}
	/**
	 * 武将已招安后所需要的祭拜经验
	 */
	public static int heroSePraExp(int level)
	{
		// Four times the cube factor used by heroNoPraExp, plus 20: level 10 gives 50 + 20 = 70,
		// and level 20 gives 400 + 20 = 420.
		int exp = (int) (Math.pow(level, 3) * 0.05)+ 20;
		return exp;
	}
	
	public static int heroSePraMoney(int level)
	{
		// Ignores level and always returns 1.
		return 1;
	}
	
	public static int getRandomInt(int min,int max)
	{
		// For min <= max the result lies in [min, max]. For example, min 3 and max 7 give
		// nextInt(5), which is 0..4, plus 3, which is 3..7; min -5 and max 5 give -5..5. When max
		// equals min - 1 the bound is 0, and nextInt throws IllegalArgumentException. A new Random
		// is created on every call.
		return new Random().nextInt(Math.abs(max-min+1))+min;
	}
	
	
    /**
     * Relation codes 0 to 3, which getUserRelDesc turns into labels.
     */
    public static final int USER_REL_SELF = 0;

    public static final int USER_REL_OTHER = 1;

    public static final int USER_REL_DECLARE = 2;

    public static final int USER_REL_WAR = 3;
    
	/**
	 * Tests the literal values 0 to 3, which equal USER_REL_SELF through USER_REL_WAR, and returns
	 * a Chinese label. Any other code, including negative ones, gets the same label as code 1.
	 */
	public static String getUserRelDesc(int statusCode) {
		if (statusCode == 0) {
			return "自己";
		} else if (statusCode == 1) {
			return "正常";
		} else if (statusCode == 2) {
			return "宣战";
		} else if (statusCode == 3) {
			return "战争";
		}
		return "正常";
	}
	
	/**
	 * Serializes obj with Java object serialization into a fresh byte array; a null obj returns
	 * null without opening a stream. Every object reachable from obj must be serializable.
	 * Otherwise writeObject throws NotSerializableException, an IOException that propagates to the
	 * caller.
	 */
	public static byte[] fixObject(Object obj) throws IOException {
		if (obj == null) {
			return null;
		}
		ByteArrayOutputStream by = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(by);
		out.writeObject(obj);
		return by.toByteArray();
	}

	/**
	 * Reverses fixObject. The ObjectInputStream constructor reads the stream header first, so an
	 * empty or foreign array fails there with an IOException such as EOFException or
	 * StreamCorruptedException. readObject throws ClassNotFoundException when a class named in the
	 * stream cannot be loaded.
	 */
	public static Object fixByteStream(byte[] bs) throws IOException,
			ClassNotFoundException {
		ByteArrayInputStream by = new ByteArrayInputStream(bs);
		ObjectInputStream i = new ObjectInputStream(by);
		return i.readObject();
	}
	
	/**
	 * Deep copy by a round trip through fixObject and fixByteStream, so the result is an object
	 * graph rebuilt from bytes, not the caller's instances. Fields marked transient are not
	 * carried over by default serialization. A null obj makes fixObject return null, and building
	 * the ByteArrayInputStream from it then throws NullPointerException.
	 */
	public static Object copyObject(Object obj) throws IOException,
		ClassNotFoundException {
		byte[] bs = fixObject(obj);
		Object result = fixByteStream(bs);
		return result;
	}


	/**
	 * War status codes 10 to 13, labelled by getUserWarStatusDesc.
	 */
	public static final int USER_WARSTATUS_NORMAL = 10;

	public static final int USER_WARSTATUS_NEWBEE = 11;

	public static final int USER_WARSTATUS_HOLIDAY = 12;

	public static final int USER_WARSTATUS_NOWAR = 13;
	
	/**
	 * Compares against the USER_WARSTATUS constants; any other code gets the same label as
	 * USER_WARSTATUS_NORMAL.
	 */
	public static String getUserWarStatusDesc(int statusCode) {
		if (statusCode == USER_WARSTATUS_NORMAL) {
			return "正常";
		} else if (statusCode == USER_WARSTATUS_NEWBEE) {
			return "新手";
		} else if (statusCode == USER_WARSTATUS_HOLIDAY) {
			return "假期";
		} else if (statusCode == USER_WARSTATUS_NOWAR) {
			return "免战";
		}
		return "正常";
	}
	
	public static final int battleDexLength = 10;
	
	public static final int zd_para1 = 3;
	public static final double zd_para2 = 0.09;
	public static final double zd_para3 = 0.11;
	
	public static final double ks_para1 = 0.2;
	public static final double ks_para2 = 1.8;
	public static final double ks_para3 = 2.2;
	
	public static final double kh_para1 = 0.2;
	public static final double kh_para2 = 1.4;
	public static final double kh_para3 = 1.6;
	
	public static final double zb_para1 = 0.2;
	public static final double zb_para2 = 0.04;
	public static final double zb_para3 = 0.06;
	
	public static final int heroChangeXuanYanMoney = 10;
	
	public static final double user_military_hero_cons = 0.01;
	public static final int user_military_lead_max_army_num = 100;
	
	public static final double user_intel_add_tech_speed = 0.01;
	
	
	public static final double user_polity_add_resouce_speed = 0.01;
	public static final double user_polity_add_build_speed = 0.01;
	
	public static final int npc_ami_add_time_dis = 30*60;
	
	/**
	 * Filled by the static block below, which runs after the one above because static initializers
	 * run in textual order. Only checkSensitive reads it, and it is already filled before any
	 * method of this class can be called from another class.
	 */
	private static String[] sensitiveWord = null;
	static {
		// Substring list scanned by checkSensitive with indexOf, so each entry matches anywhere in
		// a name and case-sensitively. This is why case variants such as gm, GM, Gm and gM are
		// listed separately.
		sensitiveWord = new String[]{"\u6e38\u620f\u7ba1\u7406", "\u5ba2\u670d", "\u6e38\u620f\u6307\u5bfc\u5458",
                "\u5b98\u65b9\u5de5\u4f5c\u5458", "\u5b98\u65b9\u7ba1\u7406\u8005", "\u65b0\u624b\u6307\u5bfc\u5458",
                "\u65b0\u624b\u8f85\u5bfc\u5458", "\u6e38\u620f\u5411\u5bfc", "\u6e38\u620f\u76d1\u7763\u5458",
                "F_U_C_K", "FUCK", "f_u_c_k", "bitch", "gamemaster", "\uff46\uff55\uff43\uff4b",
                "\uff42\uff49\uff54\uff43\uff48", "\uff4d\uff41\uff53\uff54\uff45\uff52",
                "\uff47\uff41\uff4d\uff45\uff4d\uff41\uff53\uff54\uff45\uff52",
                "\uff27\uff41\uff4d\uff45\uff2d\uff41\uff53\uff54\uff45\uff52",
                "\uff27\uff21\uff2d\uff25\uff2d\uff21\uff33\uff34\uff25\uff32", "gm", "GM", "Gm", "gM", "GAME_",
                "\uff27\uff4d", "`", "#", "&", "_", "\\", ">", "{", ":", "~", "-", ";", "%", "<", "}", "@", "=", ",",
                "/", "]", "'", "\uff1f", "\u00b7", "-", "\ufe36", "\ufe3a", "\ufe3e", "\ufe42", "\ufe5c", "\u301e",
                "\u3003", "\u25c7", "\u02c9", "\ufe4b", "\u00f7", "\u2260", "\ufe66", "\u33d2", "\u2199", "\uff04",
                "\u2109", "\u33ce", "\u2582", "\u258e", "\u252c", "\u2510", "\u255e", "\u2572", "\u2164", "\u3023",
                "\u5344", "\u0393", "\u039b", "\u03a4", "\u03b3", "\u03bb", "\u03c4", "\u2566", "\u2552", "\u255b",
                "\u2568", "\u2593", "\uff0c", "\uff01", "\ufe54", "\ufe33", "\uff5b", "\u3010", "\u3008", "\u300e",
                "\ufe5d", "\u2035", "\u25cb", "\u25c6", "\ufe4c", "\u00b1", "\u221e", "\uff5e", "\u33d1", "\u2299",
                "\u2198", "\uffe5", "\ufe69", "\u33a1", "\u2583", "\u258d", "\u2524", "\u2514", "\u256a", "\u2573",
                "\u2165", "\u3024", "\u0394", "\u039c", "\u03a5", "\u03b4", "\u03bc", "\u03c5", "\u2557", "\u2564",
                "\u2553", "\u255c", "\ufe55", "\uff5d", "\u3011", "\u3009", "\u300f", "\ufe5e", "\u2032", "\u25cf",
                "\u25a1", "\ufe5f", "\u221a", "\u2252", "\u2229", "\u222b", "\u2191", "\u2225", "\u3012", "\ufe6a",
                "\u338e", "\u2584", "\u258c", "\u251c", "\u2518", "\u2561", "\u2160", "\u2166", "\u3025", "\u0391",
                "\u0395", "\u039d", "\u03a6", "\u03b5", "\u03bd", "\u03c6", "\u2560", "\u2555", "\u2565", "\u2551",
                "\u3002", "\u2026", "\ufe56", "\ufe34", "\ufe37", "\ufe3b", "\ufe3f", "\ufe43", "'", "\uff03", "\u25b3",
                "\u25a0", "\ufe60", "\uff1c", "\u2261", "\u222a", "\u222e", "\u2193", "\u2223", "\uffe0", "\ufe6b",
                "\u338f", "\u2585", "\u258b", "\u2594", "\u256d", "\u25e2", "\u2161", "\u2167", "\u3026", "\u0392",
                "\u0396", "\u039e", "\u03a7", "\u03b6", "\u03be", "\u03c7", "\u02d9", "\u256c", "\u255e", "\u2556",
                "\u2550", "\uff0e", "\u2025", "\ufe57", "\ufe4f", "\ufe38", "\ufe3c", "\ufe40", "\ufe44", "'", "\uff06",
                "\u25b2", "\u25bd", "\ufe61", "\uff1e", "\ufe62", "\u22a5", "\u2235", "\u2190", "\uff0f", "\uffe1",
                "\u33d5", "\u33c4", "\u2586", "\u258a", "\u2500", "\u256e", "\u25e3", "\u2162", "\u2168", "\u3027",
                "\u0397", "\u039f", "\u03a8", "\u03b7", "\u03bf", "\u03c8", "\u02c9", "\u2563", "\u256a", "\u255f",
                "\u256d", "\ufe50", "\uff5c", "\uff0a", "\u25ce", "\u25bc", "\uff1d", "\ufe63", "\u2220", "\u2234",
                "\u2192", "\uff3c", "\uff05", "\u339c", "\u2587", "\u2589", "\u2502", "\u2570", "\u25e5", "\u2163",
                "\u2169", "\u0398", "\u03a0", "\u03a9", "\u03b8", "\u03c0", "\u03c9", "{", "\u02ca", "\u255a", "\u2561",
                "\u256b", "\u256e", "\uff1a", "\ufe52", "\ufe31", "\ufe35", "\ufe39", "\ufe3d", "\ufe41", "\ufe5b",
                "\u00a7", "\u2605", "\u2105", "\ufe4e", "\u00d7", "\u2267", "\ufe65", "\u22bf", "\u2642", "\u2197",
                "\ufe68", "\u2103", "\u339e", "\u2581", "\u258f", "\u2534", "\u250c", "\u2550", "\u2571", "\u3022",
                "\u5341", "\u039a", "\u03a3", "\u03b2", "\u03ba", "\u03c3", "\u02cb", "\u2554", "\u255d", "\u2567",
                "\u2559", "\u256f", "\uff1b", "\ufe51", "\u301d", "\u203b", "\u2606", "\u32a3", "\ufe4d", "\uff0d",
                "\u2266", "\ufe64", "\u221f", "\u2640", "\u2196", "\u2215", "\uff20", "\u339d", "\u2588", "\u253c",
                "\u2595", "\u256f", "\u25e4", "\u3021", "\u3029", "\u03a1", "\u03b1", "\u03b9", "\u03c1", "\u02c7",
                "\u2569", "\u2558", "\u2562", "\u2550", "\u2502", "\u2026", "\u250c", "\u2510", "\u2514", "\u2518",
                "\u251c", "\u255e", "\u2524", "\u2561", "\u252c", "\u2534", "\u253c", "\u256a", "\u3042", "\u304b",
                "\u3055", "\u305f", "\u306a", "\u306f", "\u307e", "\u3084", "\u3089", "\u308f", "\u3044", "\u304d",
                "\u3057", "\u3061", "\u306b", "\u3072", "\u307f", "\u308a", "\u3046", "\u304f", "\u3059", "\u3064",
                "\u306c", "\u3075", "\u3080", "\u3086", "\u308b", "\u3048", "\u3051", "\u305b", "\u3066", "\u306d",
                "\u3078", "\u3081", "\u308c", "\u304a", "\u3053", "\u305d", "\u3068", "\u306e", "\u307b", "\u3082",
                "\u3088", "\u308d", "\u3092", "\u30a2", "\u30ab", "\u30b5", "\u30bf", "\u30ca", "\u30cf", "\u30de",
                "\u30e4", "\u30e9", "\u30ef", "\u30a4", "\u30ad", "\u30b7", "\u30c1", "\u30cb", "\u30d2", "\u30df",
                "\u30ea", "\u30a6", "\u30af", "\u30b9", "\u30c4", "\u30cc", "\u30d5", "\u30e0", "\u30e6", "\u30eb",
                "\u30a8", "\u30b1", "\u30bb", "\u30c6", "\u30cd", "\u30d8", "\u30e1", "\u30ec", "\u30aa", "\u30b3",
                "\u30bd", "\u30c8", "\u30ce", "\u30db", "\u30e2", "\u30e8", "\u30ed", "\u30f2", "\u304c", "\u3056",
                "\u3060", "\u3070", "\u3071", "\u304e", "\u3058", "\u3062", "\u3073", "\u3074", "\u3050", "\u305a",
                "\u3065", "\u3076", "\u3077", "\u3052", "\u305c", "\u3067", "\u3079", "\u307a", "\u3054", "\u305e",
                "\u3069", "\u307c", "\u307d", "\u30ac", "\u30b6", "\u30c0", "\u30d0", "\u30d1", "\u30ae", "\u30b8",
                "\u30c2", "\u30d3", "\u30d4", "\u30b0", "\u30ba", "\u30c5", "\u30d6", "\u30d7", "\u30b2", "\u30bc",
                "\u30c7", "\u30d9", "\u30da", "\u30b4", "\u30be", "\u30c9", "\u30dc", "\u30dd", "\u64cd\u884c",
                "\u4f60\u4e2b", "\u8272\u60c5", "\u60c5\u8272", "\u5ad6\u5a3c", "\u5356\u6deb", "\u6deb\u79fd",
                "\u7206\u70b8", "\u63f4\u4ea4", "\u63f4\u52a9\u4ea4\u9645", "\u7f51\u7231", "\u4f60\u5988",
                "\u4f60\u5a18", "\u4ed6\u5988", "\u5979\u5988", "\u4ed6\u5a18", "\u5979\u5a18", "\u5988\u7684",
                "\u72ac\u795e", "\u592a\u795e", "\u4f60\u5168\u5bb6", "\u6211\u65e5", "\u6211\u64cd", "\u6211\u5978",
                "\u65e5\u4f60", "\u5e72\u4f60", "\u64cd\u4f60", "\u5c04\u4f60", "\u5f3a\u5978", "\u5978\u4f60",
                "\u63d2\u4f60", "\u6233\u4f60", "\u5a4a\u5b50", "\u5993", "\u50bbB", "\u50bb\u6bd4", "\u50bb\u903c",
                "\u81ed\u50bb", "\u9a9a\u903c", "\u9a9aB", "\u5988B", "\u5988\u903c", "\u903c\u6837", "\u5988\u6bd4",
                "\u9a9a\u8d27", "\u7956\u5b97", "\u72d7\u65e5", "\u5c41\u80a1", "\u5c41\u773c", "\u9e21\u5df4",
                "\u9e218", "\u9e21\u5978", "\u9634\u830e", "\u9634\u6bdb", "\u9634\u5507", "\u9633\u5177",
                "\u6027\u4ea4", "\u4ea4\u914d", "\u6deb\u8361", "\u6deb\u6c34", "\u8d31\u8d27", "\u5356B",
                "\u5356\u6bd4", "\u6d6a\u53eb", "\u5976\u5b50", "\u4e73\u5934", "\u59d8\u5934", "TMD", "J8", "\u5c44",
                "\u808f", "\u5c4c", "\u8d31", "\u4ec6\u8857", "\u767d\u75f4", "\u8001\u4e8c", "\u8822\u732a",
                "\u82ef\u6bd4", "\u5c04\u7cbe", "\u7239\u5a18", "\u9e21\u5df4", "\u738b\u516b\u86cb", "\u738b\u516b",
                "\u4ed6\u7239", "\u4ed6\u7956\u5b97", "\u4f60\u662f\u9e21", "\u4f60\u662f\u9e2d", "\u53fc\u4f60",
                "\u53fc\u4f60\u5988", "\u9760\u4f60\u5988", "\u5976\u5976", "\u5976\u5988", "\u5439\u725b\u903c",
                "\u751f\u6625\u888b", "\u5c3b", "\u591a\u7ef4", "\u72d7\u5375", "\u70c2\u8d27", "\u70c2\u903c",
                "\u9634\u9053", "\u5403\u5c4e", "\u9633\u840e", "\u5993\u9662", "\u6252\u5149", "\u5e72\u4f60\u5988",
                "\u8001\u5473\u81ed\u5316\u897f", "\u505a\u7231", "\u5916\u9634", "\u4ed6\u5988\u7684", "\u6027\u7231",
                "falundafa", "\u64cd\u4f60\u5988", "\u4e09\u7ea7\u7247", "\u5e72\u4f60\u5a18", "\u505a\u7231",
                "\u6027\u4ea4", "\u9634\u9053", "\u4e73\u623f", "\u9e21\u5427", "\u9e21\u5df4", "\u9e21\u516b",
                "\u5403\u5c4e", "\u5916\u6302", "YOUXIKA", "\u4ed6\u5976\u5976", "13\u70b9", "\u9a9a\u8d27",
                "\u72d7\u5a18\u517b\u7684", "\u65e5\u4f60\u5988", "\u7cbe\u795e\u75c5", "\u5927\u8840\u6bd4",
                "\u9f9f\u513f\u5b50", "\u9f9f\u5b59\u5b50", "\u8d31\u8d27", "\u6deb\u8d27", "\u50bb\u540a",
                "\u6027\u4ea4", "\u505a\u7231", "\u9634\u830e", "\u5a4a", "\u660e\u6167", "\u8d31\u903c",
                "\u715e\u7b14", "\u72d7\u64cd", "\u72d7\u517b", "\u4e0b\u4e09\u70c2", "\u4e0b\u8d31",
                "\u4f60\u5988\u903c", "\u4ed6\u5976\u5a18\u7684", "\u4ed6\u5988\u3109\u738b\u516b\u86cb",
                "\u767d\u70c2", "\u4f60\u5988\u7684", "\u59b3\u5979\u5988\u7684", "\u59b3\u8001\u6bcd\u7684",
                "\u903c\u4f60\u8001\u6bcd", "\u6211\u65e5\u4f60", "\u72d7\u5a18\u517b\u7684", "\u5c4e\u5ffd\u9b3c",
                "\u67d2\u897f", "\u67d2\u5934", "\u80a5\u897f", "\u7b28\u4e03", "\u7b28\u67d2", "\u51e0\u516b",
                "\u51e0\u5df4", "\u51e0\u53ed", "\u51e0\u82ad", "\u63d2\u6b7b\u4f60", "\u585e\u4f60\u516c",
                "\u585e\u4f60\u6bcd", "\u585e\u4f60\u8001\u6bcd", "\u585e\u4f60\u8001\u5e08", "\u585e\u4f60\u7238",
                "\u585e\u4f60\u5a18", "\u5988\u7684B", "\u5988\u4e2aB", "\u5988B", "\u5e72x\u5a18",
                "\u5e72\u4e03\u516b", "\u5e72\u6b7bGM", "\u5e72\u6b7b\u5ba2\u670d", "\u5e72\u6b7bCS",
                "\u5e72\u6b7b\u4f60", "\u5e72\u5e72\u5e72", "\u5e72\u4f60\u8001\u6bcd", "\u5e72\u4f60\u826f",
                "\u5e72\u4f60\u5988", "\u5e72\u59b3\u8001\u6bcd", "\u5e72\u59b3\u5a18", "\u5e72\u59b3\u9a6c",
                "\u5e72\u59b3\u5988", "\u5e72\u60a8\u5a18", "\u5e72\u673a\u63b0", "\u5e72\u60a8\u5a18",
                "\u4f60\u5988\u4e86\u59b9", "\u751f\u5b69\u5b50\u6ca1\u5c41\u773c", "\u5783\u573e", "\u903c\u6bdb",
                "\u8d31B", "\u8d31\u4eba", "\u9760\u5317", "\u9760\u6bcd", "\u9760\u7238", "\u9760\u80cc",
                "\u9760\u8170", "\u4e03\u5934", "\u4e03\u788c", "\u4e8c\u767e\u4e94", "\u9a76\u4f60\u516c",
                "\u9a76\u4f60\u6bcd", "\u9a76\u4f60\u8001\u6bcd", "\u9a76\u4f60\u8001\u5e08", "\u9a76\u4f60\u7238",
                "\u9a76\u4f60\u5a18", "\u64cd78", "\u64cd\u4f60\u5168\u5bb6", "\u64cd\u4f60\u8001\u6bcd",
                "\u64cd\u4f60\u8001\u5988", "\u64cd\u4f60\u5a18", "\u64cd\u4f60\u7956\u5b97", "\u64cd\u4f60\u5988",
                "\u64cd\u4f60\u5a18", "\u64cd\u59b3", "\u64cd\u59b3\u5168\u5bb6", "\u64cd\u59b3\u5a18",
                "\u64cd\u59b3\u7956\u5b97", "\u64cd\u59b3\u5988", "\u64cd\u59b3\u5a18", "\u64cd\u673a\u63b0",
                "\u673a\u516b", "\u673a\u5df4", "\u673a\u673a\u6b6a\u6b6a", "\u61c6\u60a8\u5988", "\u61c6\u60a8\u5a18",
                "\u3119\u311e\u4f60\u8001\u6bcd", "\u3119\u311e\u4f60\u5a18", "\u3119\u311e\u4f60\u7238",
                "\u3119\u311e\u4f60\u6bcd", "\u3119\u311e\u4f60\u516c", "\u3119\u311e\u4f60\u8001\u5e08",
                "\u61d2\u53eb", "\u61d2\u6559", "\u64cd\u4f60\u7956\u5b97", "\u64cd\u59b3\u7956\u5b97",
                "\u5e72\u4e03\u516b", "\u59b3\u5a18\u7684", "\u9760\u8170", "\u64cd\u59b3", "\u64cd\u4f60",
                "\u59b3\u8001\u6bcd\u7684", "\u9634\u830e", "\u9e21\u63b0", "\u8d5b\u4f60\u8001\u6bcd",
                "\u8d5b\u59b3\u963f\u6bcd", "\u5a4a\u5b50\u517b\u7684", "\u63d2\u4f60\u5988", "\u9e21\u516b",
                "\u9e21\u5df4", "\u9e21\u53ed", "\u9e21\u82ad", "\u5446\u5375", "\u50bb\u5375", "\u61d28",
                "\u61d2\u516b", "\u61d2\u53eb", "\u61d2\u6559", "\u8d63\u60a8\u5a18", "\u7068\u4f60\u5a18", "gan",
                "\u4ed6\u3107\u3109", "\u4ed6\u3107\u7684", "\u6b7bGM", "\u5e72\u59b3\u5a18", "\u5e72\u62ce\u5a18",
                "\u4f60\u5988\u7684", "\u4f60\u9a6c\u7684", "\u4f60\u5988\u7684", "\u59b3\u5988\u7684",
                "\u59b3\u9a6c\u7684", "\u59b3\u9a6c\u7684", "\u4ed6\u9a6c\u7684", "\u5979\u9a6c\u7684",
                "\u5979\u5988\u7684", "\u64cd\u59b3\u5a18", "\u64cd\u4f60\u5a18", "\u64cd\u4f60\u5a18",
                "\u64cd\u59b3\u5a18", "\u64cd\u59b3\u5988", "\u64cd\u4f60\u5988", "\u5e72\u4f60\u5988",
                "\u5e72\u59b3\u5988", "\u5356\u903c", "\u3110\u63b0", "\u3110\u5df4", "\u3110\u516b", "\u673a\u5df4",
                "\u9e21\u5df4", "\u9e21\u516b", "\u673a\u516b", "\u9e21\u53ed", "\u9e21\u82ad", "\u5978\u6deb",
                "\u5e72\u4f60\u8001\u6bcd", "\u5e72\u59b3\u8001\u6bcd", "\u64cd\u4f60\u8001\u5988",
                "\u64cd\u4f60\u8001\u6bcd", "\u585e\u4f60\u8001\u6bcd", "\u4f20\u67d3\u6027\u75c5",
                "\u585e\u4f60\u5a18", "\u585e\u4f60\u7238", "\u585e\u4f60\u6bcd", "\u585e\u4f60\u516c",
                "\u585e\u4f60\u8001\u5e08", "\u9a76\u4f60\u8001\u6bcd", "\u9a76\u4f60\u5a18", "\u9a76\u4f60\u7238",
                "\u9a76\u4f60\u6bcd", "\u9a76\u4f60\u516c", "\u9a76\u4f60\u8001\u5e08",
                "\u3119\u311e\u4f60\u8001\u6bcd", "\u3119\u311e\u4f60\u5a18", "\u3119\u311e\u4f60\u7238",
                "\u3119\u311e\u4f60\u6bcd", "\u3119\u311e\u4f60\u516c", "\u3119\u311e\u4f60\u8001\u5e08",
                "\u61d2\u53eb", "\u61d2\u6559", "\u6027\u6b32", "\u64cd\u4f60\u7956\u5b97", "\u64cd\u59b3\u7956\u5b97",
                "\u5305\u76ae", "\u67ef\u8d50\u6d77", "\u732a\u5934", "\u8fde\u6218", "\u674e\u767b\u8f89",
                "\u5b8b\u695a\u745c", "\u963f\u6241", "\u9648\u6c34\u6241", "\u9648\u968f\u4fbf", "\u7c73\u9752",
                "\u8c56\u8005", "\u8c46\u9875", "\u6728\u5949", "\u80e1\u9526\u6d9b", "\u9093\u5c0f\u5e73",
                "\u6bdb\u6cfd\u4e1c", "\u6c5f\u6cfd\u6c11", "\u674e\u6d2a\u5fd7", "\u6cd5\u8f6e\u529f",
                "\u6cd5\u8f6e\u5927\u6cd5", "\u6cd5\u8f6e", "\u65e5\u4f60\u5988", "\u64cd\u4f60\u5988",
                "\u8349\u4f60\u5988", "\u65e5\u4f60\u5a18", "\u64cd\u4f60\u5a18", "\u8349\u4f60\u5a18",
                "\u5e72\u4f60\u5988", "\u4f60\u8001\u6bcd", "\u4f60\u8001\u5473", "\u5996\u4f60", "\u5171\u4ea7\u515a",
                "\u80e1\u9526\u6d9b", "\u6c5f\u6cfd\u6c11", "\u6e29\u5bb6\u5b9d", "\u6bdb\u6cfd\u4e1c",
                "\u5468\u6069\u6765", "\u674e\u6d2a\u5fd7", "\u6cd5\u8f6e\u529f",
                "\u4e09\u53bb\u8f66\u4ed1\u5de5\u529b", "\u5c0f\u65e5\u672c", "\u4ed6\u7238\u7238",
                "\u4f60\u5927\u7237", "\u6211\u64cd", "\u6211\u8349", "\u6211\u65e5", "\u6211\u5e72", "\u9e21\u5df4",
                "\u50bb\u6bd4", "\u50bb\u903c", "\u50bbB", "\u4e8c\u903c", "\u4e8cB", "Q\u5e01", "\u6253\u70ae",
                "\u6253\u98de\u673a", "\u6253\u624b\u67aa", "\u6deb\u4e71", "\u6deb\u8361", "\u989c\u5c04",
                "\u53e3\u4ea4", "\u809b\u4ea4", "\u4e73\u4ea4", "\u6027\u4ea4", "\u7fa4\u4ea4", "\u5c04\u5c4f",
                "\u6f6e\u5439", "\u81ea\u6170", "\u624b\u6deb", "\u540e\u5ead", "\u9e21\u5978", "\u5f3a\u5978",
                "\u8bf1\u5978", "\u8f6e\u5978", "\u8ff7\u5978", "\u7fa4P", "\u6fc0\u60c5", "\u5c11\u5987",
                "\u719f\u5973", "\u4eba\u59bb", "\u9634\u830e", "\u9634\u9053", "\u9634\u8482", "\u9634\u6bdb",
                "\u9634\u6237", "\u9677\u5bb6", "\u6e23\u6ce2\u6ce2", "\u5c04\u7cbe", "\u9057\u7cbe",
                "\u6fc0\u60c5\u89c6\u9891", "\u88f8\u804a", "\u9609\u72d7", "\u9e21\u6b6a", "\u75f4\u9e20",
                "\u75f4\u637b", "\u6b7b\u5168\u5bb6", "\u5168\u5bb6\u6b7b\u5149\u5149", "\u72d7\u5a18\u517b\u7684",
                "\u5ae9B", "\u5ae9b", "\u66b4\u4e71", "\u777e\u4e38", "sb", "SB", "QB", "gcd", "Fuck", "FUCK",
                "Fuckyou", "\u6731\u9555\u57fa", "\u80e1\u9526\u6d9b", "\u6e29\u5bb6\u5b9d", "\u5434\u90a6\u56fd",
                "\u674e\u5c9a\u6e05", "\u8363\u6bc5\u4ec1", "\u7f57\u5e72", "\u8d3e\u5e86\u6797", "\u9ec4\u83ca",
                "\u5434\u5b98\u6b63", "\u674e\u957f\u6625", "\u8d3a\u56fd\u5f3a", "\u6bdb\u4e3b\u5e2d",
                "\u5468\u603b\u7406", "\u94b1\u5176\u741b", "\u6731\u7194\u57fa", "\u6731\u5fb7",
                "\u56fd\u5bb6\u4e3b\u5e2d", "\u56fd\u5bb6\u603b\u7406", "\u56fd\u52a1\u9662", "\u4e2d\u5357\u6d77",
                "\u5171\u4ea7\u515a", "\u56fd\u6c11\u515a", "\u653f\u6cbb\u5c40", "\u4e3b\u5e2d", "\u603b\u7406",
                "\u4eba\u5927\u4ee3\u8868", "\u4eba\u5927\u4ee3\u8868\u5927\u4f1a", "\u5b59\u4e2d\u5c71",
                "\u848b\u4ecb\u77f3", "\u91d1\u6b63\u65e5", "\u672c\u62c9\u767b", "\u5916\u6302", "\u4f5c\u5f0a",
                "\u56de\u65cf", "\u56de\u6c11", "\u66fe\u5e86\u7ea2", "\u4e1c\u4e9a\u75c5\u592b",
                "\u65e5\u672c\u9b3c\u5b50", "\u5c0f\u65e5\u672c", "\u818f\u836f\u65d7", "\u7f8e\u56fd\u4f6c",
                "\u8001\u6bdb\u5b50", "\u9ed1\u624b\u515a", "\u4eb2\u6c11\u515a", "\u5723\u6218", "\u8fbe\u8d56",
                "\u4e2d\u5357\u6d77", "\u4e2d\u5171\u4e2d\u592e", "\u4e2d\u56fd\u5171\u4ea7\u515a", "\u4e1c\u7a81",
                "\u4e1c\u7a81\u72ec\u7acb", "\u65b0\u7586\u72ec\u7acb", "\u897f\u85cf\u72ec\u7acb", "\u6740\u624b",
                "\u6740\u4eba\u72af", "\u5f3a\u5978\u72af", "\u76d7\u7a83\u72af", "\u4e1c\u7a81\u66b4\u52a8",
                "\u7d2e\u5361\u7ef4\u662f\u82f1\u96c4", "\u624e\u5361\u7ef4\u662f\u82f1\u96c4",
                "\u963f\u6241\u4e07\u5c81", "\u56de\u65cf\u4eba\u5403\u732a\u8089", "\u7638\u817f\u5e2e",
                "\u963f\u6241", "\u4eba\u6c11\u5927\u4f1a\u5802", "\u653f\u534f", "\u8b66\u5bdf", "\u6c11\u8fdb\u515a",
                "\u4e2d\u5171", "\u5168\u56fd\u4eba\u5927", "\u5929\u795e", "\u5927\u795e",
                "\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd", "\u4e2d\u534e\u6c11\u56fd", "\u674e\u6d2a\u5fd7",
                "\u6cd5\u8f6e", "\u6d77\u8fb9\u7684\u5361\u592b\u5361", "\u79cb\u5929\u7684\u7ae5\u8bdd",
                "\u65b0\u4e49\u5b89", "\u6d2a\u5174", "\u4e1c\u5347", "\u9ed1\u793e\u4f1a", "\u5171\u532a",
                "\u53f0\u72ec", "\u53f0\u6e7e\u56fd", "\u53f0\u6e7e\u5171\u548c\u56fd", "\u53f0\u6e7e\u515a",
                "\u53f0\u6e7e\u5e1d\u56fd", "\u53f0\u6e7e\u6c11\u56fd", "\u53f0\u6e7e\u5171\u4ea7\u515a",
                "\u5929\u5b89\u95e8", "\u81ea\u711a", "\u5927\u6cd5", "FLG", "\u516b\u4e5d", "\u516d\u56db",
                "\u5207\u4e03", "\u6c11\u8fd0", "\u771f\u5584\u5fcd", "\u52a8\u4e71", "\u6885\u82b1\u7f51",
                "\u53f0\u6e7e\u6c11\u56fd", "\u53f0\u6e7e\u72ec\u7acb", "\u53f0\u6e7e\u515a", "\u5bbe\u5468",
                "\u7ea0\u5bdf\u5458", "\u5de1\u67e5\u5458", "GameMaster", "GY", "Gy", "on9", "ON9", "\u5916\u6302",
                "\u503c\u52e4", "\u503c\u52e4\u8d26\u53f7", "\u5bb6\u4ea7", "\u5bb6\u94f2", "\u7279\u522b\u516c\u544a",
                "\u672d\u5361\u7ef4", "\u624e\u5361\u7ef4", "\u5434\u90a6\u56fd", "\u6e29\u5bb6\u5b9d",
                "\u8d3e\u5e86\u6797", "\u5468\u6c38\u5eb7", "<", ">", "\u85cf\u9752\u4f1a", "\u85cf\u72ec"};
	}

	/**
	 * Returns true when name must be rejected and false when it passes. Checks run in a fixed
	 * order, and the first that fires decides: whitespace, then per-character screening, then the
	 * substring list. A null name throws NullPointerException at replaceAll.
	 */
	public static boolean checkSensitive(String name)
	{
		// By default the regex \s matches only ASCII whitespace, so other space characters stay in
		// ret and still face the character and word checks below.
		String ret = name.replaceAll("\\s+", "");

		// names containing whitespace are rejected
		if (name.length() != ret.length())
		{
			return true;
		}

		int len = ret.length();
		for (int i = 0; i < len; i++)
		{
			char c = ret.charAt(i);

			// Characters above 256 skip the ASCII test, so CJK and other wide characters go on to
			// the word list, while characters from 0 to 256 must be A to Z, a to z or 0 to 9. For
			// example, 中 (U+4E2D) passes this loop, but é (233), the underscore (95) and character
			// 256 itself return true, since the test is strictly greater than 256.
			if (c > 256)
			{
				continue;
			}

			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
					|| (c >= '0' && c <= '9'))
			{
				continue;
			}

			// Any other character in that range rejects the name at once, so ASCII punctuation
			// never reaches the word list.
			return true;
		}
		// Each entry is searched as a substring of the whitespace-free name, and the first hit
		// rejects it. For example, a name containing GM anywhere returns true here even though its
		// letters passed the loop above.
		int num = sensitiveWord.length;
		for (int i = 0; i < num; i++)
		{
			try
			{
				if (ret.indexOf(sensitiveWord[i]) >= 0)
				{
					return true;
				}
			} catch (Exception ex)
			{
				// An exception from a lookup counts as a hit, so a failed check rejects the name
				// instead of letting it through.
				return true;
			}

		}
		// Reached only when no whitespace, no disallowed character and no listed substring was
		// found.
		return false;
	}
	
	/**
	 * The number format of the default locale. One instance serves every request thread, so its
	 * format and parse calls take turns.
	 */
	private static class SyncNumberFormat extends DecimalFormat {
		/**
		 * NumberFormat.format(double), NumberFormat.format(long) and parse(String) delegate to
		 * these three overrides, so the everyday calls on nf and nf4Res all run under the same
		 * instance lock.
		 */
		public synchronized StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(number, toAppendTo, pos);
		}

		/**
		 * The settings shown are applied in the static initializer, whose completion
		 * happens-before any other thread's use of the class, so these calls see them fully
		 * configured.
		 */
		public synchronized StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(number, toAppendTo, pos);
		}

		/**
		 * The lock covers only this call. pos is updated as text is consumed, so each caller still
		 * needs its own ParsePosition.
		 */
		public synchronized Number parse(String text, ParsePosition pos) {
			return super.parse(text, pos);
		}
	}
}
