/*
 * Settings screen for football score alerts. onCreate starts each of six switches from a stored or
 * in-memory value and writes the value back when the switch changes. It also wires three rows to
 * dialogs. When the language dialog closes, the chosen language is copied to the football and
 * basketball settings. The odds company name comes from a cached list, but choosing a company
 * first fetches the list from the server and then opens a dialog over it.
 */
package com.galvarel.app.score.ui.match.score.football;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.score.data.QueryOddsBookBeen;
import com.galvarel.app.base.score.utils.Constants;
import com.galvarel.app.score.R;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import unnamed.ActionTarget;
import unnamed.CacheUtil;
import unnamed.ScorePopupUtils;
import unnamed.GsonUtils;
import unnamed.IndexTypeDialog;
import unnamed.LanguageSelectDialog;
import unnamed.OddCompanyDialog;
import unnamed.SettingEvent;
import unnamed.ToastUtils;

/**
 * Football's score settings: goal and red-card pop-ups, their sounds and vibration, and the
 * dialogs choosing the odds type, the names' language and the odds company the list shows.
 */
public class ScoreFootballSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_football_set);
        Constants.ScoreSetConstant.Companion set = Constants.ScoreSetConstant.Companion;
        // Both pop-up switches write the cache and the in-memory setting, so the change applies
        // now and after a restart. The sound and vibration switches write only the cache.
        bindSwitch(R.id.sw_goal_popup, set.getScore_voice(), on -> {
            CacheUtil.putBoolean("f_scoreVoice", on);
            set.setScore_voice(on);
        });
        // Goal sound counts as on unless the stored voice type equals VOICE_NONE, and with nothing
        // stored the default keeps it on. Turning it back on stores "Voice_Default", not any
        // earlier voice choice.
        bindSwitch(R.id.sw_goal_voice, !ScorePopupUtils.VOICE_NONE.equals(CacheUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default")),
                on -> CacheUtil.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", on ? "Voice_Default" : ScorePopupUtils.VOICE_NONE));
        // A stored value wins here; the in-memory setting is only the fallback when nothing is
        // cached. The same holds for both red-card switches below.
        bindSwitch(R.id.sw_goal_vibration, CacheUtil.getBoolean("FOOTBALL_GOAL_VIBRATION", set.getGoal_vibration()),
                on -> CacheUtil.putBoolean("FOOTBALL_GOAL_VIBRATION", on));
        bindSwitch(R.id.sw_red_popup, set.getRedcard_popups(), on -> {
            CacheUtil.putBoolean("f_redcardPopups", on);
            set.setRedcard_popups(on);
        });
        bindSwitch(R.id.sw_red_voice, CacheUtil.getBoolean("FOOTBALL_RED_VOICE", set.getRed_voice()),
                on -> CacheUtil.putBoolean("FOOTBALL_RED_VOICE", on));
        bindSwitch(R.id.sw_red_vibration, CacheUtil.getBoolean("FOOTBALL_RED_VIBRATION", set.getRed_vibration()),
                on -> CacheUtil.putBoolean("FOOTBALL_RED_VIBRATION", on));
        findViewById(R.id.tv_set_index_type).setOnClickListener(v -> new IndexTypeDialog(this).show());
        findViewById(R.id.tv_set_language).setOnClickListener(v -> {
            LanguageSelectDialog dialog = new LanguageSelectDialog(this);
            dialog.setOnDismissListener(d -> applyLanguage());
            dialog.show();
        });
        findViewById(R.id.tv_set_odd_company).setOnClickListener(v -> chooseOddCompany());
        showOddCompany();
    }

    /**
     * setChecked runs before the listener is attached, so setting the initial state does not
     * trigger a save.
     */
    private void bindSwitch(int id, boolean on, SwitchSaver saver) {
        CompoundButton button = findViewById(id);
        button.setChecked(on);
        button.setOnCheckedChangeListener((b, checked) -> saver.save(checked));
    }

    private interface SwitchSaver {
        void save(boolean on);
    }

    /**
     * The language the dialog stored names the teams of the lists and the pop-ups, from this start
     * on (kept under the keys the start loads it from).
     */
    private void applyLanguage() {
        // Runs on every dismissal, even when the language did not change. Falls back to 1 when the
        // base key is unset.
        int language = CacheUtil.getInt("base_t_language_Base", 1);
        CacheUtil.putInt("f_language", language);
        CacheUtil.putInt("b_language_basket", language);
        Constants.ScoreSetConstant.Companion.setMatch_language(language);
        Constants.ScoreBasketballSet.Companion.setMatch_language(language);
        // BaseScoreListFragment redraws its cards for any key other than "f_odd_company_id", so
        // this event refreshes the names shown without reloading.
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_language", 1));
    }

    /**
     * With nothing cached, the list is empty and no company name is shown.
     */
    private List<QueryOddsBookBeen> storedBooks() {
        return GsonUtils.fromJson(CacheUtil.getString("f_odd_books", "[]"), new TypeToken<List<QueryOddsBookBeen>>() {
        }.getType());
    }

    private void showOddCompany() {
        // If no id matches, the label keeps its layout text. If ids repeat, the last match is
        // shown.
        for (QueryOddsBookBeen book : storedBooks()) {
            if (book.getId() == Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()) {
                ((TextView) findViewById(R.id.tv_odd_company_name)).setText(book.getName());
            }
        }
    }

    private void chooseOddCompany() {
        new MatchHttpApi().queryOddsBook(new ActionTarget<List<QueryOddsBookBeen>>() {
            @Override
            public void onSuccess(List<QueryOddsBookBeen> books) {
                // Switches to the main thread before touching views or opening the dialog; the
                // failure path does the same before showing its toast.
                runOnUiThread(() -> showOddCompanies(books));
            }

            @Override
            public void onFailed(int code, String msg) {
                runOnUiThread(() -> ToastUtils.show(msg));
            }
        });
    }

    private void showOddCompanies(List<QueryOddsBookBeen> books) {
        // Defaults to the first row when the stored id is not in the list; for example, an id
        // absent from three books selects 0. If ids repeat, the last match wins.
        int selected = 0;
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).getId() == Constants.ScoreSetConstant.Companion.getFootball_odds_company_id()) {
                selected = i;
            }
        }
        // This callback only updates the name label on this screen.
        new OddCompanyDialog(this, books, (name, index) -> ((TextView) findViewById(R.id.tv_odd_company_name)).setText(name), selected).show();
    }
}
