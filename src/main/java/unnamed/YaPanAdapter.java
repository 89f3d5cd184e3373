/*
 * Shows one row per MatchIndex under a header; viewMode 1 shows the line in slash form and other
 * modes show it in numeric form. setItems normalizes the incoming items and compares them by book
 * id with the current list, setting three flashing flags and a startTime three seconds ahead. It
 * then re-marks the selected row from the cached "bookId" and refreshes. getView fills each row
 * through bindTitleTexts and bindOddsTexts, where getChangeColor or getSlashChangeColor colours
 * each value by comparing it with its opening value. Tapping a row's check icon stores or clears
 * the cached book id and posts an event through LiveEventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarel.app.base.common.widget.MultTextView;
import com.galvarel.app.base.score.data.MatchIndex;
import com.galvarel.app.score.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class YaPanAdapter extends BaseOddsAdapter {

    /**
     * Current rows, or null until setItems gets a non-null list; getCount and getItem treat null
     * as empty.
     */
    private List<MatchIndex> matchIndexList;
    /**
     * A value of 1 selects slash-form lines and the 主/客 header; any other value selects numeric
     * lines and the 大/小 header.
     */
    private int viewMode;
    private Context context;
    /**
     * Set by every setItems call; it hides the check icon in modes 1 and 3.
     */
    private boolean hideRadio = false;
    private int matchType;

    public YaPanAdapter(Context context, int matchType, int viewMode) {
        this.context = context;
        this.matchType = matchType;
        this.viewMode = viewMode;
    }


    //比较前后两个值，返回涨跌颜色
    public static int getChangeColor(String str1, String str2) {
        // Both "" and "-" become "", which Float.valueOf rejects, so a missing value falls through
        // to the neutral colour, as a null or non-numeric one does. Example: "0.90" then "0.95"
        // returns red, while "0.90" then "0.9" parse as equal and return neutral.
        try {
            if ("".equals(str1) || "-".equals(str1)) {
                str1 = "";
            }
            if ("".equals(str2) || "-".equals(str2)) {
                str2 = "";
            }

            float str1f = Float.valueOf(str1);
            float str2f = Float.valueOf(str2);

            if (str2f > str1f) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);//返回红色
            } else if (str2f < str1f) {
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);//返回绿色
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * 斜杠变盘判断颜色
     */
    public static int getSlashChangeColor(String str1, String str2) {
        // Each value is mapped to a number and then negated, so the colours run opposite to
        // getChangeColor: "0.5" then "0.25" map to -0.5 and -0.25, and since -0.25 is larger the
        // result is red.
        try {
            if ("".equals(str1) || "-".equals(str1)) {
                str1 = "";
            }
            if ("".equals(str2) || "-".equals(str2)) {
                str2 = "";
            }

            float str1f;
            float str2f;

            if (str1.contains("/")) {
                // The sign is read before every '-' is stripped, so the sign of the whole value
                // comes only from the leading character. Split lines are negated as plain ones
                // are.
                boolean flag = str1.startsWith("-");
                str1 = str1.replace("-", "");

                String[] tempArray = str1.split("/");
                float temp1f = Float.parseFloat(tempArray[0]) + Float.parseFloat(tempArray[1]);

                if (flag) {
                    str1f = (float) (0.0 - temp1f);
                } else {
                    str1f = temp1f;
                }

                // A split line becomes the negated mean of its halves: "0.5/1" gives -0.75 and
                // "-0.5/1" gives 0.75, as the plain lines "0.75" and "-0.75" do.
                str1f = -str1f / 2f;
            } else {
                // Plain lines are only negated, with no halving.
                str1f = -Float.valueOf(str1);
            }

            // str2 goes through the same conversion as str1 above.
            if (str2.contains("/")) {
                boolean flag = str2.startsWith("-");
                str2 = str2.replace("-", "");

                // A value with one part, such as "1/", splits into a single element and throws
                // here, and the catch turns that into the neutral colour.
                String[] tempArray = str2.split("/");
                float temp1f = Float.parseFloat(tempArray[0]) + Float.parseFloat(tempArray[1]);

                if (flag) {
                    str2f = (float) (0.0 - temp1f);
                } else {
                    str2f = temp1f;
                }

                str2f = -str2f / 2f;
            } else {
                str2f = -Float.valueOf(str2);
            }

            if (str2f > str1f) {
                // Logs str1 and str2 after any '-' has been stripped from split values.
                Log.d("tempStr1tempStr2", str1 + "," + str2 + ",red");
                return AppUtils.getApplication().getResources().getColor(R.color.color_ff6060);//返回红色
            } else if (str2f < str1f) {
                Log.d("tempStr1tempStr2", str1 + "," + str2 + ",green");
                return AppUtils.getApplication().getResources().getColor(R.color.color_fff16a854);//返回绿色
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the mapped values are equal or any parse fails.
        return DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }

    /**
     * The left columns show opening values without change colours; ovalue0Slash also receives the
     * numeric opening line when viewMode is not 1.
     */
    private void bindTitleTexts(ViewHolder holder, MatchIndex data, MatchItem type1, String ovalue0Slash) {
        holder.leftTexts.setTexts(type1, new MatchItem(ovalue0Slash), new MatchItem(data.getValue0ForType2()));
    }

    /**
     * Each right column is coloured by comparing its opening value with its current one; the line
     * column uses the slash comparison in viewMode 1 and getChangeColor otherwise.
     */
    private void bindOddsTexts(ViewHolder holder, MatchIndex data, String ovalueNum) {
        int ovalueColor;
        if (viewMode == 1) {
            ovalueColor = getSlashChangeColor(data.getOvalue0Slash(), data.getOvalueSlash());
        } else {
            ovalueColor = getChangeColor(data.getOvalue0Num(), data.getOvalueNum());
        }
        holder.rightTexts.setTexts(new MatchItem(data.getValueForType1(), getChangeColor(data.getValue0ForType1(), data.getValueForType1())),
                new MatchItem(ovalueNum, ovalueColor),
                new MatchItem(data.getValueForType2(), getChangeColor(data.getValue0ForType2(), data.getValueForType2())));
    }

    @Override
    public View getHeaderView(View convertView, ViewGroup parent) {
        // Texts are set on every call, so a reused header also follows the current viewMode.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.head_ya_pan_layout_new, parent, false);
        }
        MultTextView headRightText = convertView.findViewById(R.id.mtv_text);
        if (viewMode == 1) {
            headRightText.setTexts(new MatchItem("公司").setWidth(BaseMatchItemBuilder.ITEM_WIDTH).setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff)).setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem("主"),
                    new MatchItem("初"),
                    new MatchItem("客"),
                    new MatchItem("主"),
                    new MatchItem("即"),
                    new MatchItem("客"));
        } else {
            headRightText.setTexts(new MatchItem("公司").setWidth(BaseMatchItemBuilder.ITEM_WIDTH).setTextColor(DrawableUtils.getColor(context, R.color.skin_2c2a29_e6ffffff)).setSpacing(BaseMatchItemBuilder.ITEM_SPACING),
                    new MatchItem("大"),
                    new MatchItem("初"),
                    new MatchItem("小"),
                    new MatchItem("大"),
                    new MatchItem("即"),
                    new MatchItem("小"));
        }

        return convertView;
    }

    @Override
    public void clearItems() {

    }

    @Override
    public List<MatchIndex> getItems() {
        // Returns the adapter's own list, so changes the caller makes affect the rows shown.
        return this.matchIndexList;
    }

    @Override
    public void setItems(List<MatchIndex> matchIndexList, boolean notify, boolean hideRadio) {
        // Stored before the null check, so a null list still updates it but keeps the old rows and
        // skips the refresh.
        this.hideRadio = hideRadio;
        if (matchIndexList == null) {
            return;
        }
        // Normalization runs on every incoming item, whether or not notify is set.
        for (MatchIndex item : matchIndexList) {
            OddsTypeUtil.normalize(item);
        }
        if (notify) {
            // Flags are computed only when both the old and new lists are non-empty; otherwise
            // items keep whatever flashing values they arrived with.
            if (this.matchIndexList != null && this.matchIndexList.size() > 0 && matchIndexList.size() > 0) {

                for (MatchIndex item : matchIndexList) {
                    // Pairs the new item with the first old item that has the same book id, using
                    // a linear scan.
                    MatchIndex oldItem = null;
                    for (MatchIndex data : this.matchIndexList) {
                        if (item.getBookId().equals(data.getBookId())) {
                            oldItem = data;
                            break;
                        }
                    }
                    if (oldItem != null) {
                        // flashing1 tracks the line, compared in slash form in viewMode 1 and in
                        // numeric form otherwise; flashing2 and flashing3 track the type-1 and
                        // type-2 values.
                        if (viewMode == 1) {
                            if (!item.getOvalueSlash().equals(oldItem.getOvalueSlash())) {
                                item.flashing1 = true;
                                // startTime is now plus 3000 ms. All three flags share it, so each
                                // changed column resets it, and it keeps its old value when
                                // nothing changed.
                                item.startTime = System.currentTimeMillis() + 3 * 1000;
                            } else {
                                item.flashing1 = false;
                            }
                        } else {
                            if (!item.getOvalueNum().equals(oldItem.getOvalueNum())) {
                                item.flashing1 = true;
                                item.startTime = System.currentTimeMillis() + 3 * 1000;
                            } else {
                                item.flashing1 = false;
                            }
                        }

                        if (!item.getValueForType1().equals(oldItem.getValueForType1())) {
                            item.flashing2 = true;
                            item.startTime = System.currentTimeMillis() + 3 * 1000;
                        } else {
                            item.flashing2 = false;
                        }
                        if (!item.getValueForType2().equals(oldItem.getValueForType2())) {
                            item.flashing3 = true;
                            item.startTime = System.currentTimeMillis() + 3 * 1000;
                        } else {
                            item.flashing3 = false;
                        }
                    } else {
                        // With no old item to compare, every column whose value is not the "-"
                        // placeholder flashes.
                        if (viewMode == 1) {
                            if (!"-".equals(item.getOvalueSlash())) {
                                item.flashing1 = true;
                                item.startTime = System.currentTimeMillis() + 3 * 1000;
                            } else {
                                item.flashing1 = false;
                            }
                        } else {
                            if (!"-".equals(item.getOvalueNum())) {
                                item.flashing1 = true;
                                item.startTime = System.currentTimeMillis() + 3 * 1000;
                            } else {
                                item.flashing1 = false;
                            }
                        }

                        if (!"-".equals(item.getValueForType1())) {
                            item.flashing2 = true;
                            item.startTime = System.currentTimeMillis() + 3 * 1000;
                        } else {
                            item.flashing2 = false;
                        }

                        if (!"-".equals(item.getValueForType2())) {
                            item.flashing3 = true;
                            item.startTime = System.currentTimeMillis() + 3 * 1000;
                        } else {
                            item.flashing3 = false;
                        }
                    }
                }
            }
        }
        // Adopted as given, not copied.
        this.matchIndexList = matchIndexList;
        // Must follow the swap: it resets isSelected on the new items and marks the one matching
        // the cached book id.
        updateSelectedState();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return matchIndexList == null ? 0 : this.matchIndexList.size();
    }

    @Override
    public Object getItem(int i) {
        return matchIndexList == null ? null : matchIndexList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not follow an item across setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Child views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ya_pan_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.leftTexts = convertView.findViewById(R.id.mult_tv_01);
            holder.rightTexts = convertView.findViewById(R.id.mult_tv_02);
            holder.backgroundView = convertView.findViewById(R.id.iv_back);
            holder.checkView = convertView.findViewById(R.id.iv_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 条纹
        if (i % 2 != 0) {
            // Odd positions get the alternate stripe and even ones the base colour; the summary
            // check below can still override either.
            convertView.setBackgroundColor(DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_ffffff_05ffffff));
        }
        final MatchIndex matchIndex = matchIndexList.get(i);

        ImageView iv_back = convertView.findViewById(R.id.iv_back);

        // 最高、最低、平均项
        if (matchIndex.isMaxBookId() || matchIndex.isMinBookId() || matchIndex.isAvgBookId()) {
            // Summary rows get their own background and hide iv_back. Other rows must make it
            // visible again, because a recycled view may still have it hidden.
            convertView.setBackgroundColor(DrawableUtils.getColor(AppUtils.getContext(), R.color.skin_E1EFFE_20242D));
            iv_back.setVisibility(View.INVISIBLE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }

        String ovalue0;
        String ovalueNum;
        holder.nameView.setText(matchIndex.getBookName());
        // viewMode 1 takes both the opening and current lines in slash form; other modes take them
        // in numeric form.
        if (viewMode == 1) {
            ovalue0 = matchIndex.getOvalue0Slash();
            ovalueNum = matchIndex.getOvalueSlash();
        } else {
            ovalue0 = matchIndex.getOvalue0Num();
            ovalueNum = matchIndex.getOvalueNum();
        }
        bindTitleTexts(holder, matchIndex, new MatchItem(matchIndex.getValue0ForType1()), ovalue0);
        bindOddsTexts(holder, matchIndex, ovalueNum);
        // Flags are passed in the right columns' order: type-1 value, line, type-2 value.
        holder.rightTexts.setFlashing(matchIndex.startTime, matchIndex.flashing2, matchIndex.flashing1, matchIndex.flashing3);

        //最高、最低、平均项使用单独样式，且不显示选择按钮
        if (matchIndex.getBookName().contains("最高") || matchIndex.getBookName().contains("最低") || matchIndex.getBookName().contains("平均")) {

            // Summary rows are recognized here by their name text, while the background above uses
            // the isMax, isMin and isAvg flags.
            holder.checkView.setVisibility(View.GONE);
            DrawableUtils.applyTextStyle(holder.nameView, R.style.skin_text_505B71_ccffffff, R.color.skin_505B71_ccffffff);

            holder.leftTexts.setDefTextColorResId(R.color.skin_505B71_ccffffff);
        } else {
            DrawableUtils.applyTextStyle(holder.nameView, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
            holder.leftTexts.setDefTextColorResId(R.color.skin_9BA7BD_66ffffff);
            //仅模式1、3且未隐藏时显示选择按钮
            if (viewMode == 1 || viewMode == 3) {
                if (hideRadio) {
                    holder.checkView.setVisibility(View.GONE);
                } else {
                    holder.checkView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
        }

        // The icon reflects isSelected as set by updateSelectedState, so it changes only after a
        // refresh.
        if (matchIndex.isSelected) {
            holder.checkView.setImageResource(R.mipmap.icon_zhishu_gouxuan_h);
        } else {
            holder.checkView.setImageResource(R.mipmap.icon_zhishu_gouxuan_n);
        }

        // A new listener is set on every bind so that it captures this row's item, replacing the
        // one left from the view's previous row.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bookId;
                // Only one book id is cached. Tapping the selected row clears it, leaving no row
                // selected, and tapping another row moves the selection there.
                if (matchIndex.isSelected) {
                    ToastUtils.show("已取消置顶该公司");
                    bookId = "";
                } else {
                    ToastUtils.show("已置顶该公司");
                    bookId = matchIndex.getBookId();
                }
                CacheUtil.putString("bookId", bookId);
                // Selection is rebuilt from the cache before the refresh so the icons show the new
                // state; then "book" is posted under "KEY_DELETE_INDEX" to observers of that key.
                updateSelectedState();
                notifyDataSetChanged();
                LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
            }
        });
        return convertView;
    }

    public void updateSelectedState() {
        // Clears isSelected on every row, then sets it on the last row whose book id equals the
        // cached one; an empty cached id leaves none selected. Example: a cached "12" with rows
        // whose ids are "7" and "12" selects the second row.
        String bookId = CacheUtil.getString("bookId");
        int position = -1;
        if (matchIndexList != null && matchIndexList.size() > 0) {
            for (int i = 0; i < matchIndexList.size(); i++) {
                matchIndexList.get(i).isSelected = false;
                if (!TextUtils.isEmpty(bookId)) {
                    if (matchIndexList.get(i).getBookId().equals(bookId)) {
                        position = i;
                    }
                }
            }
        }
        if (position != -1) {
            matchIndexList.get(position).isSelected = true;
        }
    }

    /**
     * Child views of one row, kept in its tag by getView.
     */
    static class ViewHolder {
        TextView nameView;
        MultTextView leftTexts;
        MultTextView rightTexts;
        ImageView backgroundView;
        ImageView checkView;
    }
}
