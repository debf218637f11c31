/*
 * Sorts an int array in place into ascending order with a recursive quicksort that takes the
 * middle element of each range as pivot, optionally printing the whole array after every partition
 * when debug is on. getSortedArray runs the sort over the full array and returns the same array
 * reference it was given.
 */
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
     * Keeps the caller's array itself, not a copy, so sorting changes the caller's data.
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
        // Null, empty and single-element arrays are returned as they are, without sorting.
        if (_array2Sort == null || _array2Sort.length <= 1) return _array2Sort;
        _sort(_array2Sort, 0, _array2Sort.length - 1);
        return _array2Sort;
    }

    /**
     * 排序算法，实现思路为"锁定一个值，其前边的小，后边的大"，再对两边分别排序
     *
     * @param _sortedArr 待排序的数组（原地排序）
     * @param low        待排序区间的起点
     * @param high       待排序区间的终点（含）
     */
    private void _sort(int[] _sortedArr, int low, int high)
    {
        if (low >= high) return;

        //区间中间的值为轴对象
        int pivot = _sortedArr[(low + high) >>> 1];
        int i = low, j = high;
        // Scans inward from both ends and swaps out-of-place pairs; when the loop ends j < i, so
        // low..j and i..high are the two ranges left to sort. Example: [3,1,2] picks pivot 1,
        // swaps 3 and 1 to give [1,3,2], and ends with j=0, i=1.
        while (i <= j)
        {
            while (_sortedArr[i] < pivot) i++;
            while (_sortedArr[j] > pivot) j--;
            if (i <= j)
            {
                int _tmpForChange = _sortedArr[i];
                _sortedArr[i++] = _sortedArr[j];
                _sortedArr[j--] = _tmpForChange;
            }
        }
        debugAndPrint(_sortedArr);
        _sort(_sortedArr, low, j);
        _sort(_sortedArr, i, high);
    }

    /**
     * 在debug模式下，打印出数组当前的内容
     */
    private void debugAndPrint(int[] _sortedArray)
    {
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
