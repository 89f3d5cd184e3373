/*
 * Gives the shape parsers one entry point for Lottie's animatable values. Colour, integer and
 * point values go through LottieParsers.call, named by Lottie's parser class and method, while a
 * scalar goes straight to Lottie's own parseFloat. Each reads the value at the reader's current
 * position and lets IOException through.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Lottie's animatable value parsers for the shape parsers here.
 */
class AnimatableValueParser {

    static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return LottieParsers.call("AnimatableValueParser", "parseColor", reader, composition);
    }

    static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return LottieParsers.call("AnimatableValueParser", "parseInteger", reader, composition);
    }

    static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return LottieParsers.call("AnimatableValueParser", "parsePoint", reader, composition);
    }

    static AnimatableFloatValue parseScalar(JsonReader reader, LottieComposition composition) throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition);
    }
}
