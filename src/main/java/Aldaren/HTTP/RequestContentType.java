package Aldaren.HTTP;

/**
 * Names follow HTTP Content-Type values, with slashes and hyphens replaced by underscores.
 */
public enum RequestContentType 
{
	application_x_www_form_urlencoded,	//默认的格式,键值对（&）
	multipart_form_data,	//添加文件上传的格式
	text_plain,	//明文传输
	application_octet_stream;	//传输二进制流
}
