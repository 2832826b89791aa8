/*
 * Drives a screen of toggles for eye shield, notifications, content, night mode and playing
 * without Wi-Fi, plus entries for rating, feedback, protocol, favorites, sharing, a cue flag and
 * cache clearing. initViews finds every view, routes their clicks to this fragment and restores
 * toggle states; onClick then picks the action by view id. Each toggle flips the view's selected
 * state, commits a boolean preference and, except for the no-Wi-Fi switch, sets a matching flag on
 * the shared KLLApplicationController. The host must be a KLLFirstImplementionsActivity, cast in
 * onAttach and used for version, cache size and the night overlay.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.CacheManager;
import app.data.PackageUtils;
import app.data.PrefsUtils;
import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLBendStoreActivity;
import lanvatec.erge.KLLFeedBack;
import lanvatec.erge.KLLFirstImplementionsActivity;
import lanvatec.erge.R;
import lanvatec.erge.XieyiActivity;

import java.util.List;

public class MeFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept as a field so initViews can find child views after onCreateView inflates the layout.
     */
    public View rootView;

    public ImageView eyeShieldSwitch;
    public ImageView notificationSwitch;
    public ImageView contentSwitch;
    public ImageView noWifiPlaySwitch;
    public ImageView nightSwitch;
    public RelativeLayout evaluateLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout protocolLayout;
    public RelativeLayout recommendLayout;
    public RelativeLayout favoriteLayout;
    public RelativeLayout cueLayout;
    public RelativeLayout infoLayout;
    public RelativeLayout clearCacheLayout;


    /**
     * Set in onAttach; the cast there throws ClassCastException under any other host activity.
     */
    public KLLFirstImplementionsActivity activity;
    public TextView cueText;
    public TextView versionText;
    public TextView cacheText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragent_me, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so activity is already set when initViews passes it
        // to PackageUtils and CacheManager.
        this.activity = (KLLFirstImplementionsActivity) getActivity();
    }

    public void initViews() {


        eyeShieldSwitch = (ImageView) rootView.findViewById(R.id.iv_eyeshield_switch);
        notificationSwitch = (ImageView) rootView.findViewById(R.id.iv_xiaoxitongzhi_switch);
        contentSwitch = (ImageView) rootView.findViewById(R.id.iv_neirong_switch);
        nightSwitch = (ImageView) rootView.findViewById(R.id.iv_night_switch);
        evaluateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_evaluate);
        noWifiPlaySwitch = (ImageView) rootView.findViewById(R.id.switch_no_wifi_play);
        feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_feedback);
        protocolLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_protocol);
        recommendLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_tuijian);
        favoriteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_me_shouchang);
        cueLayout = (RelativeLayout) rootView.findViewById(R.id.ll_m_2);
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.ll_m_3);
        clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.ll_m_4);
        cueText = (TextView) rootView.findViewById(R.id.tv_m_2);
        versionText = (TextView) rootView.findViewById(R.id.tv_m_3);
        cacheText = (TextView) rootView.findViewById(R.id.tv_cache);



        // Every view found above except the three text views sends its clicks to onClick, which
        // decides what to do from the view id.
        eyeShieldSwitch.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        contentSwitch.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        noWifiPlaySwitch.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        nightSwitch.setOnClickListener(this);
        cueLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);


        // The no-wifi and eye-shield switches are restored from preferences; the notification,
        // content and night switches from the flags the app keeps.
        notificationSwitch.setSelected(KLLApplicationController.getController().xiaoxiEnabled);
        contentSwitch.setSelected(KLLApplicationController.getController().neirongEnabled);
        nightSwitch.setSelected(KLLApplicationController.getController().overlayShown);
        // Reads the same key the no-Wi-Fi toggle writes, defaulting to false, so before the first
        // toggle the switch shows off.
        noWifiPlaySwitch.setSelected(KLLApplicationController.getPrefs().getBoolean(
                "sp_key_no_wifi_play_video_switch", false));


        // Reads the key the eye-shield toggle commits; when it was never written the switch starts
        // off.
        eyeShieldSwitch.setSelected(KLLApplicationController.getPrefs().getBoolean(
                "sp_key_eye_shield_switch", false));

        // Version and cache size are computed once per view creation, so they show the state at
        // that moment until the view is rebuilt or the cache is cleared here.
        String version = PackageUtils.getVersionName(activity);
        versionText.setText(version);

        String cacheSize = CacheManager.getInstance().getCacheSize(activity);
        cacheText.setText(cacheSize);

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    // Checks whether any installed app can handle market:// links
    public static boolean isMarketAvailable(Context context) {
        // The probe relies on MATCH_DEFAULT_ONLY, which lists only activities accepting the
        // default category; an empty list means nothing can open market links, and the method
        // returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List activities = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() != 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eyeshield_switch:
                // The toggle state lives in the view itself: its current selected value decides
                // the new one. commit writes synchronously, and the controller's shieldEnabled is
                // set alongside the preference so both hold the same value.
                if (eyeShieldSwitch.isSelected()) {
                    eyeShieldSwitch.setSelected(false);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_shield_switch", false)
                            .commit();
                    KLLApplicationController.getController().shieldEnabled = false;

                } else {
                    eyeShieldSwitch.setSelected(true);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_shield_switch", true)
                            .commit();
                    KLLApplicationController.getController().shieldEnabled = true;

                }


                break;
            case R.id.iv_neirong_switch:
                // Same pattern as the eye shield, under its own key; neirongEnabled is what
                // initViews reads back to restore this switch.
                if (contentSwitch.isSelected()) {
                    contentSwitch.setSelected(false);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_neirong_switch", false)
                            .commit();
                    KLLApplicationController.getController().neirongEnabled = false;

                } else {
                    contentSwitch.setSelected(true);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_neirong_switch", true)
                            .commit();
                    KLLApplicationController.getController().neirongEnabled = true;
                }


                break;
            case R.id.iv_xiaoxitongzhi_switch:
                // Same pattern again; xiaoxiEnabled is what initViews reads back to restore the
                // notification switch.
                if (notificationSwitch.isSelected()) {

                    notificationSwitch.setSelected(false);
                    KLLApplicationController.getPrefs().edit()
                            .putBoolean("sp_key_eye_xiaoxi_switch", false)
                            .commit();
                    KLLApplicationController.getController().xiaoxiEnabled = false;

                } else {
                    notificationSwitch.setSelected(true);
                    KLLApplicationController.getPrefs().edit()
                            .putBoolean("sp_key_eye_xiaoxi_switch", true)
                            .commit();
                    KLLApplicationController.getController().xiaoxiEnabled = true;
                }

                break;
            case R.id.iv_night_switch:
                // Besides persisting the choice, the night switch acts at once: turning off clears
                // overlayShown then hides the overlay, turning on sets it then shows the overlay
                // over the host activity.
                if (nightSwitch.isSelected()) {
                    nightSwitch.setSelected(false);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_night_switch", false)
                            .commit();

                    KLLApplicationController.getController().overlayShown = false;
                    KLLApplicationController.getController().hideOverlay();

                } else {

                    nightSwitch.setSelected(true);
                    KLLApplicationController.getPrefs()
                            .edit()
                            .putBoolean("sp_key_eye_night_switch", true)
                            .commit();

                    KLLApplicationController.getController().overlayShown = true;
                    KLLApplicationController.getController().showOverlay(activity);
                }
                break;
            case R.id.rl_me_evaluate:
                // When no store app can handle market links, the tap does nothing.
                if (isMarketAvailable(getActivity())) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getActivity().getPackageName())); //网址，包括包名，这样可以直接跳到应用市场，不用再去搜索
                    // FLAG_ACTIVITY_NEW_TASK starts the store screen in its own task instead of on
                    // top of this app's stack.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                }
                break;
            case R.id.rl_me_feedback:
                // Feedback, protocol and favorites each start a plain activity with no extras.
                startActivity(new Intent(getActivity(), KLLFeedBack.class));
                break;

            case R.id.rl_me_protocol:
                startActivity(new Intent(getActivity(), XieyiActivity.class));
                break;

            case R.id.rl_me_shouchang:
                Intent intent = new Intent(getActivity(), KLLBendStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_me_tuijian:
                // ACTION_SEND with text/plain carries a subject and text; wrapping it in
                // createChooser shows the target list every time rather than using a remembered
                // default.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://app.example//index.php");
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
            case R.id.ll_m_2:
                // isCue is stored as a string and must parse as an integer, or parseInt throws
                // NumberFormatException. A stored 1 flips to "0" with label 否; any other number
                // flips to "1" with label 是.
                String isCue = PrefsUtils.getPref("isCue");
                if (Integer.parseInt(isCue) == 1) {
                    cueText.setText("否");
                    PrefsUtils.putPref("isCue", "0");
                } else {
                    cueText.setText("是");
                    PrefsUtils.putPref("isCue", "1");
                }
                break;
            case R.id.ll_m_4:
                CacheManager.getInstance().clearCache(activity);
                // The label is set to a fixed "0.0B" after clearing instead of asking CacheManager
                // for the size again.
                cacheText.setText("0.0B");
                break;
            case R.id.switch_no_wifi_play:
                // This switch only writes its preference and has no controller flag; initViews
                // restores it from the same key.
                if (noWifiPlaySwitch.isSelected()) {

                    noWifiPlaySwitch.setSelected(false);
                    KLLApplicationController.getPrefs().edit()
                            .putBoolean("sp_key_no_wifi_play_video_switch", false)
                            .commit();
                } else {
                    noWifiPlaySwitch.setSelected(true);
                    KLLApplicationController.getPrefs().edit()
                            .putBoolean("sp_key_no_wifi_play_video_switch", true)
                            .commit();
                }

                break;


        }
    }


}
