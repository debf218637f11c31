/*
 * Builds real PNG, JPEG and GIF bytes in memory with ImageIO and writes them to temporary files.
 * FileTypeHelper is checked on these and on hand-made byte strings, while ImageHelper is checked
 * for exact resizing to a stream and for box fitting that keeps the ratio. Failures are expected
 * to show up as false or null, never as exceptions.
 */
package Aldaren.Common;

import Aldaren.Media.FileType;
import Aldaren.Media.FileTypeHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class ImageHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Encodes a blank RGB image, so the bytes begin with the header ImageIO really writes for that
     * format.
     */
    byte[] image(String format, int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    File file(String name, byte[] data) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void fileTypesFromLeadingBytes() throws Exception {
        assertEquals(FileType.png, FileTypeHelper.getFileType(image("png", 2, 2)));
        assertEquals(FileType.jpg, FileTypeHelper.getFileType(image("jpg", 2, 2)));
        assertEquals(FileType.gif, FileTypeHelper.getFileType(image("gif", 2, 2)));
        assertEquals(FileType.pdf, FileTypeHelper.getFileType("%PDF-1.4\n".getBytes("ISO-8859-1")));
        // The four zero bytes fill the wildcard slots between 'RIFF' and 'WAVE', so only the later
        // bytes tell wav from avi.
        assertEquals(FileType.wav, FileTypeHelper.getFileType("RIFF\0\0\0\0WAVEfmt ".getBytes("ISO-8859-1")));
        assertEquals(FileType.avi, FileTypeHelper.getFileType("RIFF\0\0\0\0AVI LIST".getBytes("ISO-8859-1")));
        assertEquals(FileType.Unknown, FileTypeHelper.getFileType("plain text".getBytes("ISO-8859-1")));
        assertEquals(FileType.Unknown, FileTypeHelper.getFileType(new byte[]{(byte) 0xFF, (byte) 0xD8}));
        assertEquals(FileType.Unknown, FileTypeHelper.getFileType(null));
        assertEquals("class", FileTypeHelper.FileType2Str(FileType.CLASS));
        assertEquals("", FileTypeHelper.FileType2Str(FileType.Unknown));
        // The '.bin' name is ignored, and the type comes only from the content.
        assertEquals("gif", FileTypeHelper.getFileByFile(file("a.bin", image("gif", 2, 2))));
        // The PDF is recognized but is not one of the listed image types, so the result is null.
        assertNull(FileTypeHelper.getFileByFile(file("a.pdf", "%PDF-1.4".getBytes("ISO-8859-1"))));
    }

    @Test
    public void resizeImageToAStream() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ResizeImage scales to exactly 16x8 even though 40x30 has another ratio, and writes PNG
        // bytes to the stream.
        assertTrue(ImageHelper.ResizeImage(file("a.png", image("png", 40, 30)).getPath(), 16, 8, out));
        BufferedImage resized = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(FileType.png, FileTypeHelper.getFileType(out.toByteArray()));
        assertEquals(16, resized.getWidth());
        assertEquals(8, resized.getHeight());
        // A non-image file and a missing file both give false.
        assertFalse(ImageHelper.ResizeImage(file("a.txt", "hello".getBytes("UTF-8")).getPath(), 16, 8, new ByteArrayOutputStream()));
        assertFalse(ImageHelper.ResizeImage(new File(tmp.getRoot(), "none.png").getPath(), 16, 8, new ByteArrayOutputStream()));
    }

    @Test
    public void resize2PngFitsTheBoxKeepingTheRatio() throws Exception {
        // 40x20 fitted into 10x10 uses the smaller scale, min(10/40, 10/20) = 0.25, which gives
        // 10x5.
        BufferedImage fitted = ImageHelper.Resize2PNG(file("b.png", image("png", 40, 20)).getPath(), 10, 10);
        assertEquals(10, fitted.getWidth());
        assertEquals(5, fitted.getHeight());
        // With width 0 the test expects the height alone to set the scale: 100/40 = 2.5, so 20x40
        // grows to 50x100.
        BufferedImage tall = ImageHelper.Resize2PNG(file("c.jpg", image("jpg", 20, 40)).getPath(), 0, 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
        assertNull(ImageHelper.Resize2PNG(new File(tmp.getRoot(), "none.png").getPath(), 10, 10));
    }
}
