/*
 * Holds one uploaded file: its decoded name and text, raw bytes and content type, with sizes
 * computed from the byte array.
 */
package Aldaren.HTTP;

import Aldaren.Media.FileType;

/**
 * 
 * 上传的文件
 */
public class RequestFile {

	/**
	 * 文件名
	 **/
	public String FileName = "";

	/**
	 * 存储的文件内容
	 */
	public String FileContent = "";
	
	
	public byte[] FileData;//文件2进制数据

	/**
	 * 文件类型
	 **/
	public String ContentType = "";
	
	/*文件名对应的2进制数据*/
	public byte []FileNameBytes;

	public FileType fileType = FileType.Unknown;

	/**
	 * 文件的扩展名
	 */
	public String fileExt = "";

	// 文件大小：Byte
	
	public int getSizeBytes()
	{
		if(FileData != null)
		{
			return FileData.length;
		}
		return 0;
	}
	
	/**文件大小，kb**/
	public int getSizeKbs()
	{
		// Integer division rounds down, so 1500 bytes gives 1 and anything under 1024 bytes gives
		// 0.
		int ii = getSizeBytes();
		return ii /1024;
	}
}
