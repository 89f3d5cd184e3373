/*
 * Parses one shape object of a Lottie animation by reading fields until it meets the type field,
 * handing the reader to the parser for that type, then skipping whatever remains and closing the
 * object. The result is the parsed ContentModel, or null when the type is absent or unknown.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

class ShapeParser {

  /**
   * Position 0 in these options is read as the shape type and position 1 as the hd value.
   */
  private static JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("", "");

  /**
   * Returns null if no shape type is found.
   */
  @Nullable static ContentModel parseShape(
      JsonReader reader, LottieComposition composition) throws IOException {
    reader.beginObject();
    String type = null;

    // Defaults to 2 and is passed only to the circle parser; it is read only if it comes before
    // the type field, because the loop stops at the type.
    int hd = 2;

    // Reading stops at the type; the remaining fields are left to the parser of that type.
    loop:
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_OPTIONS)) {
        case 0:
          type = reader.nextString();
          break loop;
        case 1:
          hd = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }

    ContentModel content = null;
    // Each type code selects the parser that consumes the rest of this object; for example, "fl"
    // goes to FillParser and "el" goes to the circle parser together with hd.
    switch (type) {
      case "gr":
        content = LottieParsers.parse("ShapeGroupParser", reader, composition);
        break;
      case "st":
        content = LottieParsers.parse("ShapeStrokeParser", reader, composition);
        break;
      case "gs":
        content = LottieParsers.parse("GradientStrokeParser", reader, composition);
        break;
      case "fl":
        content = FillParser.parseFill(reader, composition);
        break;
      case "gf":
        content = LottieParsers.parse("GradientFillParser", reader, composition);
        break;
      case "tr":
        content = AnimatableTransformParser.parse(reader, composition);
        break;
      case "sh":
        content = LottieParsers.parse("ShapePathParser", reader, composition);
        break;
      case "el":
        content = LottieParsers.parse("CircleShapeParser", reader, composition, hd);
        break;
      case "rc":
        content = LottieParsers.parse("RectangleShapeParser", reader, composition);
        break;
      case "tm":
        content = LottieParsers.parse("ShapeTrimPathParser", reader, composition);
        break;
      case "sr":
        content = LottieParsers.parse("PolystarShapeParser", reader, composition);
        break;
      case "rp":
        content = LottieParsers.parse("RepeaterParser", reader, composition);
        break;
      case "mm":
        content = LottieParsers.parse("MergePathsParser", reader);
        composition.addWarning(
            "Animation contains merge paths. Merge paths are only supported on KitKat+ "
                + "and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
        break;
      default:
        // An unknown type leaves content null, but the object's fields are still skipped below.
        Logger.warning("Unknown shape type " + type);
    }

    // Drains any fields left unread so that endObject finds the reader at the object's end.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();

    return content;
  }
}
