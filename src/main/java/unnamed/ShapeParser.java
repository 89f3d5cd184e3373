package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {

  private static JsonReader.a NAME_OPTIONS = JsonReader.a.a("", "");

  /**
   * Returns null if no shape type is found.
   */
  @Nullable static ContentFactory parseShape(
      JsonReader reader, LottieComposition composition) throws IOException {
    reader.c();
    String type = null;

    int hd = 2;

    // Reading stops at the type; the remaining fields are left to the parser of that type.
    loop:
    while (reader.f()) {
      switch (reader.o(NAME_OPTIONS)) {
        case 0:
          type = reader.k();
          break loop;
        case 1:
          hd = reader.i();
          break;
        default:
          reader.p();
          reader.q();
      }
    }

    if (type == null) {
      return null;
    }

    ContentFactory content = null;
    switch (type) {
      case "gr":
        content = GroupParser.parse(reader, composition);
        break;
      case "st":
        content = StrokeParser.parse(reader, composition);
        break;
      case "gs":
        content = GradientStrokeParser.parse(reader, composition);
        break;
      case "fl":
        content = FillParser.parse(reader, composition);
        break;
      case "gf":
        content = GradientFillParser.parse(reader, composition);
        break;
      case "tr":
        content = TransformParser.parse(reader, composition);
        break;
      case "sh":
        content = ShapeGroupParser.parse(reader, composition);
        break;
      case "el":
        content = EllipseParser.parse(reader, composition, hd);
        break;
      case "rc":
        content = RectParser.parse(reader, composition);
        break;
      case "tm":
        content = TrimPathParser.parse(reader, composition);
        break;
      case "sr":
        content = StarParser.parse(reader, composition);
        break;
      case "rp":
        content = PolystarParser.parse(reader, composition);
        break;
      case "mm":
        content = MergePathsParser.parse(reader);
        composition.addWarning(
            "Animation contains merge paths. Merge paths are only supported on KitKat+ "
                + "and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
        break;
      default:
        Logger3.warning("Unknown shape type " + type);
    }

    while (reader.f()) {
      reader.q();
    }
    reader.e();

    return content;
  }
}
