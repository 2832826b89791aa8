/*
 * Runs a small player bar: the current item's title, elapsed and total time and a seek bar, with
 * previous, play/pause and next buttons, and it opens KLAudioPlayerActivity when the bar itself is
 * tapped. Everything comes from the host's playService, which may be null until bound, and from
 * the shared ListeningCache.items list indexed by the service's position. refreshProgress
 * reschedules itself through progressHandler every 300 ms while a service exists, and refreshState
 * starts that loop when playing and stops it otherwise. The service is bound in onStart only under
 * KLLFirstImplementionsActivity and unbound in onStop for every host.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.data.ListeningCache;
import app.data.NetworkUtil;
import app.data.TimeFormatUtils;
import lanvatec.erge.KLLBaseActivity;
import lanvatec.erge.KLAudioPlayerActivity;
import lanvatec.erge.R;
import lanvatec.erge.lcircle.KLLFocusTextView;
import lanvatec.erge.lcircle.KLLrotatecircleimageview;
import lanvatec.erge.lservices.LLPlayService;

public class PlayerControllerFragment extends Fragment implements View.OnClickListener {
    public RelativeLayout controllerLayout;
    public ImageView prevButton;
    public ImageView playButton;
    public ImageView nextButton;
    public KLLrotatecircleimageview coverImage;
    public KLLFocusTextView titleText;
    public TextView timeText;
    public SeekBar progressBar;

    /**
     * Set by the cast in onAttach; all service access goes through its playService field, so the
     * host must extend KLLBaseActivity.
     */
    public KLLBaseActivity baseActivity;

    public static PlayerControllerFragment newInstance() {
        PlayerControllerFragment fragment = new PlayerControllerFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseActivity = (KLLBaseActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives host recreation, while onAttach and onCreateView still run again
        // and refresh baseActivity and the views.
        setRetainInstance(true);
    }

    public void updateTitle() {
        // The guard needs a non-empty list and a bound service; the position is not range-checked,
        // so it must be a valid index into ListeningCache.items.
        if (ListeningCache.items.size() > 0 && baseActivity.playService != null) {
            int position = baseActivity.playService.position;
            titleText.setText(ListeningCache.items.get(position).getContent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fmsubcontroller, container,
                false);
        timeText = (TextView) rootView.findViewById(R.id.subtv_play_time);
        coverImage = (KLLrotatecircleimageview) rootView.findViewById(R.id.iv_play_icon);
        prevButton = (ImageView) rootView.findViewById(R.id.iv_pre);
        playButton = (ImageView) rootView.findViewById(R.id.iv_play);
        nextButton = (ImageView) rootView.findViewById(R.id.iv_next);
        titleText = (KLLFocusTextView) rootView.findViewById(R.id.tv_play_title);
        controllerLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_controller);
        progressBar = (SeekBar) rootView.findViewById(R.id.play_progress);
        progressBar.setOnSeekBarChangeListener(seekListener);

        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        controllerLayout.setOnClickListener(this);

        // Called at view creation so a bar shown mid-playback picks up rotation, progress and
        // title right away.
        refreshState();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matches by class-name substring, so binding happens only for hosts whose class name
        // contains that text.
        if (getActivity().getClass().getName().contains("KLLFirstImplementionsActivity")) {
            baseActivity.bindPlayService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding runs for every host, unlike binding in onStart.
        baseActivity.unbindPlayService();
    }

    /**
     * True between onPause and onResume; updateProgress drops values during that time.
     */
    public boolean paused;

    public void updateProgress(int musicProgress) {
        if (paused) {
            return;
        }
        progressBar.setProgress(musicProgress);
    }

    public void refreshProgress() {
        // Removing the pending tick first keeps at most one message queued, so repeated calls do
        // not stack several 300 ms loops.
        stopProgressUpdates();
        if (baseActivity.playService != null) {
            timeText.setText(TimeFormatUtils.formatDuration(
                    baseActivity.playService.getCurrentPosition()) + "/" + TimeFormatUtils.formatDuration(
                    baseActivity.playService.getDuration()));
            // Max is set from getDuration and progress from getCurrentPosition, so the bar uses
            // the service's own units and seekTo receives those units back.
            progressBar.setProgress(baseActivity.playService.getCurrentPosition());
            // With no service the tick is not rescheduled and the loop ends.
            progressHandler.sendEmptyMessageDelayed(1, 300);
        }
    }

    public void stopProgressUpdates() {
        progressHandler.removeMessages(1);
    }

    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the only message id used; it is the same id stopProgressUpdates removes.
                case 1:
                    refreshProgress();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public final void onPositionChanged(int newPosition) {

    }

    public void updatePlayer(int newPosition) {
        // An empty list or a negative position leaves the bar unchanged.
        if (ListeningCache.items.isEmpty() || newPosition < 0) {
            return;
        }
        if (baseActivity.playService != null) {
            progressBar.setMax(baseActivity.playService.getDuration());
        }
        onPositionChanged(newPosition);
        if (baseActivity.playService != null) {
            // The button icon follows the service state after the change; refreshState then
            // handles rotation, the progress loop and the title.
            if (baseActivity.playService.isPlaying()) {
                playButton.setImageResource(android.R.drawable.ic_media_pause);
            } else {
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }
        }
        refreshState();
    }

    public void refreshState() {
        if (baseActivity.playService != null) {
            if (baseActivity.playService.isPlaying()) {
                coverImage.startRotate();
                progressBar.setMax(baseActivity.playService.getDuration());
                refreshProgress();
            } else {
                stopProgressUpdates();
            }
        }
        updateTitle();
    }

    @Override
    public void onClick(View v) {
        // These checks come before the switch, so every button, including opening the full player,
        // is blocked when offline or when nothing is in the list.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (ListeningCache.items.isEmpty()) {
            Toast.makeText(baseActivity, "请选择节目哦",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_next:
                if (baseActivity.playService != null) {
                    baseActivity.playService.playNext();
                }
                break;
            case R.id.iv_play:
                if (baseActivity.playService != null) {
                    // Pausing updates the icon and rotation directly; playing goes through
                    // updatePlayer with the position play() returns, so max, icon, progress loop
                    // and title are all refreshed.
                    if (baseActivity.playService.isPlaying()) {
                        baseActivity.playService.pause();
                        playButton.setImageResource(android.R.drawable.ic_media_play);
                        coverImage.stopRotate();
                    } else {
                        updatePlayer(baseActivity.playService.play());
                        coverImage.startRotate();
                    }
                }
                break;
            case R.id.iv_pre:
                if (baseActivity.playService != null) {
                    baseActivity.playService.playPrevious();
                }
                break;
            case R.id.rl_controller:
                startActivity(new Intent(baseActivity, KLAudioPlayerActivity.class));
                break;
            default:
                break;
        }
    }

    // 进度条
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 拖动完后进入的方法
            int progress = seekBar.getProgress();
            // The seek happens only when the drag ends, so one drag issues a single seekTo instead
            // of one per progress change.
            if (baseActivity.playService != null) {
                baseActivity.playService.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 开始拖动进入的方法
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // 拖动过程中的方法

        }
    };

}
