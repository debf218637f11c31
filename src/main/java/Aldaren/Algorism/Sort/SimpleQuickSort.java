package Aldaren.Algorism.Sort;

import java.util.List;

/**
 * @Description: 简单的快速排序
 **/
public class SimpleQuickSort
{
    int[] _array2Sort;
    private boolean _debug = false;

    /**
     * Keeps the caller's array itself, not a copy, so sorting would change the caller's data.
     */
    public SimpleQuickSort(int[] arrayToSort)
    {
        _array2Sort = arrayToSort;
    }

    public SimpleQuickSort(int[] array2Sort, boolean debug)
    {
        _array2Sort = array2Sort;
        _debug = debug;
    }

    List<String> _arraySorted;

    public int[] getSortedArray()
    {
        // A null array or one with fewer than two elements comes back as the same reference.
        if (_array2Sort == null || _array2Sort.length <= 1) return _array2Sort;
        int _middleIndex = _array2Sort.length / 2;
        int Pivot = _array2Sort[_middleIndex];
        return null;
    }

    /**
     * 排序算法，实现思路为"锁定一个值，其前边的小，后边的大"
     *
     * @param _sortedArr    待排序的数组
     * @param pivotLocation 轴对象的位置
     */
    private void _sort(int[] _sortedArr, int pivotLocation)
    {
        // Returns without change on a null array, an out-of-range pivot index, or fewer than two
        // elements.
        if (_sortedArr == null || pivotLocation < 0 || pivotLocation >= _sortedArr.length) return;
        if ((_sortedArr.length <= 1)) return;

        //pivotLocation处的值为轴对象
        int pivot = _sortedArr[pivotLocation];
        int cindex = 0;
        // Invariant: exchangeLocation always holds the index where the pivot value currently sits.
        int exchangeLocation = pivotLocation;
        int _tmpForChange = 0;
        for (int tmp1 : _sortedArr)
        {
            if (tmp1 < pivot)
            {
                _tmpForChange = pivot;
                _sortedArr[exchangeLocation] = tmp1;
                _sortedArr[cindex] = _tmpForChange;
                exchangeLocation = cindex;
            }
            cindex++;
        }
    }

    /**
     * 在debug模式下，打印出数组当前的内容
     */
    private void debugAndPrint(int[] _sortedArray)
    {
        // Nothing is printed for null or empty arrays, and nothing unless debug mode is on.
        if (_sortedArray == null || _sortedArray.length <= 0) return;
        if (_debug)
        {
            System.out.println("\u3010\u6392\u5e8f\uff1a\u3011");
            for (int tmp1 : _sortedArray)
            {
                System.out.print("  " + tmp1 + "  ");
            }
            System.out.println();
        }
    }
}
