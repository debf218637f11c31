/*
 * Static string helpers used across the package: ASCII-only case-insensitive forward and backward
 * search, character-class tests for ASCII letters, digits and the CJK Unicode blocks, list
 * joining, width-aware padding, and lenient conversions from text to booleans, numbers and dates.
 * Both searches compare characters through isEqual. Both padding methods use the CJK tests to
 * count such characters as two columns wide. Conversions never throw on bad input; they fall back
 * to false, zero or the current time, and the to* family prints a warning to standard output.
 */
package Aldaren.Common;

import Aldaren.HTTP.HtmlHelper;
import Aldaren.HTTP.URIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtil {
	
	/**
	 * Prints 43, -1, 10, -1 and 28 for this sample: the plain String searches are case-sensitive
	 * and miss "<TABLE", while the ignore-case ones find the first tag at 10 and the second at 28.
	 */
	public static void main(String args[]) {
		String t = "aaaaaaaaaa<table></table>aaa<table></table>";
		String s = "<TABLE";
		
		System.out.println("length="+t.length());
		System.out.println(t.indexOf(s, 0));
		System.out.println(ignoreCaseIndexOf(t, s, 0));
		System.out.println(t.lastIndexOf(s));
		System.out.println(ignoreCaseLastIndexOf(t, s));
		
		
	}
	
	public static int ignoreCaseIndexOf(String subject, String search){
		// Passes -1, which the three-argument form clamps to 0, so the whole subject is searched.
		return ignoreCaseIndexOf(subject, search, -1);
	}

	/**
	 * Brute-force scan: for each start position fromIndex it walks subject and search together
	 * with isEqual, and on the first mismatch moves the start one to the right and resets to the
	 * first search character. Returns the start once the last search character matches, and -1
	 * when the start passes the end or a match reaches the end of subject before search is used
	 * up.
	 */
	public static int ignoreCaseIndexOf(String subject, String search, int fromIndex){
		
		if (subject == null || search == null) {
			throw new NullPointerException("输入的参数为空");
		} else {
			fromIndex = fromIndex<0 ? 0 : fromIndex;
			// An empty search matches at the clamped start, capped at subject.length(): from 3 in
			// "ab" it gives 2.
			if (search.equals("")) {
				return fromIndex>=subject.length() ? subject.length() : fromIndex;
			} else {
				int index_1 = fromIndex, index_2 = 0;
				while (true) {
					if (index_1 >= subject.length()) {
						return -1;
					} else {
						char c1 = subject.charAt(index_1);
						char c2 = search.charAt(index_2);
						if (isEqual(c1, c2)) {
							// Advancing needs a next character in both strings; otherwise the pair
							// just compared was either the last search character (a full match) or
							// the last subject character (no room left).
							if (index_1 < subject.length() - 1
									&& index_2 < search.length() - 1) {
								++index_1;
								c1 = subject.charAt(index_1);
								++index_2;
								c2 = search.charAt(index_2);
							} else {
								if (index_2 == search.length() - 1) {
									// For "<TABLE" in the main sample, start 10 advances until
									// index_2 is 5 at subject index 15, so 10 is returned.
									return fromIndex;
								} else {
									return -1;
								}
							}
						} else {
							++fromIndex;
							index_1 = fromIndex;
							index_2 = 0;
						}
					}
				}
			}
		}
	}

	public static int ignoreCaseLastIndexOf(String subject, String search){
		
		if (subject == null) {
			throw new NullPointerException("输入的参数为空");
		} 
		
		// Starts from subject.length(), which the next method clamps to the last index; with an
		// empty search it returns subject.length() itself.
		return ignoreCaseLastIndexOf(subject, search, subject.length());
	}
	
	/**
	 * Same matching as ignoreCaseIndexOf, but the candidate start moves leftward from fromIndex,
	 * so the first full match found is the rightmost one starting at or before fromIndex; -1 once
	 * the start drops below 0.
	 */
	public static int ignoreCaseLastIndexOf(String subject, String search, int fromIndex){
		int index_1 = 0, index_2 = 0;
		if (subject == null || search == null) {
			throw new NullPointerException("输入的参数为空");
		} else {
			// An empty search returns fromIndex capped at subject.length(); unlike the forward
			// search, a negative fromIndex is returned as given.
			if (search.equals("")) {
				return fromIndex>=subject.length() ? subject.length() : fromIndex;
			} else {
				// Clamping to the last index keeps charAt in range; for an empty subject this
				// gives -1 and the loop returns -1 at once.
				fromIndex = fromIndex>=subject.length() ? subject.length()-1 : fromIndex;
				index_1 = fromIndex;
				index_2 = 0;
				while (true) {
					if (index_1 < 0) {
						return -1;
					} else {
						char c1 = subject.charAt(index_1);
						char c2 = search.charAt(index_2);
						if (isEqual(c1, c2)) {
							if (index_1 < subject.length() - 1
									&& index_2 < search.length() - 1) {
								++index_1;
								c1 = subject.charAt(index_1);
								++index_2;
								c2 = search.charAt(index_2);
							} else {
								if (index_2 == search.length() - 1) {
									return fromIndex;
								} else {
									// The partial match ran off the end: go on with the next start to the left.
									--fromIndex;
									index_1 = fromIndex;
									index_2 = 0;
								}
							}
						} else {
							--fromIndex;
							index_1 = fromIndex;
							index_2 = 0;
						}
					}
				}
			}
		}
	}

	public static boolean isEnglishCharacter(char c) {
		if (c >= 'A' && c <= 'Z')
			return true;
		else if (c >= 'a' && c <= 'z')
			return true;
		else
			return false;
	}

	public static boolean isNumberCharacter(char c1) {
		if (c1 >= '0' && c1 <= '9')
			return true;
		else
			return false;
	}

	/**
	 * Case-insensitive only for ASCII letters: 'a' (97) and 'A' (65) differ by exactly 32, so two
	 * letters with that gap are the same letter in different cases; any other pair, including
	 * non-ASCII letters, must be identical.
	 */
	public static boolean isEqual(char c1, char c2) {
		if (('a' <= c1 && c1 <= 'z' || 'A' <= c1 && c1 <= 'Z')
				&& ('a' <= c2 && c2 <= 'z' || 'A' <= c2 && c2 <= 'Z')
				&& (c1 - c2 == 32 || c2 - c1 == 32)) {
			return true;
		} else if (c1 == c2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The HTML and URI helpers below forward their argument unchanged to HtmlHelper and URIHelper.
	 */
	public static String HtmlEncode(String htmlstr){
		return HtmlHelper.HtmlEncode(htmlstr);
	}
	public static String HtmlDecode(String encodedStr) {
		return HtmlHelper.HtmlDecode(encodedStr);
	}
	
	public static String encodeURI(String uri) {
		return URIHelper.encodeURI(uri);
	}
	public static String decodeURI(String encodedURI) {
		return URIHelper.decodeURI(encodedURI);
	}
	public static String encodeURIComponent(String uri) {
		return URIHelper.encodeURIComponent(uri);
	}
	public static String decodeURIComponent(String encodedURI) {
		return URIHelper.decodeURIComponent(encodedURI);
	}
	public static String filterURI(String uri) {
		return URIHelper.filterURI(uri);
	}
	
	/**
	 * A null or empty list gives ""; null elements become empty text and the separator goes only
	 * between elements, so ["a", null, "c"] with "," gives "a,,c".
	 */
	public static String spliceStringList(List<String> list, String sepStr){
		if(list!=null && list.size()>0){
			int thesize = list.size();
			StringBuilder sb_res=new StringBuilder();
			for (int i = 0; i < thesize; i++) {
				sb_res.append(list.get(i)==null ? "" : list.get(i).toString());
				if (i<thesize-1) {
					sb_res.append(sepStr);
				}
			}
			return sb_res.toString();
		}else{
			return "";
		}
	}
	
	/**
	 * Here a null element goes through StringBuilder.append(Object) and appears as "null": [1,
	 * null, 3] with "-" gives "1-null-3".
	 */
	public static String spliceIntegerList(List<Integer> list, String sepStr){
		if(list!=null && list.size()>0){
			int thesize = list.size();
			StringBuilder sb_res=new StringBuilder();
			for (int i = 0; i < thesize; i++) {
				sb_res.append(list.get(i));
				if (i<thesize-1) {
					sb_res.append(sepStr);
				}
			}
			return sb_res.toString();
		}else{
			return "";
		}
	}
	
	
	/**
	 * Trims the input, appends it first and then adds filledChar after it until the width reaches
	 * totalSize, counting each CJK character as two columns. Example: "ab中" with '*' and 6 has
	 * length 3 and one wide character, so fillSize is 2 and the result is "ab中**". Text already at
	 * or over totalSize comes back trimmed but not cut.
	 */
	public static String Lpad(String originStr, char filledChar,int totalSize){
		StringBuilder sb_res = new StringBuilder();
		String c_str = originStr==null ? "" : originStr.trim();
		int fillSize=totalSize-c_str.length();
		
		// CJK characters count as double width
		char[] char_arr=c_str.toCharArray();
		for (char c1 : char_arr) {
			if (isChineseCharacter(c1) || isJapaneseCharacter(c1) || isKoreanCharacter(c1)) {
				fillSize--;
			}
		}
		
		sb_res.append(c_str);
		
		for (int i=0;i<fillSize;i++) {
			sb_res.append(filledChar);
		}
		
		return sb_res.toString();
	}
	
	/**
	 * Same width count as Lpad, but filledStr is appended fillSize whole times, so a
	 * multi-character filler overshoots: "ab" with "xy" and 4 gives "abxyxy".
	 */
	public static String Lpad_filledStr(String originStr, String filledStr,int totalSize){
		StringBuilder sb_res = new StringBuilder();
		String c_str = originStr==null ? "" : originStr.trim();
		int fillSize=totalSize-c_str.length();
		
		char[] char_arr=c_str.toCharArray();
		for (char c1 : char_arr) {
			if (isChineseCharacter(c1) || isJapaneseCharacter(c1) || isKoreanCharacter(c1)) {
				fillSize--;
			}
		}
		
		sb_res.append(c_str);
		
		for (int i=0;i<fillSize;i++) {
			sb_res.append(filledStr);
		}
		
		return sb_res.toString();
	}
	

	/**
	 * Tests the CJK Unified Ideographs block up to 0x9FA5 and Extension A up to 0x4DB5; a char is
	 * one UTF-16 unit, so a surrogate half tests false.
	 */
	public static boolean isChineseCharacter(char c) {
		int c_code = c;
		if (c_code >= 0x4e00 && c_code <= 0x9fa5) {
			return true;
		} else if (c_code >= 0x3400 && c_code <= 0x4db5) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Hangul syllables block only.
	 */
	public static boolean isKoreanCharacter(char c) {
		int theu_code = c;
		if (theu_code >= 0xAC00 && theu_code <= 0xD7A3) {
			return true;
		}
		return false;
	}
	
	/**
	 * Hiragana, Katakana and the Katakana phonetic extensions.
	 */
	public static boolean isJapaneseCharacter(char c) {
		int theu_code = c;
		if (theu_code >= 0x3040 && theu_code <= 0x30FF) {
			return true;
		} else if (theu_code >= 0x31F0 && theu_code <= 0x31FF) {
			return true;
		}
		return false;
	}

	
	/**
	 * Whitespace-only text counts as empty because trim removes leading and trailing characters up
	 * to U+0020.
	 */
	public static boolean isNullOrEmpty(String str){
		if (str==null) {
			return true;
		} else {
			if (str.trim().length()<=0) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Trims before capitalizing, so " hello " gives "Hello"; null stays null and blank input gives
	 * "".
	 */
	public static String FirstLetterUpperCase(String str){
		
		if (str==null) {
			return null;
		} else {
			String str2=str.trim();
			if (str2.length()<=1) {
				return str2.toUpperCase();
			} else {
				return str2.substring(0, 1).toUpperCase() + str2.substring(1);
			}
		}
	}
	
	/**
	 * Only "true" in any case and "1", after trimming, give true; null, blank and anything else
	 * give false.
	 */
	public static Boolean Str2Boolean(String str){
		if(isNullOrEmpty(str)){
			return false;
		} else {
			String str1 = str.toLowerCase().trim();
			if(str1.equals("true") || str1.equals("1")){
				return true;
			} else {
				return false;
			}
		}
		
	}
	
	/**
	 * Validation.isInteger allows only digits, so "-5" or "1.0" give 0; digit strings beyond int
	 * range, such as "99999999999", make parseInt throw and also give 0.
	 */
	public static int Str2Integer(String str){
		if(isNullOrEmpty(str)){
			return 0;
		} else {
			if (Validation.isInteger(str.trim())==false) {
				return 0;
			}
			try{
				return Integer.parseInt(str.trim());
			}catch(Exception ex){
				return 0;
			}
		}
	}
	
	/**
	 * A null date formats the current time; a new SimpleDateFormat per call means no formatter
	 * instance is shared between threads.
	 */
	public static String FormatDateTime(Date theDate,String format){
		Date _date = theDate==null ? new Date() : theDate;
		
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat(format);
		return simpleDateFormat.format(_date);
	}
	
	/**
	 * Like Str2Boolean but without the blank check, which gives the same results since blank text
	 * never equals "true" or "1".
	 */
	public static Boolean toBoolean(String originstr) {
		if(originstr==null){
			return false;
		} else {
			String str = originstr.toLowerCase().trim();
			if(str.equals("true") || str.equals("1")){
				return true;
			} else {
				return false;
			}
		}
		
	}
	/**
	 * No trimming here, so " 5" fails to parse, prints a warning and returns 0.
	 */
	public static int toInt(String originStr) {
		int i = 0;
		if(originStr==null){
			return 0;
		} else {
			try {
				i = Integer.parseInt(originStr);
			} catch (Exception e) {
				
				System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】转换成为整数！");
			}
		}

		return i;
	}
	/**
	 * The converters from here on catch every parse failure, including a null input, print a
	 * warning and return zero; the toDate methods return the current time instead.
	 */
	public static float toFloat(String originStr) {
		float i = 0f;

		try {
			i = Float.parseFloat(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】转换成为Float浮点数！");
		}

		return i;
	}
	public static double toDouble(String originStr) {
		double i = 0d;

		try {
			i = Double.parseDouble(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】转换成为Double浮点数！");
		}

		return i;
	}
	public static String toString(Object originStr){
		if(originStr==null){
			return "";
		}else{
			return originStr.toString();
		}
	}

	public static Short toShort(String originStr) {
		Short i = 0;

		try {
			i = Short.parseShort(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】转换成为Double浮点数！");
		}

		return i;
	}
	public static Date toDate(String originStr, String format) {
		Date mydate = new Date();

		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			mydate = sdf.parse(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】按照格式【“" + format
					+ "”】转换成为日期！");
		}
		return mydate;
	}
	/**
	 * Fixed "yyyy-MM-dd" pattern; a failed parse leaves the current time in mydate.
	 */
	public static Date toDate(String originStr) {
		Date mydate = new Date();

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			mydate = sdf.parse(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr + "】按照格式【“" + "yyyy-MM-dd" + "”】转换成为日期！");
		}
		return mydate;
	}
	public static Long toLong(String originStr) {
		try {
			return Long.parseLong(originStr);
		} catch (Exception e) {
			System.out.println("警告：StringUtil，错误原因：无法将【" + originStr+ "】转换成为Long参数！");
			return Long.parseLong("0");
		}
	}
	/**
	 * Blank input returns 0 before counting, so counting spaces in "   " gives 0, not 3.
	 */
	public static int getCharCount(String originStr, char c) {
		if (isNullOrEmpty(originStr)) {
			return 0;
		}
		int total_1 = 0;
		
		char[] chs = originStr.toCharArray();
		for (char c1 : chs) {
			if (c1==c) {
				total_1++;
			}
		}
	
		return total_1;
	}
}
