/*
 * Checks that SimpleQuickSort sorts ascending in place and returns the same array, agrees with
 * Arrays.sort on 1000 random ints with duplicates and negatives, returns null for null and keeps a
 * single element.
 */
package Aldaren.Algorism.Sort;

import org.junit.Test;

import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.*;

public class SimpleQuickSortTest {

    @Test
    public void sortsAscendingInPlace() {
        int[] values = {5, 3, 9, 1, 3, -2};
        assertSame(values, new SimpleQuickSort(values, true).getSortedArray());
        assertArrayEquals(new int[]{-2, 1, 3, 3, 5, 9}, values);

        // The fixed seed 7 makes the random input the same on every run.
        int[] random = new Random(7).ints(1000, -500, 500).toArray();
        int[] expected = random.clone();
        Arrays.sort(expected);
        assertArrayEquals(expected, new SimpleQuickSort(random).getSortedArray());

        assertNull(new SimpleQuickSort(null).getSortedArray());
        assertArrayEquals(new int[]{4}, new SimpleQuickSort(new int[]{4}).getSortedArray());
    }
}
