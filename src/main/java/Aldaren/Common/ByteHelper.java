package Aldaren.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字节相关的辅助类
 */
public class ByteHelper
{
    /**
     * 通过某字节串将字节数组划分
     * @param originArray 源字节数组
     * @param sepArray 把源字节数组做分割的特征字节数组
     * @return 分割后的结果，注意不包含分隔符的具体字节
     */
    public static ArrayList<byte[]> splitByteArray(byte[] originArray, byte[] sepArray)
    {
        ArrayList<byte[]> _resarr = new ArrayList<>();
        List<Integer> points = new ArrayList<>();
        // A match that starts inside the previous one is skipped; a separator longer than the
        // source gives no matches, an empty one splits the source into single bytes.
        for(int i=0;i<=originArray.length-sepArray.length;i++)
        {
            byte[] tempSplitStr = Arrays.copyOfRange(originArray,i,i+sepArray.length);
            if (Arrays.equals(tempSplitStr, sepArray)) {
                points.add(i);
                i += Math.max(sepArray.length - 1, 0);
            }
        }
        int prePoint = 0;
        // 没有分割节点时，直接返回源数组
        if (points.size() <= 0) {
            // With no match, the result holds the source array itself, not a copy.
            _resarr.add(originArray);
        }
        if (points.size() > 0) {
            for (Integer i : points) {
                // A separator at offset 0 yields no leading empty piece.
                if (i == 0)                     //说明当前是第一个点
                {
                    prePoint = sepArray.length;//跳过头就可以了。正常情况不应该出现第一个字节就是分隔符
                    continue;
                }

                //获取两次点直接的字节
                byte[] fileBytes = Arrays.copyOfRange(originArray, prePoint, i);
                _resarr.add(fileBytes);
                prePoint = i + sepArray.length;
            }
            //分割结束后，如果最后一个点不是整个字节数组的终点，则将剩下的加入集合
            if (prePoint < originArray.length) {
                byte[] fileb1 = Arrays.copyOfRange(originArray, prePoint, originArray.length);
                _resarr.add(fileb1);
            }
        }
        return _resarr;
    }
}
