/*
 * Parses one servlet request into GET parameters, POST parameters and uploaded files, all inside
 * the constructor. It copies the whole body into RequestContent, splits the query string into _GET
 * and _GET_ARRAY, then picks one body parser by the Content-Type prefix. Form parsers fill _POST
 * and _POST_ARRAY, and multipart or octet-stream bodies append to _FILES. All parsing ends before
 * the optional IRequestRunnable gets the filled object. A name seen once lives in the single map;
 * a repeated name moves to the array map, so callers use the single getters or the list getters.
 */
package Aldaren.HTTP;

import Aldaren.Common.ByteHelper;
import Aldaren.Media.FileTypeHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 * 对原始的Request字节数据进行二次处理
 * <p/> 分析上传过来的请求数据，分出相应的post参数、文件列表等内容
 */

public class RequestEX
{

    /**
     * 原始内容
     */
    public byte[] RequestContent;

    /**
     * 请求Get参数
     */
    public String QueryString = "";

    /**
     * HttpServletRequest对象的指针
     */
    private HttpServletRequest _request;

    /**
     * Get参数列表
     */
    public Hashtable<String, RequestParameter> _GET = new Hashtable<String, RequestParameter>();

    /**
     * Post参数列表
     */
    public Hashtable<String, RequestParameter> _POST = new Hashtable<String, RequestParameter>();

    /**
     * 文件参数列表
     */
    public ArrayList<RequestFile> _FILES = new ArrayList<RequestFile>();

    /**
     * Get中的数组参数列表
     */
    public Hashtable<String, ArrayList<RequestParameter>> _GET_ARRAY = new Hashtable<String, ArrayList<RequestParameter>>();

    /**
     * Post中的数组参数列表
     */
    public Hashtable<String, ArrayList<RequestParameter>> _POST_ARRAY = new Hashtable<String, ArrayList<RequestParameter>>();

    /**
     * 对于上传内容是post类型的request字节流转换的字符串编码，默认为utf-8
     */
    private String encoding = "utf-8";

    /**
     * 请求解析完毕后可立即进行的处理
     */
    private IRequestRunnable _reqRunable;

    /**
     * 根据参数名得到Get中的参数
     *
     * @param paraName 参数名
     * @return RequestParameter
     */
    public RequestParameter getParameterByGet(String paraName)
    {
        // An absent name yields a new blank parameter with empty Name and Value, never null. A
        // name sent more than once lives only in _GET_ARRAY, so it also yields this blank.
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.Value = "";
        requestParameter.Name = "";

        if (_GET.containsKey(paraName))
        {
            requestParameter = _GET.get(paraName);
        }

        return requestParameter;
    }

    /**
     * 根据参数名得到Post中的参数
     *
     * @param paraName 参数名
     * @return RequestParameter
     */
    public RequestParameter getParameterByPost(String paraName)
    {
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.Value = "";
        requestParameter.Name = "";

        if (_POST.containsKey(paraName))
        {
            requestParameter = _POST.get(paraName);
        }

        return requestParameter;
    }

    /**
     * 根据参数名得到Get跟Post中的参数，Post的优先级大于Get的
     *
     * @param paraName 参数名
     * @return RequestParameter
     */
    public RequestParameter getParameterByBoth(String paraName)
    {
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.Value = "";
        requestParameter.Name = "";

        // POST is checked first, so a name present in both single maps returns the POST entry. A
        // name repeated in POST is not in _POST and falls through to any single GET entry.
        if (_POST.containsKey(paraName))
        {
            requestParameter = _POST.get(paraName);
        }
        else if (_GET.containsKey(paraName))
        {
            requestParameter = _GET.get(paraName);
        }

        return requestParameter;
    }

    /**
     * 根据参数名得到Post中的参数值
     *
     * @param paraName 参数名
     * @return RequestParameter的Value
     */
    public String getParaValueByPost(String paraName)
    {
        // Returns "" for absent or repeated names, because getParameterByPost hands back the blank
        // parameter in both cases.
        return getParameterByPost(paraName).Value;
    }

    /**
     * 根据参数名得到Get中的参数值
     *
     * @param paraName 参数名
     * @return RequestParameter的Value
     */
    public String getParaValueByGet(String paraName)
    {
        return getParameterByGet(paraName).Value;
    }

    /**
     * 根据参数名得到Post跟Get中的参数值，Post的优先级大于Get的
     *
     * @param paraName 参数名
     * @return RequestParameter的Value
     */
    public String getParaValueByBoth(String paraName)
    {
        return getParameterByBoth(paraName).Value;
    }


    /**
     * 获取Get中的数组参数列表
     *
     * @param paraName 参数名
     * @return 字符串数组
     */
    public ArrayList<String> getParaListByGet(String paraName)
    {
        if (_GET_ARRAY.containsKey(paraName))
        {
            ArrayList<RequestParameter> r_list = _GET_ARRAY.get(paraName);
            // Values are copied into a new list in arrival order, so callers can change it without
            // touching _GET_ARRAY.
            ArrayList<String> res1 = new ArrayList<String>();
            for (RequestParameter rpara : r_list)
            {
                res1.add(rpara.Value);
            }
            return res1;
        }
        // A name sent only once sits in _GET, not _GET_ARRAY, so it yields an empty list here.
        return new ArrayList<String>();
    }

    /**
     * 获取Post中的数组参数列表
     *
     * @param paraName 参数名
     * @return 字符串数组
     */
    public ArrayList<String> getParaListByPost(String paraName)
    {
        if (_POST_ARRAY.containsKey(paraName))
        {
            ArrayList<RequestParameter> r_list = _POST_ARRAY.get(paraName);
            ArrayList<String> res1 = new ArrayList<String>();
            for (RequestParameter rpara : r_list)
            {
                res1.add(rpara.Value);
            }
            return res1;
        }
        return new ArrayList<String>();
    }

    /**
     * 获取Post跟Get中的数组参数列表，Post的优先级大于Get的
     *
     * @param paraName 参数名
     * @return 字符串数组
     */
    public ArrayList<String> getParaListByBoth(String paraName)
    {

        // The choice depends on _POST_ARRAY alone: a name posted once is not in it, so the GET
        // list is returned, which may be empty.
        if (_POST_ARRAY.containsKey(paraName))
        {
            return getParaListByPost(paraName);
        }
        else
        {

            return getParaListByGet(paraName);
        }
    }

    /**
     * @return HttpServletRequest对象的指针
     */
    public HttpServletRequest getRequest()
    {
        return this._request;
    }

    /**
     * 带编码格式与提供的回调函数的构造函数
     *
     * @param request     HttpServletRequest对象的指针
     * @param Encoding    上传内容的编码
     * @param reqRunnable 请求解析完毕后要做的处理
     */
    public RequestEX(HttpServletRequest request, String Encoding, IRequestRunnable reqRunnable)
    {
        // The encoding must be stored before any parser runs, since query decoding and every body
        // parser read it.
        encoding = Encoding;
        _reqRunable = reqRunnable;
        _request = request;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] b_tmp = new byte[1024];

        try
        {

            // 读取数据流，得到所有字节
            InputStream inputStream = request.getInputStream();
            // Reads 1024-byte chunks until read returns -1, so RequestContent holds the whole
            // body. An empty body gives a zero-length array.
            int currentRead = inputStream.read(b_tmp);
            while (currentRead != -1)
            {
                byteArrayOutputStream.write(b_tmp, 0, currentRead);
                currentRead = inputStream.read(b_tmp);
            }

            // 当前的Request内容字节
            RequestContent = byteArrayOutputStream.toByteArray();

            // 得到get传递的参数
            QueryString = request.getQueryString();

            // 释放资源
            byteArrayOutputStream.close();

            // 对GET传递的参数进行处理
            QueryStringHandler(QueryString);

            // 得到请求的内容类型
            String _contentType = request.getContentType();
            if (_contentType == null) _contentType = ""; // 无内容类型（如普通GET）时只处理查询串，回调照常执行

            // Types are matched by prefix at index 0, so trailing parameters such as ";
            // charset=utf-8" still match. A type matching no branch leaves only the GET maps
            // filled, with the raw body still in RequestContent.
            if (_contentType.indexOf("text/plain") == 0)
            {
                // 每行一个 key=value 参数
                Handle_text_plain();
            }
            else if (_contentType.indexOf("application/x-www-form-urlencoded") == 0)
            {
                // 当使用普通的表单提交时，即 enctype="application/x-www-form-urlencoded",
                // 数据包的格式如下:
                // key1=value1&key2=value2&key3=value3&key4=value4
                Handle_application_x_www_form_urlencoded();
            }
            else if (_contentType.indexOf("multipart/form-data;") == 0)
            {
                // 当使用普通的表单提交时，即 enctype="multipart/form-data",数据包的格式如下
                // 内含普通参数及文件数据。其特征为分割符 , 特点：
                //（1）它的开始与结束都要有回车换行；
                //（2）定义中的分隔符的前面要有两个连字符；
                //（3）最后一个分隔符的后面也要有两个连字符，以表示这就是Post Body的结尾，这样服务端才能正确的识别何时结束

                String _boundary = _contentType.replaceAll("multipart/form-data;", "");

                // Example: "multipart/form-data; boundary=abc" loses its prefix to give "
                // boundary=abc", trim gives "boundary=abc", and removing "boundary=" leaves "abc".
                _boundary = _boundary.trim().replaceFirst("boundary=", "");

                Handle_multipart_form_data(_boundary);
            }
            else if (_contentType.indexOf("application/octet-stream") == 0)
            {
                Handle_octet_stream();
            }

            // The callback runs only after every map is filled. An exception it throws is wrapped
            // below like a parse failure.
            if (_reqRunable != null)
            {
                _reqRunable.run(this);
            }

        }
        catch (Exception e)
        {
            // Read errors, an unknown encoding name, malformed escapes and callback failures all
            // surface as one unchecked exception with the cause kept.
            throw new RuntimeException("系统错误，RequestEx解析request字符流时出现错误！", e);
        }

    }

    /**
     * 带提供的回调函数的构造函数(编码为utf-8)
     *
     * @param request     HttpServletRequest对象的指针
     * @param reqRunnable 请求解析完毕后要做的处理
     */
    public RequestEX(HttpServletRequest request, IRequestRunnable reqRunnable)
    {
        // Delegates with "utf-8", so all decoding in the parsers uses UTF-8.
        this(request, "utf-8", reqRunnable);
    }

    /**
     * 简单构造函数(编码为utf-8,不带回调)
     *
     * @param request HttpServletRequest对象的指针
     */
    public RequestEX(HttpServletRequest request)
    {
        this(request, "utf-8", null);
    }

    /**
     * 对GET传递的参数进行处理
     *
     * @param URLQUERY GET传递的参数
     * @throws Exception Exception
     */
    private void QueryStringHandler(String URLQUERY) throws Exception
    {
        String _str;
        _str = URLQUERY;
        // getQueryString returns null when the URL has no query, and a blank query adds nothing.
        if (URLQUERY == null || URLQUERY.trim().length() < 1) return;
        _str = URLQUERY.trim();

        //合并连续的&
        _str = URLQUERY.replaceAll("&+", "&");

        // Example: "a=1&&b=x=y&c" becomes the pieces "a=1", "b=x=y" and "c". a maps to "1" and b
        // to "x=y", while c is skipped for having no "=".
        String[] str_res = _str.split("&+");
        if (str_res == null) return;
        if (str_res.length <= 0) return;
        for (String tmp_mix : str_res)
        {
            String tKey = "";
            String tValue = "";
            // The limit of 2 splits at the first "=" only, so later "=" signs stay in the value.
            String[] t_arr_key_value = tmp_mix.split("=", 2);

            //本身tmp_mix="y"的话，则 t_arr_key_value_length = 1，
            //此行直接排除了不带=符号的情形
            if (t_arr_key_value == null) continue;
            if (t_arr_key_value.length <= 1) continue;

            // URLDecoder turns "+" into a space and %XX escapes into bytes read with the chosen
            // encoding. A malformed escape throws, which aborts the whole constructor.
            tKey = URLDecoder.decode(t_arr_key_value[0], encoding);
            tValue = URLDecoder.decode(t_arr_key_value[1], encoding);

            RequestParameter rpara = new RequestParameter();
            rpara.Name = tKey;
            // Here NameBytes and ValueBytes are the decoded text re-encoded, unlike the urlencoded
            // body parser, which keeps the raw bytes.
            rpara.NameBytes = tKey.getBytes(encoding);
            rpara.Value = tValue;
            rpara.ValueBytes = tValue.getBytes(encoding);

            addParamGet(tKey, rpara);
        }
    }

    /**
     * 处理octet格式上传数据
     *
     * @throws Exception Exception
     */
    private void Handle_octet_stream() throws Exception
    {
        // The body is cut at each run of twenty hyphens. Every piece becomes a file named
        // "unknown", and its type and extension are sniffed from its own bytes.
        byte[] splitStr = "--------------------".getBytes("utf-8");
        ArrayList<byte[]> _fileBytes = ByteHelper.splitByteArray(RequestContent,
                splitStr);

        for (byte[] fileB : _fileBytes)
        {
            RequestFile rFile = new RequestFile();
            rFile.fileType = FileTypeHelper.getFileType(fileB);
            rFile.fileExt = FileTypeHelper.FileType2Str(rFile.fileType);
            rFile.FileData = fileB;
            rFile.FileName = "unknown";

            this.addFile(rFile);
        }
    }

    /**
     * 处理multipart/form-data格式代表上传数据
     *
     * @param _boundary 各参数之间的boundary
     *                  <p/>
     *                  byte[] ,byte[],byte[]
     *                  <p/>
     *                  byte[]       //普通的参数（这个参数有头部字节数组,分隔字节数组,和 主体字节数组 组成）
     *                  头部字节数组 分隔字节数组 主体字节数组 字节数组分隔字节数组
     *                  <p/>
     *                  byte[]       //文件（这个参数有头部字节数组,分隔字节数组,和 主体字节数组 组成）
     *                  头部字节数组 分隔字节数组 主体字节数组 分隔字节数组
     *                  <p/>
     *                  byte[]       //boundary 最末尾还会有跟其它参数一样的boundary
     *                  分割字节数组  --xxxxxx  分隔字节数组  --xxxxxx--
     *                  <p/>
     *                  (一个分割符区只有一个参数)
     * @throws Exception Exception
     */
    private void Handle_multipart_form_data(String _boundary) throws Exception
    {
        if (RequestContent == null) return; //无内容时退出

        // For boundary "abc", parts open with "--abc\r\n" and the body closes with "--abc--\r\n".
        String _end_boundary = "--" + _boundary + "--\r\n";  //结束符
        String _realBoundary = "--" + _boundary + "\r\n";    //最前面是2个--

        //分隔用字节数组
        byte[] smallSepBytes = "\r\n".getBytes();     //头部字节数组中各部分之间的连接符
        byte[] middleSepBytes = "\r\n\r\n".getBytes();//头部字节数组与主体字节数组之间的连接符

        //头部字节数组
        byte[] beginBytes = _realBoundary.getBytes();
        //结束字节数组
        byte[] endBytes = _end_boundary.getBytes();

        byte[] toHandle = RequestContent;
        // The closing delimiter is removed only when the body ends with exactly
        // "--boundary--\r\n", so it does not form a part of its own.
        if (RequestContent.length >= endBytes.length)
        {
            byte[] lastBytes = Arrays.copyOfRange(RequestContent, RequestContent.length - endBytes.length, RequestContent.length);
            if (Arrays.equals(lastBytes, endBytes))
            {
                toHandle = Arrays.copyOfRange(RequestContent, 0, RequestContent.length - endBytes.length);
            }
        }
        // Each chunk between opening delimiters is one part: header lines, a blank line, the body,
        // then a trailing CRLF.
        ArrayList<byte[]> paraList = ByteHelper.splitByteArray(toHandle, beginBytes);
        for (byte[] byteTmp : paraList)
        {
            ArrayList<byte[]> subChild1 = ByteHelper.splitByteArray(byteTmp, middleSepBytes);
            String ew1 = new String(subChild1.get(0));

            // A chunk with no blank line between headers and body cannot be split into both and is
            // skipped.
            if (subChild1.size() < 2) continue; // 如果这里有某个错误的参数，将从此处被排除掉

            ArrayList<byte[]> paraNamesList = ByteHelper.splitByteArray(subChild1.get(0), smallSepBytes);
            boolean isFile = false;
            // A part counts as a file only when its first header line is non-empty and its second
            // contains "Content-Type:". A file part sent without that header is parsed as an
            // ordinary field.
            if (paraNamesList.size() >= 2)//文件由2部分组成，普通参数跟只有1部分，以此来区分是否为文件
            {
                if (paraNamesList.get(1) != null)
                    if (paraNamesList.get(0).length > 0)
                    {
                        //文件的第二部分为Content-Type:
                        String str1 = new String(paraNamesList.get(1));
                        if (str1.indexOf("Content-Type:") != -1)
                        {
                            isFile = true;
                        }
                    }
            }

            // byte[] ，即 "Content-Disposition: form-data; name=\"para_name\"; filename=\"实例.txt\""
            byte[] part_paraName = paraNamesList.get(0);

            //byte[] ,即参数的值：第一个\r\n\r\n之后的全部字节(末尾多了一个\r\n)
            byte[] part_paraValue = Arrays.copyOfRange(byteTmp, subChild1.get(0).length + middleSepBytes.length, byteTmp.length);

            //移除末尾多出来的\r\n
            if (part_paraValue.length >= 2)
            {
                // The value is cut from byteTmp at header length plus 4, not taken from subChild1.
                // Bodies containing "\r\n\r\n", common in binary files, therefore stay whole. Only
                // one trailing CRLF is removed.
                byte[] thetmpEnd = Arrays.copyOfRange(part_paraValue, part_paraValue.length - 2, part_paraValue.length);
                if (Arrays.equals(thetmpEnd, "\r\n".getBytes()))
                {
                    part_paraValue = Arrays.copyOfRange(part_paraValue, 0, part_paraValue.length - 2);
                }
            }
            //得到参数的名字 byte[] ,即 para_name

            //part_paraName 以 Content-Disposition: form-data; name=" 开始，以 " 结束
            //注意：参数名字也可以是中文
            int para_begin_loc = "Content-Disposition: form-data; name=\"".getBytes().length;
            // The name starts at a fixed offset of 38 bytes, the length of the Content-Disposition
            // prefix. Example: in `...; name="age"` the bytes 38..40 are "age" and the quote at 41
            // ends the name.
            int para_end_loc = 0;
            for (int itmp1 = para_begin_loc; itmp1 < part_paraName.length; itmp1++)
            {
                if (part_paraName[itmp1] == "\"".getBytes()[0])
                {
                    para_end_loc = itmp1;
                    break;
                }
            }
            // With no closing quote, para_end_loc stays 0, so the name runs to the header's
            // second-to-last byte.
            if (para_end_loc <= 1) para_end_loc = part_paraName.length - 1;
            byte[] final_para_name = Arrays.copyOfRange(part_paraName, para_begin_loc, para_end_loc);//（左、右）

            /**
             * 是文件则有文件名
             */
            //byte[] ，即客户端提交过来的原始文件名
            byte[] fileNameBytes = null;
            if (isFile)
            {
                //"Content-Disposition: form-data; name=\"para_name\"; filename=\"xxxxxx"
                //para_end_loc
                int file_name_begin_loc = para_end_loc + 1 + "; filename=\"".getBytes().length;
                // The filename starts 13 bytes after the closing quote of the name: 1 for the
                // quote and 12 for `; filename="`. Example: name="f" closes at 39, so the filename
                // begins at 52.
                int file_name_end_loc = 0;
                for (int itmp2 = file_name_begin_loc; itmp2 < part_paraName.length; itmp2++)
                {
                    // 34 is the byte value of the double quote.
                    if (part_paraName[itmp2] == 34)
                    {
                        file_name_end_loc = itmp2;
                        break;
                    }
                }

                // With no closing quote, the name runs up to, but not including, the header's last
                // byte.
                if (file_name_end_loc <= 1)
                    file_name_end_loc = part_paraName.length - 1;

                fileNameBytes = Arrays.copyOfRange(part_paraName, file_name_begin_loc, file_name_end_loc);
            }

            if (isFile)
            {
                //文件
                RequestFile requestFile = new RequestFile();
                // FileData is this part's body bytes. FileContent below is built with the platform
                // default charset, not with encoding.
                requestFile.FileData = part_paraValue;
                //得到文件类型
                requestFile.fileType = FileTypeHelper.getFileType(requestFile.FileData);
                //转字符串
                requestFile.FileContent = new String(requestFile.FileData);
                //转文件后缀
                requestFile.fileExt = FileTypeHelper.FileType2Str(requestFile.fileType);

                //如果未发现文件名则 使用 unknown
                requestFile.FileNameBytes = fileNameBytes == null ? "unknown".getBytes() : fileNameBytes;
                //转成文件名字符串
                requestFile.FileName = new String(requestFile.FileNameBytes, encoding);

                //去除文件后缀
                if (requestFile.FileName.lastIndexOf(".") != -1)
                {
                    // Only the last extension is removed: "photo.jpg" becomes "photo" and
                    // "a.tar.gz" becomes "a.tar". fileExt comes from the sniffed type, not from
                    // this name.
                    requestFile.FileName = requestFile.FileName
                            .substring(0, requestFile.FileName
                                    .lastIndexOf("."));
                }

                addFile(requestFile);

            }
            else
            {
                //Post传递的普通参数,构造RequestParameter对象后，执行addParamPost方法
                RequestParameter reqPara = new RequestParameter();
                // Multipart field names and values are decoded with encoding but not URL-decoded.
                reqPara.NameBytes = final_para_name;
                reqPara.ValueBytes = part_paraValue;
                reqPara.Name = new String(final_para_name, encoding);
                reqPara.Value = new String(part_paraValue, encoding);
                addParamPost(reqPara.Name, reqPara);
            }
        }
    }

    /**
     * 对单一文本方式的上传数据进行处理
     *
     * @throws Exception Exception
     */
    private void Handle_text_plain() throws Exception
    {
        //**    POST /Login HTTP/1.1
        //**    Content-Type: text/plain
        //**
        //**    sUserName=aaa
        //**    sPass=xxxx

        //无内容时退出
        if (RequestContent == null) return;
        if (RequestContent.length <= 0) return;

        // Lines are split on CRLF only, so a body using bare "\n" stays as one line.
        ArrayList<byte[]> paraList = ByteHelper.splitByteArray(RequestContent, "\r\n".getBytes());
        for (byte[] paraItem : paraList)
        {
            //得到"="符号的位置
            int sepLoc = 0;
            for (int sep1 = 0; sep1 < paraItem.length; sep1++)
            {
                if (paraItem[sep1] == 61)
                {
                    sepLoc = sep1;
                    break;
                }
            }

            // sepLoc stays 0 both when no "=" exists and when "=" is the first byte. Both cases
            // are skipped, so "=x" and "flag" add nothing.
            if (sepLoc == 0) continue;

            byte[] paraName = Arrays.copyOfRange(paraItem, 0, sepLoc);
            // Everything after the first "=" is the value, including further "=" signs.
            byte[] paraValue = Arrays.copyOfRange(paraItem, sepLoc + 1, paraItem.length);

            //Post传递的普通参数,构造RequestParameter对象后，执行addParamPost方法
            RequestParameter rPara = new RequestParameter();
            rPara.NameBytes = paraName;
            rPara.ValueBytes = paraValue;
            rPara.Name = new String(paraName, encoding);
            rPara.Value = new String(paraValue, encoding);
            addParamPost(rPara.Name, rPara);
        }
    }

    /**
     * 对x-www-form-urlencoded上传的数据进行处理
     * <p/>
     * 当使用普通的表单提交时，即 enctype="application/x-www-form-urlencoded"
     * <p/>
     * 数据包的格式如下:key1=value1&key2=value2&key3=value3&key4=value4
     *
     * @throws Exception Exception
     */
    private void Handle_application_x_www_form_urlencoded() throws Exception
    {
        if (RequestContent == null) return; //无内容时退出

        // The body is split on every "&" byte. Escaped "%26" stays inside its value until
        // decoding.
        ArrayList<byte[]> paraList = ByteHelper.splitByteArray(RequestContent, "&".getBytes());
        for (byte[] paraItem : paraList)
        {
            //得到"="符号的位置(只对第一个进行分隔，因为参数值中可能有=号)
            int sepLoc = 0;
            for (int sep1 = 0; sep1 < paraItem.length; sep1++)
            {
                if (paraItem[sep1] == 61)
                {
                    sepLoc = sep1;
                    break;
                }
            }

            if (sepLoc == 0) continue;

            byte[] paraName = Arrays.copyOfRange(paraItem, 0, sepLoc);
            byte[] paraValue = Arrays.copyOfRange(paraItem, sepLoc + 1, paraItem.length);

            //Post传递的普通参数,构造RequestParameter对象后，执行addParamPost方法
            RequestParameter rPara = new RequestParameter();
            // NameBytes and ValueBytes keep the raw encoded bytes, while Name and Value are
            // URL-decoded. Example: "q=a%2Bb+c" gives Value "a+b c" and ValueBytes "a%2Bb+c".
            rPara.NameBytes = paraName;
            rPara.ValueBytes = paraValue;
            rPara.Name = new String(paraName, encoding);
            rPara.Name = URLDecoder.decode(rPara.Name, encoding);


            rPara.Value = new String(paraValue, encoding);
            rPara.Value = URLDecoder.decode(rPara.Value, encoding);

            addParamPost(rPara.Name, rPara);
        }
    }

    /**
     * 参数处理回调方法:key为Get类型key,value为值
     *
     * @param key   Get类型key
     * @param value 值
     */
    private void addParamGet(String key, RequestParameter value)
    {
        if (_GET_ARRAY.containsKey(key))
        {
            // Third and later occurrences are appended at the end, keeping arrival order.
            _GET_ARRAY.get(key).add(_GET_ARRAY.get(key).size(), value);
        }
        else if (_GET.containsKey(key))
        {
            // On the second occurrence, both values move into a new list and the name leaves _GET.
            // Example: a=1&a=2&a=3 ends as _GET_ARRAY a=[1,2,3], with no a in _GET.
            ArrayList<RequestParameter> strTmplist = new ArrayList<RequestParameter>();
            strTmplist.add(0, _GET.get(key));
            strTmplist.add(1, value);
            _GET.remove(key);
            _GET_ARRAY.put(key, strTmplist);
        }
        else
        {
            _GET.put(key, value);
        }
    }

    /**
     * 参数处理回调方法:key为post类型key,value为值
     *
     * @param key   post类型key
     * @param value 值
     */
    private void addParamPost(String key, RequestParameter value)
    {
        // Same single-to-list migration as addParamGet. It is shared by all three form parsers, so
        // repeated names behave alike whatever the body format.
        if (_POST_ARRAY.containsKey(key))
        {
            _POST_ARRAY.get(key).add(_POST_ARRAY.get(key).size(), value);
        }
        else if (_POST.containsKey(key))
        {
            ArrayList<RequestParameter> strTmplist = new ArrayList<RequestParameter>();
            strTmplist.add(0, _POST.get(key));
            strTmplist.add(1, value);
            _POST.remove(key);
            _POST_ARRAY.put(key, strTmplist);
        }
        else
        {
            _POST.put(key, value);
        }
    }

    /**
     * 处理文件
     *
     * @param rfile 文件
     */
    private void addFile(RequestFile rfile)
    {
        // Files are kept in parse order, and duplicate names are all kept.
        _FILES.add(rfile);
    }
}
