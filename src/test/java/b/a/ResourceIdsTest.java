/*
 * Checks that the Drawable, Layout and Strings id classes hold only distinct int constants within
 * their declared ranges, outside listed skipped intervals, and that the three classes' actual
 * ranges never overlap. Both tests read each class through values(), which asserts the field shape
 * and uniqueness before returning a number-sorted map, so a bad field fails either test first.
 */
package b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class ResourceIdsTest {
    /**
     * A class with the first and last id of its range and, as inclusive pairs, the numbers that its
     * comments call skipped.
     */
    private record Ids(Class<?> type, int first, int last, int... skipped) {
    }

    /**
     * Each skipped list must have an even length; a pair with equal ends, such as Layout's
     * 2131492961 twice, excludes one number.
     */
    private static final List<Ids> ALL = List.of(
            new Ids(Drawable.class, 2131230727, 2131230907,
                    2131230806, 2131230810, 2131230819, 2131230889, 2131230902, 2131230905),
            new Ids(Layout.class, 2131492864, 2131492965,
                    2131492892, 2131492893, 2131492895, 2131492954, 2131492961, 2131492961),
            new Ids(Strings.class, 2131820550, 2131820705,
                    2131820577, 2131820699, 2131820701, 2131820704));

    /**
     * Reads every field of the class as a public static final int, failing on a field that is not
     * one or on a number that two fields share, and returns the names by value.
     */
    private static TreeMap<Integer, String> values(Class<?> type) throws IllegalAccessException {
        TreeMap<Integer, String> values = new TreeMap<>();
        for (Field field : type.getDeclaredFields()) {
            // Masking keeps only these three bits, so the check passes whatever other modifiers a
            // field carries.
            int constant = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
            assertEquals(field.getName(), constant, field.getModifiers() & constant);
            assertEquals(field.getName(), int.class, field.getType());
            // getInt(null) reads the static value; put returns the earlier name when a number
            // repeats, and null otherwise.
            String before = values.put(field.getInt(null), field.getName());
            assertNull(field.getName() + " shares its number with " + before, before);
        }
        return values;
    }

    @Test
    public void eachClassHoldsDistinctIdsInItsRangeAndNoneItsCommentsSkip() throws Exception {
        for (Ids ids : ALL) {
            Map<Integer, String> values = values(ids.type());
            for (Map.Entry<Integer, String> entry : values.entrySet()) {
                int id = entry.getKey();
                assertTrue(entry.getValue() + " leaves the range of " + ids.type().getSimpleName(),
                        id >= ids.first() && id <= ids.last());
                // Steps by two because each pair is inclusive, so a lone trailing number would
                // index past the array.
                for (int i = 0; i < ids.skipped().length; i += 2) {
                    assertFalse(entry.getValue() + " holds a skipped number",
                            id >= ids.skipped()[i] && id <= ids.skipped()[i + 1]);
                }
            }
        }
    }

    @Test
    public void classRangesDoNotOverlap() throws Exception {
        List<int[]> ranges = new ArrayList<>();
        for (Ids ids : ALL) {
            // Uses the smallest and largest values actually present rather than the declared first
            // and last; an empty class makes firstKey throw.
            TreeMap<Integer, String> values = values(ids.type());
            ranges.add(new int[] {values.firstKey(), values.lastKey()});
        }
        // Once ranges are sorted by start, comparing neighbours is enough, and the strict
        // comparison rejects a shared endpoint, so [1,5] then [5,9] fails.
        Collections.sort(ranges, (a, b) -> Integer.compare(a[0], b[0]));
        for (int i = 1; i < ranges.size(); i++) {
            assertTrue("two class ranges overlap", ranges.get(i - 1)[1] < ranges.get(i)[0]);
        }
    }
}
