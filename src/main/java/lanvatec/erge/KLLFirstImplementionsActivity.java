/*
 * Runs the main screen, which has a search header above a tab host whose tabs come from MainTab.
 * Search mode (searchState 1) shows the keyboard, the back and cancel controls and the history
 * panel, and hides the main content; normal mode (0) reverses all of this. A search trims the
 * typed text, records it in a JsonListStore list under "tagSearchHistory" with the newest entry
 * last and at most ten entries, then opens KLLSearchActivity. The back key first leaves search
 * mode; after that it needs a second press within two seconds, tracked by the static backPressed
 * flag, before the service stops and the app exits.
 */
package lanvatec.erge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTabHost;

import app.core.ActivityStackManager;
import app.data.JsonListStore;
import app.data.KeyboardUtils;
import app.data.NetworkUtil;
import app.core.tab.MainTab;

import lanvatec.erge.lwidget.KFakeBoldTextView;
import lanvatec.erge.lwidget.KFlowLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for every header view and as the editor-action listener
 * for the search field, so onClick and onEditorAction dispatch on view id.
 */
public class KLLFirstImplementionsActivity extends KLLBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {
    @BindView(R.id.first_content)
    public LinearLayout firstContent;
    @BindView(R.id.search_header_image)
    public ImageView searchHeaderImage;
    @BindView(R.id.search_header_tv)
    public EditText searchHeaderTv;
    @BindView(R.id.header_back_image)
    public ImageView headerBackImage;
    @BindView(R.id.header_cancel_tv)
    public KFakeBoldTextView headerCancelTv;
    @BindView(R.id.search_delete_history)
    public ImageView searchDeleteHistory;
    @BindView(R.id.search_history_layout)
    public LinearLayout mSearchListLayout;
    @BindView(R.id.search_history_fl)
    public KFlowLayout mSearchHistoryFl;
    /**
     * Also names the JsonListStore created in initData, so renaming the class changes where
     * history is stored.
     */
    public static final String tag = KLLFirstImplementionsActivity.class.getSimpleName();

    /**
     * Holds the oldest query at index 0 and the newest at the end; performSearch depends on this
     * order when it trims and reorders.
     */
    public List<String> searchHistory;
    public JsonListStore historyStore;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Set to 1 in search mode and 0 otherwise; handleBack reads it to decide whether back leaves
     * search mode or counts toward exiting.
     */
    public int searchState = 0 ;

    public FragmentTabHost tabHost;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_implementions);
        // Binding must happen before the listener calls below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        searchHeaderTv.setOnClickListener(this);
        headerBackImage.setOnClickListener(this);
        headerCancelTv.setOnClickListener(this);
        mSearchListLayout.setOnClickListener(this);
        searchDeleteHistory.setOnClickListener(this);
        searchHeaderImage.setOnClickListener(this);
        searchHeaderTv.setOnEditorActionListener(this);
        // initData must run before loadSearchHistory, which reads historyStore.
        initData();
        loadSearchHistory();
        // Starts in normal mode, which also hides the history panel that loadSearchHistory shows.
        switchSearchMode(0);
        // Registering here lets ActivityStackManager.exitApp reach this activity along with the
        // rest of the stack.
        ActivityStackManager.getInstance().addActivity(this);
        preferences = getSharedPreferences("data", MODE_PRIVATE); // 实例化SharedPreferences对象
        preferencesEditor = preferences.edit(); // 实例化SharedPreferences.Editor对象
        preferencesEditor.putString("password", "111"); // 用putString的方法保存数据
        preferencesEditor.commit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Runs after setContentView so that findViewById can locate the tab host.
        initTabs();
    }

    /**
     * Replaces the history list and store; calling it again later would drop the in-memory list.
     */
    public final void initData() {
        searchHistory = new ArrayList<String>();
        historyStore = new JsonListStore(this, tag);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 加载搜索历史
     */
    public final void loadSearchHistory() {
        // Adds chips to the flow layout without removing existing ones, so it relies on the layout
        // being empty; only onCreate calls it.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Replaces the empty list from initData with the stored list, which performSearch later
        // clears and refills in place.
        searchHistory = historyStore.getList("tagSearchHistory");
        // An empty stored list adds no chips and leaves the panel's visibility unchanged.
        if (searchHistory.size() != 0) {
            mSearchListLayout.setVisibility(View.VISIBLE);
            // Walks from the end so the newest query appears first; for stored [a, b, c] the chips
            // read c, b, a.
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                TextView tv = (TextView) inflater.inflate(R.layout.search_history_tv, mSearchHistoryFl, false);
                final String historyStr = searchHistory.get(i);
                tv.setText(historyStr);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only fills the field and moves the cursor to the end; the search
                        // still has to be submitted.
                        searchHeaderTv.setText(historyStr);
                        searchHeaderTv.setSelection(historyStr.length());
                    }
                });
                mSearchHistoryFl.addView(tv);
            }
        }
    }

    /**
     * 切换搜索模式
     */
    public final void switchSearchMode(int status) {
        // With no network search mode is not entered. Only the toast is shown.
        if (status == 1 && !NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only status 1 enters search mode; 0 and any other value take the normal-mode branch.
        if (status == 1) {
            // Focusable-in-touch-mode must be on before requestFocus, or the request fails while
            // the device is in touch mode.
            searchHeaderTv.setFocusableInTouchMode(true);
            searchHeaderTv.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) searchHeaderTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(searchHeaderTv, 0);
            searchHeaderTv.setVisibility(View.VISIBLE);
            headerBackImage.setVisibility(View.VISIBLE);
            headerCancelTv.setVisibility(View.VISIBLE);
            mSearchListLayout.setVisibility(View.VISIBLE);
            firstContent.setVisibility(View.GONE);
            searchState = 1 ;
        } else {
            // Turning touch focus off makes a tap on the field fire onClick, which calls
            // switchSearchMode(1), instead of placing a caret.
            searchHeaderTv.setFocusableInTouchMode(false);
            searchHeaderTv.setClickable(true);
            searchHeaderTv.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the decor view's token so the keyboard hides no matter which view holds focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            headerBackImage.setVisibility(View.GONE);
            headerCancelTv.setVisibility(View.GONE);
            mSearchListLayout.setVisibility(View.GONE);
            firstContent.setVisibility(View.VISIBLE);
            searchState = 0 ;
        }
    }

    public void selectTab(int position) {
        tabHost.setCurrentTab(position);
    }

    public final void initTabs() {
        tabHost = (FragmentTabHost) findViewById(R.id.tabHost);
        // The tab host must be set up with its content container before any addTab call.
        tabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.fl_content);
        // setShowDividers exists only from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        MainTab[] tabs = MainTab.values();
        // Adds one tab per MainTab constant in declaration order, each named by getName, with its
        // icon drawn above the label and its fragment class taken from getCla.
        for (int i = 0; i < tabs.length; i++) {
            MainTab mainTab = tabs[i];
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(mainTab.getName());
            View indicator = View.inflate(getApplicationContext(), R.layout.tab_indicator, null);
            TextView tv_indicator = (TextView) indicator.findViewById(R.id.tv_indicator);
            Drawable drawable = getApplicationContext().getResources().getDrawable(mainTab.getIcon());
            tv_indicator.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_indicator.setText(mainTab.getName());
            tabSpec.setIndicator(indicator);
            tabHost.addTab(tabSpec, mainTab.getCla(), null);
        }
        selectTab(0);
    }

    /**
     * Only the search action on the header field is consumed; any other action returns false and
     * the default IME handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (v.getId() == R.id.search_header_tv) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                if (getCurrentFocus() != null)
                    KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * 搜索
     */
    public final void performSearch() {
        // Input that is empty or only whitespace shows a toast and leaves the history unchanged.
        String key = searchHeaderTv.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, this.getResources().getString(R.string.app_search_input_empty), Toast.LENGTH_SHORT).show();
        } else {
            // Reloads the stored list so the in-memory copy matches storage; when the store is
            // empty the current in-memory list is kept.
            List<String> historyList = historyStore.getList("tagSearchHistory");
            if (historyList.size() != 0) {
                searchHistory.clear();
                searchHistory.addAll(historyList);
            }
            if (!searchHistory.contains(key)) {
                // At ten entries the oldest is dropped before the new key is appended, e.g.
                // [k0..k9] plus "x" becomes [k1..k9, x].
                if (searchHistory.size() >= 10) {
                    searchHistory.remove(0);
                    searchHistory.add(searchHistory.size(), key);
                } else {
                    searchHistory.add(key);
                }
            } else {
                // A repeated key moves to the end, e.g. [a, b, c] searching "a" becomes [b, c, a];
                // contains above guarantees point is found.
                int point = -1;
                for (int i=0;i<searchHistory.size();i++) {
                    if(key.equals(searchHistory.get(i))){
                        point  = i ;
                    }
                }
                searchHistory.remove(point);
                searchHistory.add(searchHistory.size(), key);
            }
            // History is saved before the new activity starts, and the key goes to it under the
            // "data" extra.
            historyStore.saveList("tagSearchHistory", searchHistory);
            Intent target = new Intent(this, KLLSearchActivity.class);
            target.putExtra("data", key);
            startActivity(target);
        }
    }

    @Override
    public void onClick(View v) {
        // mSearchListLayout is registered as a listener in onCreate but reaches the default case,
        // so tapping it does nothing.
        switch (v.getId()) {
            case R.id.search_header_tv:
                switchSearchMode(1);
                break;
            case R.id.header_back_image:
            case R.id.header_cancel_tv:
                switchSearchMode(0);
                break;
            case R.id.search_header_image:
                performSearch();
                break;
            case R.id.search_delete_history:
                // The dialog cannot be dismissed by touching outside it or pressing back;
                // confirming clears storage, the in-memory list, the chips and the panel in one
                // step.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(this.getResources().getString(R.string.app_commit_delete_history))
                        .setCancelable(false)
                        .setPositiveButton(this.getResources().getString(R.string.app_delete_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        historyStore.removeList("tagSearchHistory");
                                        searchHistory.clear();
                                        mSearchHistoryFl.removeAllViews();
                                        mSearchListLayout.setVisibility(View.GONE);
                                    }
                                }).setNegativeButton(this.getResources().getString(R.string.app_delete_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * 返回事件处理
     */
    public static boolean backPressed = false;
    // 两秒后重置退出标记
    public static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setExitPending(false);
        }
    };
    /**
     * With the flag already set inside the two-second window, stops serviceIntent, finishes this
     * activity and asks ActivityStackManager to exit the app.
     */
    public final void handleBack() {
        if(searchState == 1){
            searchState = 0 ;
            switchSearchMode(0);
            return;
        }
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(getApplicationContext(),"再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a second press is treated as an exit only within
            // that window.
            exitHandler.sendEmptyMessageDelayed(0, 2000);
            return;
        }
        stopService(serviceIntent);
        finish();
        ActivityStackManager.getInstance().exitApp();
    }

    /**
     * Writes the static flag and returns the value it was given.
     */
    public static boolean setExitPending(boolean backPressed) {
        KLLFirstImplementionsActivity.backPressed = backPressed;
        return backPressed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns true, so the default back behaviour never runs and handleBack fully
        // controls exiting.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
