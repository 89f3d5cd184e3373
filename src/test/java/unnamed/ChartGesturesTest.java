/*
 * Checks chart zoom, scroll and value-to-pixel mapping on computators prepared by the chart
 * helper, with every expected viewport worked out from the 200 by 100 pixel content rectangle and
 * the 0..100 value range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Viewport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartGesturesTest {

    /** A 200 x 100 px chart showing values 0..100 on both axes. */
    private static <T extends ChartComputator> T chart(T computator) {
        // setContentRect takes width and height, then four paddings; max and current viewports
        // both span left 0, top 100, right 100, bottom 0.
        computator.setContentRect(200, 100, 0, 0, 0, 0);
        computator.setMaxViewport(0, 100, 100, 0);
        computator.setCurrentViewport(0, 100, 100, 0);
        return computator;
    }

    private static void assertViewport(float left, float top, float right, float bottom, Viewport v) {
        assertEquals(new Viewport(left, top, right, bottom), v);
    }

    @Test
    public void zoomKeepsValueUnderFingerAndOnlyTheZoomedAxis() {
        ChartComputator computator = chart(new ChartComputator());
        ZoomController zoom = new ZoomController(RuntimeEnvironment.getApplication(), ZoomType.HORIZONTAL_AND_VERTICAL);
        // Pixel (100, 50) is the centre, value (50, 50); scale 0.5 halves each span to 50 around
        // it, giving 25..75 on both axes.
        assertTrue(zoom.zoomAtPoint(computator, 100, 50, 0.5f));
        assertViewport(25, 75, 75, 25, computator.getCurrentViewport());

        computator = chart(new ChartComputator());
        // With horizontal zoom only, the vertical span stays 100 to 0.
        zoom.setZoomType(ZoomType.HORIZONTAL);
        zoom.zoomAtPoint(computator, 100, 50, 0.5f);
        assertViewport(25, 100, 75, 0, computator.getCurrentViewport());

        ViewportFlinger.ScrollableAxes axes = new ViewportFlinger.ScrollableAxes();
        // 20 px over 200 px showing a span of 50 moves by 20 × 50 / 200 = 5, so 25..75 becomes
        // 30..80, and axes records that horizontal scrolling was possible.
        assertTrue(new ViewportFlinger(RuntimeEnvironment.getApplication()).scroll(computator, 20, 0, axes));
        assertViewport(30, 100, 80, 0, computator.getCurrentViewport());
        assertTrue(axes.canScrollHorizontal);
    }

    @Test
    public void previewMapperPlacesValuesOfTheWholeChart() {
        ChartViewportMapper mapper = chart(new ChartViewportMapper());
        mapper.setCurrentViewport(25, 75, 75, 25);
        // Values are placed against the whole 0..100 chart, not the zoomed viewport: x 50 maps to
        // 100 px and y 25 to 100 − 25 = 75 px from the top, where the zoomed viewport would put y
        // 25 at the bottom, 100 px.
        assertEquals(100f, mapper.computeRawX(50), 0.001f);
        assertEquals(75f, mapper.computeRawY(25), 0.001f);
    }
}
