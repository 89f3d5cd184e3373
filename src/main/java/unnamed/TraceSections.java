/*
 * Times nested trace sections. beginSection stores a name and a start time at the current depth of
 * two parallel arrays and opens a TraceCompat section. endSection must be called with the same
 * names in reverse order; it closes the section and returns the elapsed time. Both do nothing
 * while traceEnabled is false.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.core.os.TraceCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TraceSections {
    public static boolean debug;
    private static boolean traceEnabled;
    private static String[] sections;
    private static long[] startTimes;
    private static int depth;
    private static int skippedDepth;

    public static void beginSection(String str) {
        if (!traceEnabled) {
            return;
        }
        int i = depth;
        // Sections past the maximum depth are only counted, not traced
        if (i == 20) {
            skippedDepth++;
            return;
        }
        sections[i] = str;
        startTimes[i] = System.nanoTime();
        TraceCompat.beginSection(str);
        depth++;
    }

    // Returns the duration of the ended section in milliseconds
    public static float endSection(String str) {
        // Sections skipped at the cap are unwound first, with no name check, even while tracing is
        // off.
        int i = skippedDepth;
        if (i > 0) {
            skippedDepth = i - 1;
            return 0.0f;
        } else if (!traceEnabled) {
            return 0.0f;
        } else {
            int i2 = depth - 1;
            // depth drops before the checks, so it stays lowered when either exception is thrown.
            depth = i2;
            if (i2 != -1) {
                String str2 = sections[i2];
                if (str.equals(str2)) {
                    TraceCompat.endSection();
                    // depth now indexes the ended section; a start 2,500,000 ns earlier gives 2.5
                    // ms.
                    return (System.nanoTime() - startTimes[depth]) / 1E06F;
                }
                throw new IllegalStateException("Unbalanced trace call " + str + ". Expected " + str2 + '.');
            }
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
    }
}
