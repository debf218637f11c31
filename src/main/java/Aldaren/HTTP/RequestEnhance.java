/*
 * Wraps a servlet request by reading the query string and the whole body once, at construction,
 * and splitting them into GET parameters, POST parameters, uploaded files and cookies. _init
 * chooses a body parser by content type (urlencoded, text/plain or multipart). Every parser passes
 * its pairs through addParamGet, addParamPost or addFile, which keep a key in a single-value table
 * until a second value arrives and then move it to a list table. After parsing,
 * mergeSingleToArrays copies single values into the list tables, and mergetGetAndPost builds
 * allparas, where POST keys take precedence over GET keys.
 */
package Aldaren.HTTP;

import Aldaren.Common.StringUtil;

import java.io.BufferedReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 请求包装对象，获取可能造成乱码的参数：
 * 获取URL中的参数，即QUERY参数
 * 获取表单中的参数
 * 获取UPLOAD中的表单
 * 获取cookie
 **/
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RequestEnhance {


	// Holds the raw query string; it stays null when the request has no query, because _init
	// assigns getQueryString directly.
	private String _QueryString = "";
	
	/**URL编码格式，默认为UTF-8**/
	private String _urlEncoding = "UTF-8";
	/**
	 * 原始请求字符编码格式，一般是iso-8859-1
	 */
	private String _ServerDecoding = "ISO8859_1";
	/**
	 * 客户端默认表单编码，UTF-8
	 */
	private String _FormEncoding = "UTF-8";
	
	
	public static String RequestEncoding_GBK = "GBK";
	public static String RequestEncoding_UTF8 = "utf-8";
	public static String ReqeusetEncoding_ISO_8559_1 = "ISO8859_1";
	
	/**
	 * 请求原引用
	 **/
	private HttpServletRequest _RequestCopy = null;

	/**
	 * 请求内容，即存在POST中的字符串原始内容
	 **/
	private StringBuilder _RequestContent = new StringBuilder();
	
	/**
	 * 处理后的请求字符串，其编码已处理成默认的_FormEncoding对应的编码
	 */
	private String _RequestContent_Handled = "";
	
	
	/**
	 * cookie列表
	 **/
	private Hashtable<String, Cookie> _cookieList = new Hashtable<>();

	/**
	 * 从参数get中获取，并本方式只保留一组参数
	 */
	private Hashtable<String, String> _paras_by_get = new Hashtable<>();
	/**
	 * 从参数get中获取，并本方式只保留所有同名参数
	 */
	private Hashtable<String, List<String>> _paras_list_by_get = new Hashtable<>();

	/**
	 * 从POST BODY 中获取，本方式只保留一组参数
	 */
	private Hashtable<String, String> _paras_by_post = new Hashtable<>();

	/**
	 * 从POST_BODY 中获取，本方式只保留所有同名参数
	 */
	private Hashtable<String, List<String>> _paras_list_by_post = new Hashtable<>();

	/**
	 * 从UPLOAD文件中获取，本方式只保留一个文件
	 */
	private Hashtable<String, RequestFile> _files = new Hashtable<>();

	/**
	 * 从UPLOAD文件中获取，本方式保留所有同名文件
	 */
	private Hashtable<String, List<RequestFile>> _files_list = new Hashtable<>();

	/**
	 * @param request            请求对象
	 * @param URLEncoding        链接的编码
	 * @param FormEncoding       POST表达的编码
	 */
	public RequestEnhance(HttpServletRequest request, String URLEncoding, String FormEncoding, String ServerDecoding) {
		_init(request, URLEncoding, FormEncoding, ServerDecoding);
	}
	
	// Uses UTF-8 for URL and form decoding and ISO-8859-1 as the server charset, so body text read
	// as Latin-1 can be turned back into bytes and decoded as UTF-8.
	public RequestEnhance(HttpServletRequest request) {
		_init(request, "UTF-8", "UTF-8", "iso8859-1");
	}

	/**
	 * @param request
	 * @param urlEncoding
	 * @param FormEncoding
	 * @param ServerDecoding
	 */
	private void _init(HttpServletRequest request, String urlEncoding, String FormEncoding, String ServerDecoding) {
		// The encodings and the request reference must be set before parsing, because every parser
		// reads these fields.
		_urlEncoding = urlEncoding;
		_ServerDecoding = ServerDecoding;
		_RequestCopy = request;
		_FormEncoding = FormEncoding;
		InitCookies(request);
		try {
			_QueryString = request.getQueryString();

			// 读取请求缓存中的字符串，把BODY信息转换到 _RequestContent中
			BufferedReader reader = request.getReader();
			// Reads in chunks of 4096 characters until read returns -1 at end of stream, so a body
			// of any size ends up in _RequestContent.
			char[] carr_tmp = new char[4096];
			int readSize = reader.read(carr_tmp);
			while (readSize > 0) {
				for (int i_index = 0; i_index < readSize; i_index++) {
					_RequestContent.append(carr_tmp[i_index]);
				}
				readSize = reader.read(carr_tmp); // 不断循环读取请求数据
			}
			// The reader can be consumed only once, so every later parser works from the captured
			// _RequestContent rather than from the request.
			reader.close();
			
			// Only this copy is re-decoded. For example, the three UTF-8 bytes of "中" read as
			// three Latin-1 characters go back to three bytes through _ServerDecoding and become
			// "中" again through _FormEncoding. The parsers still use the raw buffer.
			_RequestContent_Handled = new String(_RequestContent.toString().getBytes(_ServerDecoding), _FormEncoding);
			
			

			// The order matters: both parsers must fill the tables before mergeSingleToArrays
			// runs, and mergetGetAndPost reads only the list tables that the merge completes.
			InitParamByGet(_QueryString);
			InitParamByPost();
			mergeSingleToArrays();
			mergetGetAndPost();
		} catch (Exception e) {
			// Any I/O, unsupported-encoding or URL-decoding failure is rethrown unchecked, so
			// construction fails as a whole.
			throw new RuntimeException(e);
		}
	}

	/**
	 *
	 * 初始化cookie
	 */
	private void InitCookies(HttpServletRequest request) {

		Cookie[] cookies = request.getCookies();
		// getCookies returns null when the request carries no cookies.
		if (cookies == null || cookies.length < 1) {
			return;
		}
		for (Cookie cookie : cookies) {
			// When two cookies share a name, the later one replaces the earlier one.
			_cookieList.put(cookie.getName(), cookie);
		}
	}

	public Hashtable<String, Cookie> getCookieList() {
		return _cookieList;
	}

	public Cookie getCookie(String CookieName) {

		if (!_cookieList.containsKey(CookieName)) {
			return null;
		}
		return _cookieList.get(CookieName);
	}

	/**
	 * 把 _paras_by_get以及 _paras_by_post合并成_paras_list_by_get以及
	 * _paras_list_by_post
	 */
	public void mergeSingleToArrays() {

		// 把 _paras_by_get合并成 _paras_list_by_get
		Iterator keyIterator = _paras_by_get.keySet().iterator();
		// Each single-value key gets a fresh one-element list. For example, with a=1&b=2&b=3 the
		// tables are single {a:1} and list {b:[2,3]}, and after the merge the list table is
		// {a:[1], b:[2,3]}. Running the merge again only replaces those one-element lists.
		while (keyIterator.hasNext()) {
			String theKey = (String) keyIterator.next();
			String theValue = _paras_by_get.get(theKey);
			List<String> myarrStr = new ArrayList<>(1);
			myarrStr.add(0, theValue);
			_paras_list_by_get.put(theKey, myarrStr);
		}

		// 把 _paras_by_post 合并成 _paras_list_by_post
		Iterator postKeyIterator = _paras_by_post.keySet().iterator();
		while (postKeyIterator.hasNext()) {
			String theKey = (String) postKeyIterator.next();
			String theValue = _paras_by_post.get(theKey);
			List<String> myarrStr = new ArrayList<>(1);
			myarrStr.add(0, theValue);
			_paras_list_by_post.put(theKey, myarrStr);
		}

		// 把_files合并成 _files_list
		Iterator fileKeyIterator = _files.keySet().iterator();
		while (fileKeyIterator.hasNext()) {
			String theKey = (String) fileKeyIterator.next();
			RequestFile theValue = _files.get(theKey);
			List<RequestFile> myarrStr = new ArrayList<RequestFile>(1);
			myarrStr.add(0, theValue);
			_files_list.put(theKey, myarrStr);
		}

	}

	public String getQueryString() {
		return _QueryString;
	}

	// Returns the body after charset re-decoding, not the raw buffer.
	public String getRequestContent() {
		return _RequestContent_Handled;
	}

	private void InitParamByPost() throws Exception {
		// Without a content type, no POST parameters are read.
		String _contentType = _RequestCopy.getContentType();
		String _boundary = "";
		if (_contentType == null) {
			return;
		}
		// Content types are matched by a case-sensitive prefix, so parameters such as ";
		// charset=..." after the type do not stop the match.
		if (_contentType.indexOf("text/plain") == 0) {
			_initParam_text_plain();
		} else if (_contentType.indexOf("application/x-www-form-urlencoded") == 0) {
			_initParam_application_x_www_form_urlencoded();
		} else if (_contentType.indexOf("multipart/form-data;") == 0) {

			// For example, "multipart/form-data; boundary=XyZ" becomes " boundary=XyZ" and then
			// "XyZ".
			_boundary = _contentType.replaceAll("multipart/form-data;", "");
			_boundary = _boundary.trim().replaceFirst("boundary=", "");
			_initParam_multipart_form_data(_boundary);
		} else if (_contentType.indexOf("application/octet-stream") == 0) {
		}
	}

	/**
	 * 初始化URL传递的参数，即GET请求的参数
	 * 
	 * @throws Exception
	 */
	private void InitParamByGet(String URLQUERY) throws Exception {
		
		String _str = URLQUERY;
		// A null or blank query leaves the GET tables empty.
		if (URLQUERY == null ||  URLQUERY.trim().length()<1) {
			return;
		}

		_str = URLQUERY.trim();
		// Runs of "&" are collapsed, so "a=1&&b=2" yields two pairs and no empty ones.
		_str = URLQUERY.replaceAll("&+", "&");
		String[] str_res = _str.split("&+");
		if (str_res == null || str_res.length < 1) {
			return;
		}

		String tKey = "";
		String tValue = "";
		
		for (String tmp_mix : str_res) {

			// The limit of 2 splits only at the first "=". So "a=b=c" gives key "a" and value
			// "b=c", "a=" gives an empty value, and a piece with no "=" is skipped.
			String[] t_arr_key_value = tmp_mix.split("=", 2);
						
			if (t_arr_key_value == null || t_arr_key_value.length <= 1) {
				continue;
			}
			
			// URLDecoder turns "+" into a space and decodes %XX sequences as bytes in
			// _urlEncoding. A malformed escape throws, and _init wraps the exception.
			tKey = URLDecoder.decode(t_arr_key_value[0], this._urlEncoding);
			tValue = URLDecoder.decode(t_arr_key_value[1], this._urlEncoding);

			this.addParamGet(tKey, tValue);
		}
	}

	private void _initParam_application_x_www_form_urlencoded() throws Exception {
		String[] str_res = null;
		// Works on the raw buffer with the URL encoding, because percent escapes are ASCII and
		// URLDecoder produces the real characters.
		String _str = _RequestContent == null ? "" : _RequestContent.toString().trim();
		
		if (_str == null || _str.trim().length()<1) {
			return;
		}
		
		_str = _str.replaceAll("&+", "&");
		str_res = _str.split("&+");
		if (str_res == null || str_res.length < 1) {
			return;
		}

		String tKey = "";
		String tValue = "";
		for (String tmp_mix : str_res) {
			
			String[] t_arr_key_value = tmp_mix.split("=", 2);
			if (t_arr_key_value == null || t_arr_key_value.length <= 1) {
				continue;
			}
			tKey = URLDecoder.decode(t_arr_key_value[0], this._urlEncoding);
			tValue = URLDecoder.decode(t_arr_key_value[1], this._urlEncoding);

			this.addParamPost(tKey, tValue);
		}
	}

	private void _initParam_multipart_form_data(String _boundary) throws Exception {

		String _end_boundary = _boundary + "--";
		// In the body, each part starts with "--" followed by the boundary value taken from the
		// header.
		String _realBoundary = "--" + _boundary;
		String[] arr_str = null;
		
		if (_RequestContent == null || _RequestContent.toString().length() < 1) {
			return;
		}
		
		// Pattern.quote keeps characters in the boundary from being read as regex. A body
		// "--B\r\n<part>--B--\r\n" splits into "", "\r\n<part>" and "--\r\n".
		arr_str = _RequestContent.toString().split(Pattern.quote(_realBoundary));
		if (arr_str == null || arr_str.length < 1) {
			return;
		}
		
		// Handles a body that holds only the closing delimiter.
		if(arr_str.length == 1 && arr_str[0].trim().equals("--\r\n"))
		{
			return;
		}

		for (String str_item : arr_str) {
			// Separates the part's headers from its content at the first blank line.
			String[] str_parts = str_item.split("\r\n\r\n", 2);
			if (str_parts == null || str_parts.length < 1) {
				continue;
			}

			// 本项为空
			if (str_parts[0] == null || str_parts[0].length() < 1) {
				continue;
			}

			// 此项的开头不匹配
			if (StringUtil.ignoreCaseIndexOf(str_parts[0].trim(), "Content-Disposition: form-data;") != 0) {
				continue;
			}

			// keyInfos holds the text after the prefix, for example ` name="f";
			// filename="a.txt"\r\nContent-Type: text/plain`.
			String keyInfos = str_parts[0].trim().substring("Content-Disposition: form-data;".length(),
					str_parts[0].trim().length());
			// A second header line, normally Content-Type, marks a file part. A plain field has
			// only the disposition line.
			if (keyInfos.contains("\r\n"))// 代表为文件
			{
				String __paraName = "";
				String __fileName = "";
				String __contentType = "";
				String __fileContent = "";

				String[] arr_names_and_contentType = keyInfos.split("\r\n", 2);

				// Each ";"-separated attribute is split at its first "=". Quotes are removed from
				// name and filename, and the attribute names match in any case.
				String[] paramParts = arr_names_and_contentType[0].split(";");
				for (String paramPart : paramParts) {
					String[] keyValue = paramPart.split("=", 2);
					if (keyValue[0].trim().toLowerCase().equals("name")) {
						__paraName = keyValue[1].replace("\"", "");
					} else if (keyValue[0].trim().toLowerCase().equals("filename")) {
						__fileName = keyValue[1].replace("\"", "");
					}
				}

				// Takes the text after the first colon, so "Content-Type: text/plain" gives
				// "text/plain".
				String contentTypeLine = arr_names_and_contentType[1].trim();
				__contentType = contentTypeLine
						.substring(contentTypeLine.indexOf(":") + 1, contentTypeLine.length()).trim();
				String part = str_parts[1];
				// Removes the CRLF that comes before the next delimiter, so "hello\r\n" becomes
				// "hello".
				__fileContent = part.substring(0, part.lastIndexOf("\r\n"));
				
				RequestFile rfile = new RequestFile();
				// FileContent is the text decoded in the form charset. FileData is the content
				// turned back into bytes through the server charset, the same step _init uses to
				// re-decode the body.
				rfile.FileName = new String(__fileName.getBytes(_ServerDecoding), _FormEncoding);
				rfile.FileContent = new String(__fileContent.getBytes(_ServerDecoding), _FormEncoding);
				rfile.ContentType = __contentType;			
				rfile.FileData = __fileContent.getBytes(_ServerDecoding);
				
				
				__paraName = new String(__paraName.getBytes(_ServerDecoding), _FormEncoding);
				
				this.addFile(__paraName, rfile);

			} else// 代表为表单参数
			{
				// Takes everything after the first "=", so ` name="a"` gives `a`.
				String[] arr_key_valuePairs = keyInfos.split("=", 2);
				String __paraName = arr_key_valuePairs[1].trim().replace("\"", "");
				__paraName = new String(__paraName.getBytes(_ServerDecoding), _FormEncoding);

				String part = str_parts[1];
				String __paraValue = part.substring(0, part.lastIndexOf("\r\n"));
				__paraValue = new String(__paraValue.getBytes(_ServerDecoding), _FormEncoding);

				this.addParamPost(__paraName, __paraValue);
			}
		}
	}

	private void _init_other_contentType() throws Exception {
	}

	// Each CRLF line is split at its first "=" without URL decoding. A line with no "=" is stored
	// with an empty value, and an empty line adds the key "" with an empty value.
	private void _initParam_text_plain() throws Exception {
		String theRequestContent = this._RequestContent.toString();
		String[] arr_parts = theRequestContent.split("\r\n");
		if (arr_parts == null || arr_parts.length < 1) {
			return;
		}
		for (String stritem : arr_parts) {
			String[] arr_key_value = stritem.split("=", 2);
			if (arr_key_value == null || arr_key_value.length < 1) {
				continue;
			}

			String theKey = new String(arr_key_value[0].getBytes(_ServerDecoding), _FormEncoding);
			String rawValue = arr_key_value.length > 1 ? arr_key_value[1] : "";
			String theValue = new String(rawValue.getBytes(_ServerDecoding), _FormEncoding);

			this.addParamPost(theKey, theValue);
		}
	}

	// While parsing, a key sits in exactly one GET table. The first a=1 goes to the single table.
	// A second a=2 moves the key to the list as [1,2], and later values are appended.
	private void addParamGet(String key, String value) {
		if (_paras_list_by_get.containsKey(key)) {
			_paras_list_by_get.get(key).add(_paras_list_by_get.get(key).size(), value);
		} else if (_paras_by_get.containsKey(key)) {
			List<String> strTmplist = new ArrayList<>();
			strTmplist.add(0, _paras_by_get.get(key));
			strTmplist.add(1, value);
			_paras_by_get.remove(key);
			_paras_list_by_get.put(key, strTmplist);
		} else {
			_paras_by_get.put(key, value);
		}
	}

	// Follows the same single-then-list promotion as addParamGet, for the POST tables.
	private void addParamPost(String key, String value) {
		if (_paras_list_by_post.containsKey(key)) {
			_paras_list_by_post.get(key).add(_paras_list_by_post.get(key).size(), value);
		} else if (_paras_by_post.containsKey(key)) {
			List<String> strTmplist = new ArrayList<>();
			strTmplist.add(0, _paras_by_post.get(key));
			strTmplist.add(1, value);
			_paras_by_post.remove(key);
			_paras_list_by_post.put(key, strTmplist);
		} else {
			_paras_by_post.put(key, value);
		}
	}

	// Follows the same single-then-list promotion for uploaded files.
	private void addFile(String key, RequestFile rfile) {
		// 文件只能从POST中获取，所以不要求_paras_list_by_get和_files结构
		if (_files_list.containsKey(key)) {
			_files_list.get(key).add(_files_list.get(key).size(), rfile);
		} else if (_files.containsKey(key)) {
			List<RequestFile> tmpList = new ArrayList<>();
			tmpList.add(0, _files.get(key));
			tmpList.add(1, rfile);
			_files.remove(key);
			_files_list.put(key, tmpList);
		} else {
			_files.put(key, rfile);
		}
	}

	/**获取所有GET参数**/
	public Hashtable<String, String> AllParas_ByGet() {
		// Returns the live table, so a caller's changes alter this object's state.
		return _paras_by_get;
	}

	/**获取所有GET的参数，保持所有同名参数 **/
	public Hashtable<String, List<String>> AllParasList_ByGet() {
		return _paras_list_by_get;
	}

	/**获取所有POST参数**/
	public Hashtable<String, String> AllParas_ByPost() {
		return _paras_by_post;
	}

	/**获取所有POST参数，并保持所有同名参数 **/
	public Hashtable<String, List<String>> AllParasList_ByPost() {
		return _paras_list_by_post;
	}

	/**获取所有文件 **/
	public Hashtable<String, RequestFile> AllFiles() {
		return this._files;
	}

	public Hashtable<String, List<RequestFile>> AllFilesList() {
		return this._files_list;
	}

	// Returns null for a key that appeared more than once, because promotion removes that key from
	// the single table.
	public String fetchParamByGet(String key) {
		return this._paras_by_get.get(key);
	}

	public List<String> fetchParamListByGet(String key) {
		// Checks the list table first. The fallback builds a new one-element list, and an unknown
		// key gives null.
		if (_paras_list_by_get.containsKey(key)) {
			return _paras_list_by_get.get(key);
		}

		if (_paras_by_get.containsKey(key)) {
			List<String> list1 = new ArrayList<>(1);
			list1.add(0, _paras_by_get.get(key));
			return list1;
		}
		return null;
	}

	public String fetchParamByPost(String key) {
		return this._paras_by_post.get(key);
	}

	public List<String> fetchParamListByPost(String key) {
		if (_paras_list_by_post.containsKey(key)) {
			return _paras_list_by_post.get(key);
		}

		if (_paras_by_post.containsKey(key)) {
			List<String> list1 = new ArrayList<>(1);
			list1.add(0, _paras_by_post.get(key));
			return list1;
		}
		return null;
	}

	public RequestFile fetchFile(String key) {
		return this._files.get(key);
	}

	public List<RequestFile> fetchFileList(String key) {
		if (_files_list.containsKey(key)) {
			return _files_list.get(key);
		}
		if (_files.containsKey(key)) {
			List<RequestFile> list1 = new ArrayList<>(1);
			list1.add(0, _files.get(key));
			return list1;
		}
		return null;
	}

	// Filled only by mergetGetAndPost. The lists it holds are the same objects as those in the GET
	// and POST list tables.
	public Hashtable<String, List<String>> allparas = new Hashtable<>();

	// POST lists are copied first, and a GET key is added only when POST lacks it. So GET a=1 with
	// POST a=2 yields a:[2].
	public void mergetGetAndPost() {
		Iterator postIterator = this._paras_list_by_post.keySet().iterator();
		while (postIterator.hasNext()) {
			String postKey = (String) postIterator.next();
			allparas.put(postKey, this._paras_list_by_post.get(postKey));
		}

		Iterator getIterator = this._paras_list_by_get.keySet().iterator();
		while (getIterator.hasNext()) {
			String theGetKey = (String) getIterator.next();
			if (!this._paras_list_by_post.containsKey(theGetKey)) {
				allparas.put(theGetKey, this._paras_list_by_get.get(theGetKey));
			}
		}
	}

	public Hashtable<String, List<String>> AllParamListBothGetAndPost() {
		return allparas;
	}

}
