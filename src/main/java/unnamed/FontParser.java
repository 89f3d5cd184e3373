package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontParser {

    /**
     * The index returned by o(NAMES) follows this order: fFamily 0, fName 1, fStyle 2, ascent 3.
     */
    private static final JsonReader.a NAMES =JsonReader.a.a("fFamily", "fName", "fStyle", "ascent");

    static FontInfo parseFont(JsonReader reader) throws IOException {
        String fontFamily = null;
        String fontName = null;
        String fontStyle = null;
        // Missing keys leave the strings null and ascent at 0.
        float ascent = 0.0f;

        reader.c();
        while (reader.f()) {
            switch (reader.o(NAMES)) {
                case 0:
                    fontFamily = reader.k();
                    break;
                case 1:
                    fontName = reader.k();
                    break;
                case 2:
                    fontStyle = reader.k();
                    break;
                case 3:
                    // ascent is narrowed from double to float.
                    ascent = (float) reader.h();
                    break;
                // Keys outside NAMES take this branch.
                default:
                    reader.p();
                    reader.q();
            }
        }
        reader.e();

        return new FontInfo(fontFamily, fontName, fontStyle, ascent);
    }
}
