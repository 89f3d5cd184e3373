/*
 * Gson-mapped id and name pair; only the id has an accessor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class IdNamePair {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }
}
