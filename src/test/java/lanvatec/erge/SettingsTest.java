/*
 * Exercises MeFragment, the settings page shown by the fifth home tab. Each switch writes its
 * preference, and the eye shield and night switches also set flags on KLLApplicationController.
 * The cache row measures and empties the cache directory, and the other rows start their screens
 * or a share chooser. Every test must call openSettings first, because it writes the cache file
 * the size check counts before building the home activity.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import app.data.PrefsUtils;
import app.ui.MeFragment;

public class SettingsTest extends AppTestBase {

    /**
     * Writes 3000 bytes into a cache subfolder before the activity starts, so the size shown is
     * known: 3000 / 1024 is about 2.93, which is shown as 2.9KB.
     */
    private MeFragment openSettings() throws Exception {
        File cached = new File(app.getCacheDir(), "pictures/one.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        home.tabHost.setCurrentTab(4);
        idle();
        return (MeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void switchesAreSavedCacheClearsAndCueToggles() throws Exception {
        MeFragment me = openSettings();

        me.eyeShieldSwitch.performClick();
        assertTrue(me.eyeShieldSwitch.isSelected());
        assertTrue(KLLApplicationController.getPrefs().getBoolean("sp_key_eye_shield_switch", false));
        assertTrue(KLLApplicationController.getController().shieldEnabled);
        me.noWifiPlaySwitch.performClick();
        // Two clicks turn the switch back off. The default given to getBoolean is true, so reading
        // false proves the key was written.
        me.noWifiPlaySwitch.performClick();
        assertFalse(KLLApplicationController.getPrefs().getBoolean("sp_key_no_wifi_play_video_switch", true));

        assertEquals("2.9KB", me.cacheText.getText().toString());
        me.clearCacheLayout.performClick();
        assertEquals("0.0B", me.cacheText.getText().toString());
        assertFalse(new File(app.getCacheDir(), "pictures/one.bin").exists());

        me.cueLayout.performClick();
        assertEquals("是", me.cueText.getText().toString());
        assertEquals("1", PrefsUtils.getPref("isCue"));
        me.cueLayout.performClick();
        assertEquals("否", me.cueText.getText().toString());
        assertEquals("0", PrefsUtils.getPref("isCue"));

        me.notificationSwitch.performClick();
        me.contentSwitch.performClick();
        me.nightSwitch.performClick();
        // Leaves the tab and returns, then looks the fragment up again, so the switches below are
        // expected to show the saved preferences.
        KLLFirstImplementionsActivity home = (KLLFirstImplementionsActivity) me.getActivity();
        home.tabHost.setCurrentTab(0);
        idle();
        home.tabHost.setCurrentTab(4);
        idle();
        MeFragment rebuilt = (MeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(rebuilt.notificationSwitch.isSelected() && rebuilt.contentSwitch.isSelected());
        assertTrue(rebuilt.nightSwitch.isSelected());

        // Night mode was left on by the click above, so turning it off and then on again should
        // clear and then set overlayShown on the controller.
        rebuilt.nightSwitch.performClick();
        assertFalse(KLLApplicationController.getController().overlayShown);
        rebuilt.nightSwitch.performClick();
        assertTrue(KLLApplicationController.getController().overlayShown);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MeFragment me = openSettings();
        assertNotEquals("", me.versionText.getText().toString());

        me.feedbackLayout.performClick();
        assertEquals(KLLFeedBack.class.getName(), nextStarted().getComponent().getClassName());
        me.protocolLayout.performClick();
        assertEquals(XieyiActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.favoriteLayout.performClick();
        assertEquals(KLLBendStoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.recommendLayout.performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share row wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
