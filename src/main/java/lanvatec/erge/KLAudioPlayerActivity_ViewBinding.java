/*
 * ButterKnife binding for KLAudioPlayerActivity. The constructor finds each @BindView id under the
 * given root view and stores it in the matching public field, and unbind clears those fields
 * again. findRequiredViewAsType uses the quoted field description in its error when an id is
 * missing or has the wrong type, so the ids and fields here must match the activity's annotations.
 */
package lanvatec.erge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import lanvatec.erge.lcircle.KLLrotatecircleimageview;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KLAudioPlayerActivity_ViewBinding implements Unbinder {
  public KLAudioPlayerActivity target;

  @UiThread
  public KLAudioPlayerActivity_ViewBinding(KLAudioPlayerActivity target, View source) {
    this.target = target;

    target.mVisualEffect = Utils.findRequiredViewAsType(source, R.id.iv_visual_effect, "field 'mVisualEffect'", ImageView.class);
    target.mArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mArtist'", TextView.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mPlayTime'", TextView.class);
    target.mAudio = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'mAudio'", SeekBar.class);
    target.mPlayMode = Utils.findRequiredViewAsType(source, R.id.btn_play_mode, "field 'mPlayMode'", Button.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlay'", Button.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNext'", Button.class);
    target.kmrotateImageView = Utils.findRequiredViewAsType(source, R.id.kmrotateImageView, "field 'kmrotateImageView'", KLLrotatecircleimageview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KLAudioPlayerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding these views once unbound.
    target.mVisualEffect = null;
    target.mArtist = null;
    target.mPlayTime = null;
    target.mAudio = null;
    target.mPlayMode = null;
    target.mPre = null;
    target.mPlay = null;
    target.mNext = null;
    target.kmrotateImageView = null;
  }
}
