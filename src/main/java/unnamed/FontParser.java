/*
 * Reads one Lottie font JSON object into a Font. Keys are matched against a prebuilt options list,
 * and unknown keys are skipped along with their values. If a key appears twice, the later value
 * wins.
 */
package unnamed;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontParser {

    /**
     * The index returned by selectName(NAMES) follows this order: fFamily 0, fName 1, fStyle 2,
     * ascent 3.
     */
    private static final JsonReader.Options NAMES =JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    static Font parseFont(JsonReader reader) throws IOException {
        String fontFamily = null;
        String fontName = null;
        String fontStyle = null;
        // A missing key leaves its string null and the ascent at 0.0.
        float ascent = 0.0f;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in NAMES, which falls to the default branch.
            switch (reader.selectName(NAMES)) {
                case 0:
                    fontFamily = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    fontStyle = reader.nextString();
                    break;
                case 3:
                    // The ascent is read as a double and narrowed to float, so 75.5 stays 75.5.
                    ascent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Font(fontFamily, fontName, fontStyle, ascent);
    }
}
