/*
 * Bottom-sheet dialog that lists odds companies and saves the one tapped. onCreate sets the layout
 * and window style, then initViews binds the list, preselects and scrolls to selectedIndex, and
 * wires the clicks. A tap runs saveOddCompany then dismiss; saveOddCompany reports name and index
 * to the callback, shows a toast, stores the company id and posts a SettingEvent on the football
 * settings channel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarel.app.base.score.data.QueryOddsBookBeen;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.galvarel.app.score.ui.match.score.adapter.ScoreFootballSetOddCompanyAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class OddCompanyDialog extends Dialog {
    private Context context;
    private List<QueryOddsBookBeen> oddBooks;
    private PairCallback<String, Integer> callback;
    private int selectedIndex;

    private RecyclerView recyclerView;
    ScoreFootballSetOddCompanyAdapter adapter;


    public OddCompanyDialog(@NonNull Context context,List<QueryOddsBookBeen> oddBooks,PairCallback<String, Integer> callback,int selectedIndex) {
        // The common_dialog style is applied at construction, before onCreate adjusts the window
        // attributes.
        super(context, R.style.common_dialog);
        this.context = context;
        this.oddBooks = oddBooks;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
    }

    private void initViews(){
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ScoreFootballSetOddCompanyAdapter(oddBooks);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's selIndex marks the current choice, and scrolling to the same index brings
        // it into view in a long list.
        int index = selectedIndex;
        adapter.selIndex = index;
        recyclerView.scrollToPosition(index);

        adapter.setClickListener(
                (oddBook, integer) -> {
                    onItemClick(oddBook,integer);
                }
        );
        findViewById(R.id.linearlayout).setOnClickListener(
                view -> {
                    onCloseClick(view);
                }
        );
    }

    private void onItemClick(QueryOddsBookBeen oddBook,Integer index){
        saveOddCompany(oddBook,index);
        dismiss();
    }

    private void onCloseClick(View view){
        dismiss();
    }

    public void saveOddCompany(QueryOddsBookBeen oddBook, int index){
        // A null callback is allowed; the toast, storage and event still happen.
        if(callback!=null){
            callback.call(oddBook.getName(),index);
        }
        ToastUtils.show(R.string.setting_success);
        // The id goes to CacheUtil and to Constants before the event is posted, so a listener
        // reading either on the event already finds the new id.
        CacheUtil.putInt("f_odd_company_id", oddBook.getId());
        Constants.ScoreSetConstant.Companion.setFootball_odds_company_id(oddBook.getId());
        LiveEventBus
                .get("key_setting_event_football")
                .post(new SettingEvent("f_odd_company_id",1));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops this dialog's reference to the list once it closes.
        oddBooks = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_score_set_odd_company);
        Window mWindow = getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Pins the window to the bottom. A width of MATCH_PARENT makes the sheet span
        // the full width.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(attributes);
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        mWindow.setWindowAnimations(R.style.dialog_bottom);
        // initViews must run after setContentView, because findViewById only finds views once the
        // layout is set.
        initViews();
    }
}
