/*
 * Reads a transform pair from an animation JSON object. parse scans the top-level object and hands
 * the value whose name matches its single option to parseFields. parseFields reads that nested
 * object into an anchor point, a position, a rotation and a scale through AnimatableValueParser.
 * Names not found in the option tables are skipped together with their values.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformPairParser {

  private static JsonReader.Options topLevelNames = JsonReader.Options.of("");
  /**
   * The option order fixes the index: 0 is the anchor point, 1 the position, 2 the rotation and 3
   * the scale.
   */
  private static JsonReader.Options fieldNames = JsonReader.Options.of("", "", "", "");

  public static TransformPair parse(JsonReader reader, LottieComposition composition) throws IOException {
    TransformPair transform = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(topLevelNames)) {
        case 0:
          transform = parseFields(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // With no matching entry, every part is null, but a TransformPair is still returned, never
    // null.
    if (transform == null) {
      return new TransformPair(null, null, null, null);
    }

    return transform;
  }

  private static TransformPair parseFields(JsonReader reader, LottieComposition composition)
      throws IOException {
    AnimatablePointValue anchorPoint = null;
    AnimatablePointValue position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue scale = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(fieldNames)) {
        // A repeated name overwrites the value read earlier for it.
        case 0:
          anchorPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 1:
          position = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 2:
          rotation = AnimatableValueParser.parseScalar(reader, composition);
          break;
        case 3:
          scale = AnimatableValueParser.parseScalar(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new TransformPair(anchorPoint, position, rotation, scale);
  }
}
