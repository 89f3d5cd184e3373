package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {
  /**
   * Option order fixes the case numbers in parseFill, so reordering these names changes which
   * field each key sets.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "c",
      "o",
      "fillEnabled",
      "r",
      "hd"); // "r" is for fill type

  /**
   * Defaults when a key is absent: fill type 1, fill disabled, not hidden. Type 1 maps to WINDING
   * and any other value to EVEN_ODD. Keys outside NAMES fall to the default case.
   */
  static ShapeFill parseFill(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    int fillType = 1;
    boolean fillEnabled = false;
    boolean hdFill = false;

    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          color = AnimatableValueParser.c(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParser.h(reader, composition);
          break;
        case 3:
          fillEnabled = reader.g();
          break;
        case 4:
          fillType = reader.i();
          break;
        case 5:
          hdFill = reader.g();
          break;
        default:
          reader.p();
          reader.q();
      }
    }

    return new ShapeFill(
        name,
        fillEnabled,
        fillType == 1
            ? android.graphics.Path.FillType.WINDING
            : android.graphics.Path.FillType.EVEN_ODD,
        color,
        opacity,
        hdFill);
  }
}
