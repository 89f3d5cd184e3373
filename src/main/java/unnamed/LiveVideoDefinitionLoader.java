/*
 * Rebuilds the inherited definitions table from a JSON object of strings. Each key of the form
 * "a_b" is split: b selects an inner map, and a names a static String field of
 * LiveVideo.Definition whose value becomes the inner key for the JSON value. Entries that fail are
 * skipped, and onDefinitionsUpdated runs only if the table ends up non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvarel.app.base.common.data.bean.LiveVideo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LiveVideoDefinitionLoader extends DefinitionStore {

    // Reads the static field of LiveVideo.Definition named fieldName and maps its value to key.
    private void putDefinitionField(Map<String, String> definition, String fieldName, String key) throws NoSuchFieldException, IllegalAccessException {
        if (!TextUtils.isEmpty(fieldName) && definition != null) {
            // If no field has this name, NoSuchFieldException is thrown; parse catches it and
            // skips that entry.
            Field definitionField = LiveVideo.Definition.class.getDeclaredField(fieldName);
            definitionField.setAccessible(true);

            // For a static field the argument to get is ignored. A value that is not a String
            // fails the cast.
            String keyEn = (String) definitionField.get(LiveVideo.Definition.class);
            if (!TextUtils.isEmpty(keyEn) && !TextUtils.isEmpty(key)) {
                definition.put(keyEn, key);
            }
        }

    }

    @Override
    public void parse(String definitionJSONStr) {
        if (!TextUtils.isEmpty(definitionJSONStr)) {
            Map<String, String> definitionMap = new Gson().fromJson(definitionJSONStr, new TypeToken<Map<String, String>>() {
            }.getType());
            if (definitionMap == null) {
                return;
            }

            // The table is cleared only after the JSON has parsed to a map, so empty input, or
            // JSON that yields null, leaves the old table in place.
            definitions.clear();
            for (Map.Entry<String, String> map : definitionMap.entrySet()) {
                try {
                    final String key = LogSanitizer.sanitize(map.getKey());
                    final String value = LogSanitizer.sanitize(map.getValue());

                    // A key without "_" gives a one-element array, so definition[1] throws and the
                    // catch skips the entry. Parts after the second are ignored.
                    String definition[] = key.split("_");
                    final String definitionCn = LogSanitizer.sanitize(definition[0]);
                    final String definitionEn = LogSanitizer.sanitize(definition[1]);

                    if (!TextUtils.isEmpty(definitionEn) && !TextUtils.isEmpty(definitionCn) && !TextUtils.isEmpty(value)) {
                        Map<String, String> definitionData = definitions.get(definitionEn);

                        if (definitionData == null) {
                            definitionData = new HashMap<>();
                        }

                        // Example: entry "X_y":"v", where field X holds "k", sets
                        // definitions["y"]["k"] = "v". The inner map is stored again even when
                        // nothing was added to it.
                        putDefinitionField(definitionData, definitionCn, value);
                        definitions.put(definitionEn, definitionData);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!definitions.isEmpty()) {
                onDefinitionsUpdated();
            }
        }
    }
}
