/*
 * Feeds small parsers inline input and checks what they read: Lottie's font, color and fill
 * readers, a word-break scanner over mixed Latin and CJK text, a cropped YUV luminance source,
 * JSON beans for casting, and a jsoup-based selector.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LibParsersTest {

    private static JsonReader json(String text) {
        // Each call gives a new Lottie JsonReader streaming the text as UTF-8 from an okio Buffer.
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    @Test
    public void lottieParsersReadFontsColorsAndFills() throws Exception {
        // The reader is passed unopened, and the unknown key x must be skipped without losing the
        // fields after it.
        Font font = FontParser.parseFont(json("{\"fName\":\"Roboto-Bold\",\"x\":[1],\"fFamily\":\"Roboto\",\"fStyle\":\"Bold\"}"));
        assertEquals("Roboto", font.getFamily());
        assertEquals("Roboto-Bold", font.getName());
        assertEquals("Bold", font.getStyle());

        // Components no greater than 1 are scaled by 255, so 0.5 gives 127 after truncation; the
        // order is red, green, blue, alpha.
        assertEquals(Color.argb(255, 127, 0, 255), (int) ColorParser.INSTANCE.parse(json("[0.5,0,1,1]"), 1f));
        assertEquals(Color.argb(128, 200, 10, 2), (int) ColorParser.INSTANCE.parse(json("[200,10,2,128]"), 1f));

        JsonReader reader = json("{\"nm\":\"Fill 1\",\"c\":{\"a\":0,\"k\":[1,0,0,1]},\"o\":{\"a\":0,\"k\":50},\"r\":2,\"hd\":true}");
        // The fill parser starts inside the object, so the test opens it first, unlike for the
        // font.
        reader.beginObject();
        ShapeFill fill = FillParser.parseFill(reader, new LottieComposition());
        assertEquals("Fill 1", fill.getName());
        assertEquals(Path.FillType.EVEN_ODD, fill.getFillType());
        assertTrue(fill.isHidden());
        assertEquals(Color.RED, (int) fill.getColor().getKeyframes().get(0).startValue);
        assertEquals(50, (int) fill.getOpacity().getKeyframes().get(0).startValue);
    }

    @Test
    public void wordScannerBreaksAfterLastWordThatFits() {
        char[] text = "home team wins 比赛结束".toCharArray();
        WordScanner scanner = new WordScanner();
        // The window 0 to 7 ends inside team, so the break falls back to 5, just after home and
        // its space.
        assertEquals(5, scanner.scan(text, new ScanState(0, 7)));
        assertEquals(15, scanner.scan(text, new ScanState(0, 15)));
        // Within the CJK run any character boundary may break, so 17 stands.
        assertEquals(17, scanner.scan(text, new ScanState(15, 17)));
        // With no space before 3, the window's end is used.
        assertEquals(3, scanner.scan(text, new ScanState(0, 3)));
        // 10 is where wins begins.
        assertEquals(10, new ScoreTextLayoutAdapter().findBreakBefore(text, 12.7f, 20));
    }

    @Test
    public void luminanceSourceServesTheCropWindow() {
        byte[] data = new byte[4 * 3];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // The 4 by 3 buffer holds 0 to 11 row by row; cropping at 1, 1 with size 2 by 2 keeps 5, 6
        // from row 1 and 9, 10 from row 2.
        YuvCropLuminanceSource source = new YuvCropLuminanceSource(data, 4, 3, 1, 1, 2, 2);
        assertArrayEquals(new byte[]{5, 6, 9, 10}, source.getMatrix());
        assertArrayEquals(new byte[]{9, 10}, source.getRow(1, null));
        assertEquals(0xFF050505, source.renderCroppedBitmap().getPixel(0, 0));
    }

    @Test
    public void castBeansReadAndWriteTheirKeys() {
        assertEquals("{\"manifestVer\":1}", new RateQueryBean().toJson());
        // The key appID fills appId, and the absent createType stays 0.
        SinkParameterBean sink = SinkParameterBean.parse("{\"appID\":\"a1\",\"port\":8080}");
        assertEquals("a1", sink.appId);
        assertEquals(0, sink.createType);
        assertNull(RemoteServerBean.fromJson("not json"));
        HarassBean harass = HarassBean.parseJson("{\"manifestVer\":2,\"code\":\"x\"}");
        assertEquals(2, harass.manifestVersion);
    }

    @Test
    public void selectorFindsElementsUnderRoot() {
        Element body = Jsoup.parse("<div><p class=a>1</p><p>2</p><span class=a>3</span></div>").body();
        assertEquals(2, ElementSelector.selectByQuery(".a", body).size());
        assertEquals("2", ElementSelector.selectFirstByQuery("p:not(.a)", body).text());
    }
}
