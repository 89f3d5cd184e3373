/*
 * A list-row model carrying a label, subtitle, selection flag and league-table figures.
 * getItemType returns itemType, which is fixed at 2 because nothing in the class changes it.
 */
package unnamed;

public class MultiTypeItem implements MultiItemEntity {

    public String label;
    public String subtitle;
    private int itemType = 2;
    public boolean selected;

    private int count;

    public int getCount() {
        return count;
    }

    public int rank;
    public int wins;
    public int draws;
    public int losses;
    public int score;

    @Override
    public int getItemType() {
        return itemType;
    }
}
