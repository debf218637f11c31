/*
 * Identifies file types by comparing leading bytes with a table of hex signatures, where each '??'
 * pair skips one byte. getFileType checks the entries in order and returns the first that fully
 * matches; FileType2Str turns the result into a lower-case extension, and getFileByFile reads up
 * to 16 bytes of a file, runs them through getFileType and answers only for the image types it
 * lists.
 */
package Aldaren.Media;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 按文件头（魔数）判断文件类型
 */
public class FileTypeHelper {

    /**
     * 文件头与类型的对照，"?"表示该字节不参与比较
     */
    private static final Object[][] SIGNATURES = {
            {FileType.jpg, "FFD8FF"},
            {FileType.png, "89504E470D0A1A0A"},
            {FileType.gif, "47494638"},
            {FileType.tif, "49492A00"},
            {FileType.tif, "4D4D002A"},
            {FileType.pdf, "25504446"},
            {FileType.zip, "504B0304"},
            {FileType.rar, "52617221"},
            {FileType.CLASS, "CAFEBABE"},
            {FileType.doc, "D0CF11E0"},
            {FileType.rtf, "7B5C727466"},
            {FileType.xml, "3C3F786D6C"},
            {FileType.psd, "38425053"},
            {FileType.mid, "4D546864"},
            {FileType.wav, "52494646????????57415645"},
            {FileType.avi, "52494646????????41564920"},
            {FileType.flv, "464C56"},
            {FileType.mp3, "494433"},
            {FileType.gz, "1F8B"},
            {FileType.bmp, "424D"},
            {FileType.exe, "4D5A"},
    };

    /**
     * 根据文件的前几个字节得到文件类型，无法识别（含null、空或过短的数据）时返回Unknown
     */
    public static FileType getFileType(byte[] data) {
        if (data == null) return FileType.Unknown;
        for (Object[] signature : SIGNATURES) {
            String hex = (String) signature[1];
            // Two hex characters per byte, so a signature's byte count is half its string length.
            int len = hex.length() / 2;
            // Data shorter than a signature can never match it, so two bytes are too short for the
            // three-byte jpg entry.
            boolean match = data.length >= len;
            for (int i = 0; match && i < len; i++) {
                String part = hex.substring(2 * i, 2 * i + 2);
                // & 0xFF compares the byte as unsigned against parseInt's 0..255.
                match = part.equals("??") || (data[i] & 0xFF) == Integer.parseInt(part, 16);
            }
            // Order decides ties: the first matching entry wins.
            if (match) return (FileType) signature[0];
        }
        return FileType.Unknown;
    }

    /**
     * 文件类型转为不带点的扩展名，Unknown或null返回空串
     */
    public static String FileType2Str(FileType t) {
        if (t == null || t == FileType.Unknown) return "";
        // The enum constant's name lower-cased, so CLASS gives 'class'.
        return t.name().toLowerCase();
    }

    /**
     * 读取文件头，若是ImageIO能写出的图片（jpg、png、gif、bmp、tif）则返回其格式名，否则返回null
     */
    public static String getFileByFile(File f) {
        // 16 bytes cover the longest signature, which is 24 hex characters, or 12 bytes.
        byte[] head = new byte[16];
        int read;
        try (InputStream in = new FileInputStream(f)) {
            // One read may return fewer than 16 bytes; copyOf below trims to the count read so the
            // unread zero bytes are never compared.
            read = in.read(head);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // An empty file makes read return -1, and the result is null.
        if (read <= 0) return null;
        FileType type = getFileType(java.util.Arrays.copyOf(head, read));
        if (type == FileType.jpg || type == FileType.png || type == FileType.gif || type == FileType.bmp || type == FileType.tif)
            return FileType2Str(type);
        return null;
    }
}
