/*
 * Regex and range checks for form-style text input, each returning true when the value passes.
 * Except for isRequired, every check treats null or whitespace-only input as passing, so mandatory
 * fields need isRequired in addition. Patterns are compiled on every call and tested with find():
 * checks anchored with ^ and $ need the whole string to match, while CustomRegex, isColor and
 * isEmailAddr pass when any substring matches. NumberRange and StringRange parse their bounds as
 * floats and return false, printing the stack trace, when a bound does not parse.
 */
package Aldaren.Common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {

	/**
	 * Without ^ and $ in regex one matching substring is enough; a malformed regex throws
	 * PatternSyntaxException from Pattern.compile.
	 */
	public static boolean CustomRegex(String OriginStr,String regex){
		if(StringUtil.isNullOrEmpty(OriginStr)) return true;
		Pattern myp=Pattern.compile(regex);
		Matcher mcs = myp.matcher(OriginStr);
		if(mcs.find()){
			 return true;
		 }
		else{
			return false;
		}
	}
	
	/**
	 * Accepts only 0, 1, false and true, in any case, after trimming.
	 */
	public static boolean isBoolean(String OriginStr){
		
		if(StringUtil.isNullOrEmpty(OriginStr)) return true;
		
		String str1 = OriginStr.trim().toLowerCase();
		if(!(str1.equals("0") || str1.equals("1") || str1.equals("false") || str1.equals("true"))){
			if(str1.trim().length()>0){
				return false;
			}
		}
		
		return true;
	}
	
	public static boolean isColor(String originstr) {
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		// find() succeeds on the first letter or digit anywhere, so any input containing one
		// passes.
		Pattern myp=Pattern.compile("[0-9|a-z|A-Z]+");
		Matcher mcs = myp.matcher(originstr);
		if(mcs.find()){
			 return true;
		}else{
			return false;
		}
	}
	
	public static boolean isDateTime(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		// Only digit counts and separators are checked: four, two and two digits joined by '-',
		// optionally followed by whitespace and two-digit hour, minute and second fields joined by
		// ':'.
		Pattern pattern = Pattern.compile("^[0-9]{4}[-]{1}[0-9]{2}[-]{1}[0-9]{2}$");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}
		pattern = Pattern.compile("^[0-9]{4}[-]{1}[0-9]{2}[-]{1}[0-9]{2}[\\s]+[0-9]{2}:[0-9]{2}:[0-9]{2}$");
		Matcher mc2 = pattern.matcher(originstr);
		if(mc2.find()){
			return true;
		}
		return false;
	}
	
	public static boolean isEmailAddr(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		Pattern pattern = Pattern.compile("\\w+([-+.']?\\w*)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}
		else{
			return false;
		}
	}
	
	
	public static boolean isInteger(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		// Digits only: a sign, decimal point or surrounding spaces make it fail.
		Pattern pattern = Pattern.compile("^[0-9]+$");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isNumberic(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		if(isInteger(originstr)){
			return true;
		} 
		
		// An optional integer part, a required dot and digits, so ".5" and "3.14" pass but "3."
		// and "-1" do not.
		Pattern pattern = Pattern.compile("^[0-9]*[.][0-9]+$");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}
		else{
			return false;
		}
	}
	
	
	public static boolean isPhoneNumber(String originstr){
	
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		// Either 7 to 11 digits alone, or three or four digits and '-' first, optionally preceded
		// by '('; "123-4567890" passes, text with spaces does not.
		Pattern pattern = Pattern.compile("^(\\(\\d{3,4}-|\\d{3,4}-)?\\d{7,11}$");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isRequired(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return false;
		return true;
		
	}
	
	public static boolean isURL(String originstr){
		
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		
		Pattern pattern = Pattern.compile("^\\w+://([\\w.\\-:\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*/+)+([\\w\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*\\.?[\\w\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*)?$");
		Matcher mc1 = pattern.matcher(originstr);
		if(mc1.find()){
			return true;
		}else{
			
			// Relative fallback: the same segments and last name without a scheme and with an
			// optional leading '/', as in "/img/logo.png".
			pattern = Pattern.compile("^/?([\\w.\\-:\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*/+)+([\\w\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*\\.?[\\w\\u4E00-\\u9FA5\\u3400-\\u4DB5\\uAC00-\\uD7A3\\u3040-\\u30FF\\u31F0-\\u31FF]*)?$");
			mc1 = pattern.matcher(originstr);
			if(mc1.find()){
				return true;
			}
			
			return false;
		}
		
	}
	
	/**
	 * Runs isNumberic first, so non-numeric text fails before any bound is read; bounds are
	 * inclusive and either may be blank to leave that side open. Example: "5" with "" and "10"
	 * passes, "11" with the same bounds fails.
	 */
	public static boolean NumberRange(String originstr,String min,String max){
		if(!isNumberic(originstr)){
			return false;
		}

		if(StringUtil.isNullOrEmpty(originstr)) return true;
		if(StringUtil.isNullOrEmpty(min) && StringUtil.isNullOrEmpty(max)) return true;
		
		try {
			
			Float f_origin = Float.parseFloat(originstr);
			if (StringUtil.isNullOrEmpty(min)) {
				Float max_f = Float.parseFloat(max);
				if(max_f<f_origin){
					return false;
				}else{
					return true;
				}
			} else if (StringUtil.isNullOrEmpty(max)) {
				Float min_f = Float.parseFloat(min);
				if(min_f>f_origin){
					return false;
				}else{
					return true;
				}
			}
			else{ 
				Float min_f = Float.parseFloat(min);
				Float max_f = Float.parseFloat(max);
				if(min_f>f_origin || max_f<f_origin){
					return false;
				}else {
					return true;
				}
			}
		}catch(Exception ex ){
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Compares originstr.length() with the bounds, inclusive: "abc" passes for "1" to "3" and
	 * fails for "4" to "".
	 */
	public static boolean StringRange(String originstr,String minLen,String maxLen){
		if(StringUtil.isNullOrEmpty(originstr)) return true;
		if(StringUtil.isNullOrEmpty(minLen) && StringUtil.isNullOrEmpty(maxLen)) return true;
		
		try {
			
			int f_origin = originstr.length();
			if (StringUtil.isNullOrEmpty(minLen)) {
				Float max_f = Float.parseFloat(maxLen);
				if(max_f<f_origin){
					return false;
				}else{
					return true;
				}
			} else if (StringUtil.isNullOrEmpty(maxLen)) {
				Float min_f = Float.parseFloat(minLen);
				if(min_f>f_origin){
					return false;
				}else{
					return true;
				}
			}
			else{ 
				Float min_f = Float.parseFloat(minLen);
				Float max_f = Float.parseFloat(maxLen);
				if(min_f>f_origin || max_f<f_origin){
					return false;
				}else {
					return true;
				}
			}
		}catch(Exception ex ){
			ex.printStackTrace();
			return false;
		}
	}
	
	
	/**
	 * Each char must be CJK by the StringUtil tests, an ASCII letter or digit, a space, an
	 * underscore or one of allowChars, which may be null; the first other char returns false, so
	 * "a-b" fails unless allowChars holds '-'.
	 */
	public static boolean isSafePlainText(String originStr, char[] allowChars){
		if(StringUtil.isNullOrEmpty(originStr)) return true;
		
		boolean isSafe = true;
		char[] chars = originStr.toCharArray();
		for (char c1 : chars) {
			boolean inAllowChar = false;
			if (allowChars != null){
				for (char callow : allowChars) {
					if (callow == c1) {
						inAllowChar = true;
						break;
					}
				}
			}
			
			if (StringUtil.isChineseCharacter(c1) || StringUtil.isJapaneseCharacter(c1) || StringUtil.isKoreanCharacter(c1)
				|| StringUtil.isNumberCharacter(c1) || StringUtil.isEnglishCharacter(c1) || c1==' ' || c1=='_'  || inAllowChar) {
			}else{
				return false;
			}
		}
		
		return isSafe;
	}
	
		
}
