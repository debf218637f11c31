/*
 * Scales image files with a ScaleFilter. One form scales to a given width and height and returns a
 * BufferedImage. Another writes that result to a stream, in the format FileTypeHelper reports for
 * the file. A third fits the image inside a box and keeps its aspect ratio. Missing files and
 * failures are printed to the console and give null or false rather than exceptions.
 */
package Aldaren.Common;

import Aldaren.Media.FileTypeHelper;
import com.jhlabs.image.ScaleFilter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * 图片处理辅助类
 */
public class ImageHelper
{
    /**
     * 以BufferedImage返回按照宽度高度处理后的图片
     */
    public static BufferedImage ResizeImage(String imgPhysicPath, int width, int height)
    {
        ScaleFilter imgFilter = new ScaleFilter(width, height);
        File f1 = new File(imgPhysicPath);
        if (!f1.exists()) {
            System.out.println("\u3010ImageHelper\u8b66\u544a\u3011\uff1a\u6587\u4ef6" + imgPhysicPath + "\u4e0d\u5b58\u5728\u3002");
            return null;
        }

        try
        {
            BufferedImage srcImg = ImageIO.read(f1);
            return imgFilter.filter(srcImg, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("\u3010ImageHelper\u8b66\u544a\u3011\uff1a\u4ece\u6587\u4ef6" + imgPhysicPath + "\u521b\u5efabufferedimage\u5bf9\u8c61\u5931\u8d25\u3002");
        }
        return null;
    }

    /**
     * 将图片按照width和height处理后，写入输出流
     * @param imgPhysicPath 源图片的物理地址
     * @param width 输出图片的宽度
     * @param height 输出图片的高度
     * @param outputStream 输出流
     * @return 是否成功写入
     */
    public static boolean ResizeImage(String imgPhysicPath, int width, int height, OutputStream outputStream) {
        try {
            File f1 = new File(imgPhysicPath);
            if (!f1.exists()) return false;
            // A null type name means the file was not recognised as an image, so nothing is
            // written.
            String typeName = FileTypeHelper.getFileByFile(f1);
            if (typeName == null) {
                System.out.println("\u3010ImageHelper\u63d0\u9192\u3011" + imgPhysicPath + "\u5e76\u975e\u56fe\u7247\u683c\u5f0f\uff01");
                return false;
            }
            // Reuses the width-and-height overload, which opens the file again. If it returns
            // null, ImageIO.write throws IllegalArgumentException and the catch returns false.
            BufferedImage destImg = ResizeImage(imgPhysicPath, width, height);
            ImageIO.write(destImg, typeName, outputStream);
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将图片裁减或者放大成png格式的，测试阶段
     * @param imgPhysicalPath 图片的物理文件
     * @param limitWidth 包装盒宽度
     * @param limitHeight 包装盒高度
     * @return 按比例缩放到包装盒之内的图片，失败时返回null
     */
    public static BufferedImage Resize2PNG(String imgPhysicalPath,int limitWidth,int limitHeight)
    {
        // Non-positive limits fall back to a 200-pixel box side.
        int _width = limitWidth <= 0 ? 200: limitWidth;
        int _height = limitHeight <= 0 ? 200: limitHeight;
        File _src_img = new File(imgPhysicalPath);
        if(!_src_img.exists())
        {
            System.out.println("\u3010ImageHelper\u8b66\u544a\u3011\u6587\u4ef6\u8def\u5f84\uff1a"+imgPhysicalPath+"\u4e0d\u5b58\u5728\u3002");
            return null;
        }
        try {
            BufferedImage _image = ImageIO.read(_src_img);
            // Takes the smaller of the two ratios so both sides fit the box. For example, a
            // 400x100 image in a 200x200 box scales by 0.5 to 200x50. Smaller images are enlarged
            // the same way.
            double _scale = Math.min((double) _width / _image.getWidth(), (double) _height / _image.getHeight());
            // Rounds, then clamps to at least one pixel, so a very thin image still gets a valid
            // size.
            int _w = Math.max(1, (int) Math.round(_image.getWidth() * _scale));
            int _h = Math.max(1, (int) Math.round(_image.getHeight() * _scale));
            return new ScaleFilter(_w, _h).filter(_image, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("\u3010ImageHelper\u8b66\u544a\u3011\u65e0\u6cd5\u5c06\u56fe\u7247\u88c1\u526a\u6210\u4e3apng\uff01");
            return null;
        }
    }
}
