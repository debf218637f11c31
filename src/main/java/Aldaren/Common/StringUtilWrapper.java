/*
 * Instance-method mirror of the StringUtil helpers: each method holds no state, forwards its
 * arguments to StringUtil, or to HtmlHelper and URIHelper for the HTML and URI ones, and returns
 * the result unchanged. Code that holds an object rather than the class reaches the same behaviour
 * through it; only filterURI stays static.
 */
package Aldaren.Common;

import Aldaren.HTTP.HtmlHelper;
import Aldaren.HTTP.URIHelper;

import java.util.List;

public class StringUtilWrapper {
	
	/**
	 * There is no two-argument forward search here; callers pass fromIndex, and a negative one
	 * searches from 0.
	 */
	public int ignoreCaseIndexOf(String subject, String search,int fromIndex){
		return StringUtil.ignoreCaseIndexOf(subject, search, fromIndex);
	}
	
	public int ignoreCaseLastIndexOf(String subject, String search,int fromIndex){
		return StringUtil.ignoreCaseLastIndexOf(subject, search, fromIndex);
	}
	public int ignoreCaseLastIndexOf(String subject, String search){
		return StringUtil.ignoreCaseLastIndexOf(subject, search);
	}
	
	public boolean isEqual(char c1, char c2){
		return StringUtil.isEqual(c1, c2);
	}
	
	public String HtmlEncode(String htmlstr){
		return HtmlHelper.HtmlEncode(htmlstr);
	}
	public String HtmlDecode(String encodedStr) {
		return HtmlHelper.HtmlDecode(encodedStr);
	}
	
	public String encodeURI(String uri) {
		return URIHelper.encodeURI(uri);
	}
	public String decodeURI(String encodedURI) {
		return URIHelper.decodeURI(encodedURI);
	}
	public String encodeURIComponent(String uri) {
		return URIHelper.encodeURIComponent(uri);
	}
	public String decodeURIComponent(String encodedURI) {
		return URIHelper.decodeURIComponent(encodedURI);
	}
	public static String filterURI(String uri) {
		return URIHelper.filterURI(uri);
	}
	
	public String spliceStringList(List<String> list, String sepStr){
		return StringUtil.spliceStringList(list, sepStr);
	}
	
	public String spliceIntegerList(List<Integer> list, String sepStr){
		return StringUtil.spliceIntegerList(list, sepStr);
	}

	
	public String Lpad(String originStr, char filledChar,int totalSize){
		return StringUtil.Lpad(originStr, filledChar, totalSize);
	}
	
	
	public String Lpad_filledStr(String originStr, String filledStr,int totalSize){
		return StringUtil.Lpad_filledStr(originStr, filledStr, totalSize);
	}

	public String FirstLetterUpperCase(String str){
		return StringUtil.FirstLetterUpperCase(str);
	}
	
	/**
	 * Unboxes StringUtil's Boolean, which is always a literal true or false, so it cannot be null.
	 */
	public boolean Str2Boolean(String str){
		return StringUtil.Str2Boolean(str);
	}
	
	
	
	/**
	 * Whitespace-only text counts as empty, as in StringUtil.
	 */
	public boolean isNullOrEmpty(String str){
		return StringUtil.isNullOrEmpty(str);
	}
}
