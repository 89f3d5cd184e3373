/*
 * Builds a Lottie ShapeFill from the JSON object the reader is currently inside, reading name,
 * color, opacity, enabled flag, fill rule and hidden flag. Keys are matched through NAMES, and
 * unknown keys are skipped together with their values. The caller opens and closes the object
 * around this call.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "c",
      "o",
      "fillEnabled",
      "r",
      "hd"); // "r" is for fill type

  static ShapeFill parseFill(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    // Defaults used when keys are absent: fill rule 1 (winding), fill disabled and not hidden.
    // Color and opacity stay null.
    int fillType = 1;
    boolean fillEnabled = false;
    boolean hdFill = false;

    while (reader.hasNext()) {
      // selectName returns the index of the key in NAMES, so the case numbers must follow that
      // list's order.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillType = reader.nextInt();
          break;
        case 5:
          hdFill = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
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
