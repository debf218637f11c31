/*
 * Collects the distinct numeric character references of the form "&#" + digits + ";" found in a
 * string, in order of first appearance. The constructor runs parser on its argument. parser finds
 * the next "&#", walks the digits after it and, when a ';' ends the run, records the whole
 * reference; then it recurses on the rest of the string. Digits may be ASCII or fullwidth. Results
 * build up in the public list, so calling parser again adds to the same list.
 */
package Aldaren.HTTP.Security;

import java.util.ArrayList;

public class HtmlEnityParser {

	private String originStr = "";
	public ArrayList<String> htmlEnityList = new ArrayList<String>();
	
	public HtmlEnityParser(String needParser) {
		this.originStr = needParser;
		this.parser(needParser);
	}
	
	public ArrayList<String> getEnityList() {
		return this.htmlEnityList;
	}
	
	/**
	 * ASCII '0'-'9' and U+FF10 through U+FF19 (fullwidth digits) count.
	 */
	private boolean isNumberChar(char c) { 
		if ((c >= '0' && c <= '9') || ((c >= 0xFF10) && (c <= 0xFF19)))
			return true;
		else
			return false;
	}
	
	public void parser(String needCheckStr) { 
		// Null, empty or no "&#" left ends the recursion.
		if (needCheckStr == null || needCheckStr.length() == 0 || needCheckStr.indexOf("&#") == -1) return;
		
		char _c_tmp;
		int _c_location;
		int cindex_begin = needCheckStr.indexOf("&#");
		int StrLen = needCheckStr.length();
		String nextStr;

		// An "&#" at the very end has no room for a digit.
		if ((cindex_begin + 2) >= StrLen) return;

		_c_tmp = needCheckStr.charAt(cindex_begin + 2);
		_c_location = cindex_begin + 2;
		// A non-digit after "&#" restarts the scan at that character, so "&#x41;" goes on to scan
		// "x41;" and records nothing.
		if (!isNumberChar(_c_tmp)) {
			nextStr = needCheckStr.substring(cindex_begin + 2, StrLen);
			this.parser(nextStr);
			return;
		}

		// Stops at the first non-digit or at the last character; for "&#12;" the index moves from
		// 2 ('1') to 3 ('2') to 4 (';'), giving the substring "&#12;".
		while (isNumberChar(_c_tmp) && ((_c_location + 1) < StrLen)) { 
			_c_tmp = needCheckStr.charAt(++_c_location);
		}
		if (_c_location >= StrLen) return;
		
		if (_c_tmp == ';') {
			String enityStr = needCheckStr.substring(cindex_begin, _c_location + 1);
			// Duplicates are skipped, so "&#12;&#12;" yields one entry.
			if (!this.htmlEnityList.contains(enityStr))
				this.htmlEnityList.add(enityStr);
			nextStr = needCheckStr.substring(_c_location + 1);
			this.parser(nextStr);
		} 
		else { 
			// Resumes at the character that broke the digit run, so "&#12&#34;" stops at '&' and
			// then records "&#34;".
			nextStr = needCheckStr.substring(_c_location);
			this.parser(nextStr);
			return;
		}
		return;
	}
}
