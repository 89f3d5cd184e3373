/*
 * Shows host and guest trend statistics as a single list row of four pie charts, or the adapter's
 * empty view when there is nothing to show. setTrends normalizes its input to an empty list or a
 * two-element list, and getCount turns that into zero rows or one. getView then binds element 0 as
 * the host and element 1 as the guest. Each chart method reads win, lost and draw counts from a
 * Trend, draws them as ring slices, writes a colored count line and shows the win share as a
 * percentage.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarel.app.base.baselib.api.entity.Trend;
import com.galvarel.app.score.R;
import com.scorenet.sncomponent.chartlib.view.bean.PieChartBean;
import com.scorenet.sncomponent.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrendPieAdapter extends EmptyViewAdapter {
   private List<Trend> trends;
   private String guestName;
   private String hostName;

   public TrendPieAdapter(String hostName, String guestName) {
      this.hostName = hostName;
      this.guestName = guestName;
      if (hostName == null) {
         this.hostName = "";
      }

      if (guestName == null) {
         this.guestName = "";
      }

   }

   /**
    * A null trend is replaced with a new Trend, so the charts still bind using whatever values
    * that default object holds.
    */
   private void bindOverUnderChart(View view, Trend trend, boolean isHost) {
      Trend data = trend;
      if (trend == null) {
         data = new Trend();
      }

      TextView countView = view.findViewById(R.id.tv_00);
      TextView rateView = view.findViewById(R.id.tv_01);
      PieChart chart = view.findViewById(R.id.pie_chart);
      chart.setLoading(false);
      chart.setDebug(false);
      // Slices are added in win, lost, draw order. Only the first slice gets the highlight color;
      // the other two share the background tone of the current skin.
      chart.setShowZeroPart(true);
      chart.setRingWidth(ScreenUtils.dpToPx(10.0F));
      chart.setBackColor(DrawableUtils.getColor(chart.getContext(), R.color.skin_bg_FFFFFF_181920));
      List<PieChartBean> beans = new ArrayList<>();
      PieChartBean winBean = new PieChartBean(ParamUtil.parseFloat(data.getDxAllWin()), "");
      PieChartBean lostBean = new PieChartBean(ParamUtil.parseFloat(data.getDxAllLost()), "");
      PieChartBean drawBean = new PieChartBean(ParamUtil.parseFloat(data.getDxAllDraw()), "");
      beans.add(winBean);
      beans.add(lostBean);
      beans.add(drawBean);
      boolean nightMode = SkinManager.getInstance().isNightMode();
      int[][] colors;
      if (nightMode) {
         colors = new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}};
      } else {
         colors = new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}};
      }

      chart.setArrColorRgb(colors);
      chart.setData(beans, null);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // The count text lists win, draw, lost, which differs from the slice order above.
      builder.append(SpanUtils.colorText(data.getDxAllWin() + AppUtils.getString(R.string.score_big), -48317)).append("    ").append(SpanUtils.colorText(data.getDxAllDraw() + AppUtils.getString(R.string.score_go), -16738048)).append("    ").append(SpanUtils.colorText(data.getDxAllLost() + AppUtils.getString(R.string.score_small), -12483073));
      countView.setText(builder);
      builder = new SpannableStringBuilder();
      Iterator<PieChartBean> iterator = beans.iterator();

      // The total is truncated to an int after each addition. For example, win 6, lost 3 and draw
      // 1 give 10 and a rate of 6 / 10 * 100 = 60%. When all three counts are zero, 0 / 0 is NaN,
      // which the int cast turns into 0%.
      int total = 0;
      while (iterator.hasNext()) {
         total = (int)(total + iterator.next().getNum());
      }

      builder.append(SpanUtils.colorText((int)(ParamUtil.parseFloat(data.getDxAllWin()) / total * 100.0F) + "%", -892575)).append("\n").append(SpanUtils.sizeText(AppUtils.getString(R.string.score_big_ball), ScreenUtils.dpToPx(8.0F)));
      rateView.setText(builder);
   }

   /**
    * Follows the same steps as bindOverUnderChart but reads the Asia win, lost and draw getters
    * and uses the win and lose labels.
    */
   private void bindHandicapChart(View view, Trend trend, boolean isHost) {
      Trend data = trend;
      if (trend == null) {
         data = new Trend();
      }

      TextView countView = view.findViewById(R.id.tv_00);
      TextView rateView = view.findViewById(R.id.tv_01);
      PieChart chart = view.findViewById(R.id.pie_chart);
      chart.setLoading(false);
      chart.setDebug(false);
      chart.setShowZeroPart(true);
      chart.setRingWidth(ScreenUtils.dpToPx(10.0F));
      chart.setBackColor(DrawableUtils.getColor(chart.getContext(), R.color.skin_bg_FFFFFF_181920));
      List<PieChartBean> beans = new ArrayList<>();
      PieChartBean winBean = new PieChartBean(ParamUtil.parseFloat(data.getAsiaAllWin()), "");
      PieChartBean lostBean = new PieChartBean(ParamUtil.parseFloat(data.getAsiaAllLost()), "");
      PieChartBean drawBean = new PieChartBean(ParamUtil.parseFloat(data.getAsiaAllDraw()), "");
      beans.add(winBean);
      beans.add(lostBean);
      beans.add(drawBean);
      boolean nightMode = SkinManager.getInstance().isNightMode();
      int[][] colors;
      if (nightMode) {
         colors = new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}};
      } else {
         colors = new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}};
      }

      chart.setArrColorRgb(colors);
      chart.setData(beans, null);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(SpanUtils.colorText(data.getAsiaAllWin() + AppUtils.getString(R.string.score_win), -48317)).append("    ").append(SpanUtils.colorText(data.getAsiaAllDraw() + AppUtils.getString(R.string.score_go), -16738048)).append("    ").append(SpanUtils.colorText(data.getAsiaAllLost() + AppUtils.getString(R.string.score_lose), -12483073));
      countView.setText(builder);
      builder = new SpannableStringBuilder();
      Iterator<PieChartBean> iterator = beans.iterator();

      int total = 0;
      while (iterator.hasNext()) {
         total = (int)(total + iterator.next().getNum());
      }

      builder.append(SpanUtils.colorText((int)(ParamUtil.parseFloat(data.getAsiaAllWin()) / total * 100.0F) + "%", -892575)).append("\n").append(SpanUtils.sizeText(AppUtils.getString(R.string.score_win_pan), ScreenUtils.dpToPx(8.0F)));
      rateView.setText(builder);
   }

   @Override
   public View createEmptyView(View view, ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_analysis, parent, false);
   }

   @Override
   public int getCount() {
      List<Trend> list = this.trends;
      // A non-empty list gives one row, and setTrends ensures that non-empty means exactly two
      // entries.
      return list != null && !list.isEmpty() ? 1 : 0;
   }

   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_pro_trend, parent, false);
      }

      // Any exception, such as from get on a shorter list, is caught and printed, which leaves the
      // remaining charts unbound.
      try {
         this.bindHandicapChart(view.findViewById(R.id.layout_host_yapan), this.trends.get(0), true);
         this.bindOverUnderChart(view.findViewById(R.id.layout_host_dxq), this.trends.get(0), true);
         this.bindHandicapChart(view.findViewById(R.id.layout_geust_yapan), this.trends.get(1), false);
         this.bindOverUnderChart(view.findViewById(R.id.layout_geust_dxq), this.trends.get(1), false);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return view;
   }

   /**
    * When the size is wrong, clear runs on the caller's own list, so the caller's list is emptied
    * as well.
    */
   public void setTrends(List<Trend> trends) {
      if (trends == null) {
         trends = new ArrayList<>();
      }

      // A list holding only nulls is treated as empty. A pair with a single null survives, and the
      // binders substitute a new Trend for the null entry.
      boolean allNull = true;
      for (Trend trend : trends) {
         if (trend != null) {
            allNull = false;
         }
      }

      if (allNull) {
         trends = new ArrayList<>();
      }

      // Only a host/guest pair can be shown; anything else is cleared.
      if (trends.size() != 2 && !trends.isEmpty()) {
         trends.clear();
      }

      this.trends = trends;
      // Makes the list call getCount and getView again with the new data.
      this.notifyDataSetChanged();
   }
}
