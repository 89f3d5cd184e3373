/*
 * Holds the display settings and data entries for a bar-style chart, set through fluent setters
 * that each return this so calls can be chained. The left and right formatters of ChartBase are
 * forced to null, because the overrides ignore their argument and both constructors call them.
 * animateProgress and finish forward to every entry, and setEntries keeps that list from ever
 * being null.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class ChartConfig extends ChartBase {
    private String valueText;
    private String labelText;
    private int textSize = 42;
    private int labelSize = 16;
    private float widthRatio = 0.6F;
    private int spacing = 2;
    private Typeface valueTypeface;
    private Typeface labelTypeface;
    private ChartRenderer renderer = new DefaultChartRenderer();
    private boolean leftAligned = false;
    private boolean rightAligned = false;
    private boolean showValues = false;
    private boolean hideGrid = false;
    private int rotation = 0;
    /**
     * Colours are packed ARGB ints, and 0xFF000000 is fully opaque black.
     */
    private int barColor = 0xFF000000;
    private int textColor = 0xFF000000;
    /**
     * Starts empty and never becomes null, because setEntries replaces null with a new empty list.
     */
    private List<ChartEntry> entries =new ArrayList<>();

    public ChartConfig() {
        super();

        // 重写左右格式化器
        this.setLeftFormatter(null);
        this.setRightFormatter(null);
    }

    public ChartConfig(List<ChartEntry> entries) {
        super();

        // A null list becomes an empty one, so animateProgress and finish can loop without a null
        // check.
        this.setEntries(entries);

        // 重写左右格式化器
        this.setLeftFormatter(null);
        this.setRightFormatter(null);
    }

    /**
     * Returns a chart with four entries of 40, 20, 30 and 50, with every other setting at its
     * default.
     */
    public static ChartConfig createSample() {
        ChartConfig sampleChart = new ChartConfig();
        List<ChartEntry> sampleEntries = new ArrayList<>(4);
        sampleEntries.add(new ChartEntry(40F));
        sampleEntries.add(new ChartEntry(20F));
        sampleEntries.add(new ChartEntry(30F));
        sampleEntries.add(new ChartEntry(50F));
        sampleChart.setEntries(sampleEntries);

        return sampleChart;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public ChartRenderer getRenderer() {
        return renderer;
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this config.
     */
    public List<ChartEntry> getEntries() {
        return entries;
    }

    public boolean isHideGrid() {
        return hideGrid;
    }

    public boolean isLeftAligned() {
        return leftAligned;
    }

    public boolean isRightAligned() {
        return rightAligned;
    }

    public boolean isShowValues() {
        return showValues;
    }

    public ChartConfig setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public ChartConfig setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public ChartConfig setHideGrid(boolean hideGrid) {
        this.hideGrid = hideGrid;
        return this;
    }

    /**
     * Setting true clears rightAligned so the two stay exclusive; setting false leaves the other
     * flag alone. For example, setLeftAligned(true).setRightAligned(true) ends with only
     * rightAligned true.
     */
    public ChartConfig setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
        if (leftAligned) {
            this.rightAligned = false;
        }
        return this;
    }

    public ChartConfig setRightAligned(boolean rightAligned) {
        this.rightAligned = rightAligned;
        if (rightAligned) {
            this.leftAligned = false;
        }
        return this;
    }

    public ChartConfig setShowValues(boolean showValues) {
        this.showValues = showValues;
        return this;
    }

    public ChartConfig setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * A non-null list is kept by reference, not copied.
     */
    public ChartConfig setEntries(List<ChartEntry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        return this;
    }

    /**
     * Passes progress to each entry in list order; an empty list does nothing.
     */
    @Override
    public void animateProgress(float progress) {
        for (ChartEntry e : entries)
            e.animate(progress);
    }

    @Override
    public void finish() {
        for (ChartEntry e : entries)
            e.finish();
    }

    /**
     * Ignores the argument, so ChartBase always receives null and no left formatter can be
     * installed on this chart.
     */
    @Override
    public void setLeftFormatter(ChartFormatter formatter) {
        super.setLeftFormatter(null);
    }

    @Override
    public void setRightFormatter(ChartFormatter formatter) {
        super.setRightFormatter(null);
    }

    public int getRotation() {
        return rotation;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getBarColor() {
        return barColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getLabelTypeface() {
        return labelTypeface;
    }

    public String getValueText() {
        return valueText;
    }

    public int getTextColor() {
        return textColor;
    }
}
