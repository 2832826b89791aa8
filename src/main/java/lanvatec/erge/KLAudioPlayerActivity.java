/*
 * Player screen that starts and binds LLAudioPlayService, sends it this activity with a reply
 * Messenger, and gets back an LLPlayService object under code 0 on the main-thread handler. From
 * then on the seek bar, the mode, previous, play and next buttons, and both update ticks call that
 * object directly, so audioPlayer must be set before any of them runs. Progress and visual updates
 * are delayed messages on the same handler that post themselves again. onSongChanged or togglePlay
 * starts them, and pausing, onRelease or onDestroy removes them. The banner ad callbacks only show
 * or hide adContainer.
 */
package lanvatec.erge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.audio.AudioPlayerCallback;
import app.data.TimeFormatUtils;
import app.model.ListeningItem;

import lanvatec.erge.lcircle.KLLrotatecircleimageview;
import lanvatec.erge.lservices.LLAudioPlayService;
import lanvatec.erge.lservices.LLPlayService;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.io.File;

/**
 * Player screen driven by LLAudioPlayService. The service sends back the app's player, the
 * LLPlayService that the mini player uses, through a Messenger, and every control reads it.
 */
public class KLAudioPlayerActivity extends Activity
		implements android.view.View.OnClickListener, AudioPlayerCallback,UnifiedBannerADListener
{
	/**
	 * Shown or hidden by the banner ad callbacks at the end of the class.
	 */
	public ViewGroup adContainer;
	/**
	 * Null until the service answers with code 0. The seek bar listener, the click handlers and
	 * the update ticks all use it without a null check.
	 */
	public LLPlayService audioPlayer;

    /**
     * Kept so that onDestroy stops the same service intent that was started.
     */
    public Intent serviceIntent;
	
	@BindView(R.id.iv_visual_effect)
	public ImageView mVisualEffect;
	
	@BindView(R.id.tv_artist)
	public TextView mArtist;
	
	@BindView(R.id.tv_play_time)
	public TextView mPlayTime;
	
	@BindView(R.id.sb_audio)
	public SeekBar mAudio;
	
	@BindView(R.id.btn_play_mode)
	public Button mPlayMode;
	
	@BindView(R.id.btn_pre)
	public Button mPre;
	
	@BindView(R.id.btn_play)
	public Button mPlay;
	
	@BindView(R.id.btn_next)
	public Button mNext;


	@BindView(R.id.kmrotateImageView)
	public KLLrotatecircleimageview kmrotateImageView;
	//创建更新数据或ui的主线程Handler
	public Handler handler = new Handler(){


		@Override
		public void handleMessage(Message msg)
		{
			
			// Codes: 0 = setup from the service (obj is the LLPlayService), 1 = progress tick, 2 =
			// visual tick. Ticks 1 and 2 reschedule themselves, so they repeat until cancelled.
			switch (msg.what)
			{
				case 0: //初始化
					// The cast requires the service to put its LLPlayService in obj when it
					// replies with code 0.
					audioPlayer = (LLPlayService) msg.obj;
					// An arg1 of -1 hands over to the player's init() and does not refresh the
					// screen; any other value fills the screen from the current song straight
					// away.
					if(msg.arg1 == -1)
						audioPlayer.init();
					else//用当前歌曲刷新界面
						onSongChanged(audioPlayer.getCurrentSong());
					break;
				case 1://进度
					updateProgress();
					break;
				case 2://可视化
					scheduleVisualUpdate();//更新载入
					break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Sent to the service as replyTo, so the service's answers arrive on handler.
	 */
	public Messenger messenger = new Messenger(handler);

	@Override
	public void finishActivity(int requestCode)
	{
		super.finishActivity(requestCode);
	}

	@Override
	public File getDataDir()
	{
		return super.getDataDir();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio_content);
		// Views must be bound before initViews, which reads mVisualEffect and the buttons.
		ButterKnife.bind(this);
		initViews();
		startAndBindService();
		initSeekBar();
	}

	public void initSeekBar()
	{
		mAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				
				// updateProgress also calls setProgress, which fires this callback with fromUser
				// false. Seeking only on user drags keeps the 300 ms ticks from feeding back into
				// seekTo.
				if (fromUser)
				{
					audioPlayer.seekTo(progress);//调整进度
				}
				
			}
		});
		
	}



	public ServiceConnection serviceConnection = new ServiceConnection()
	{
		
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
				
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			//获取信使Messenger，
			Messenger serviceMessenger = new Messenger(service);
			Message message = Message.obtain(null, 0);//指定0，标示初始化
			// obj carries the activity object itself, which a Message can only carry between
			// components in the same process.
			message.obj = KLAudioPlayerActivity.this;
			message.replyTo = messenger;//设置返回值
			try
			{
				serviceMessenger.send(message);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
	};

	public void startAndBindService(){
		serviceIntent = new Intent(this,LLAudioPlayService.class);
		// A 'what' of -1, or no extra at all, forwards the whole launching intent as ui_intent.
		// Any other value is passed on alone as 'what'.
		int what = getIntent().getIntExtra("what",-1);
		if (what == -1) {//启动服务时候默认是-1
			serviceIntent.putExtra("ui_intent", getIntent());
		}
		else {
			serviceIntent.putExtra("what", what);
		}
		// The service is both started and bound, and onDestroy undoes both.
		startService(serviceIntent);
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	public void initViews()
	{
		// The cast requires iv_visual_effect to have an AnimationDrawable background. It is
		// started here whatever the playback state.
		AnimationDrawable background = (AnimationDrawable) mVisualEffect.getBackground();
		background.start();

		//绑定控制事件
		mPlayMode.setOnClickListener(this);
		mPre.setOnClickListener(this);
		mPlay.setOnClickListener(this);
		mNext.setOnClickListener(this);
		
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.btn_play_mode:
				changePlayMode();
				break;
			case R.id.btn_play:
				togglePlay();
				break;
			case R.id.btn_next:
				// Only the rotating cover is refreshed here, from whatever getCurrentSong()
				// returns after the skip.
				audioPlayer.playNext();
				updateRotateImage();
				break;
			case R.id.btn_pre:
				audioPlayer.playPrevious();
				updateRotateImage();
				break;
		}
	}
	public void updateRotateImage()
	{

		// getTupian() of the current song supplies the cover image, and invalidate() forces a
		// redraw with it.
		kmrotateImageView.setRotateImage(audioPlayer.getCurrentSong().getTupian()); //旋转图片
		kmrotateImageView.invalidate();
	}
	@Override
	public void onSongChanged(ListeningItem song)
	{
		//更新UI内容
		updatePlayButton();//更新播放按钮信息
		mArtist.setText(song.getContent());
		// The bar's maximum is the duration, so the positions that updateProgress writes and the
		// values that seekTo receives are in the same units.
		mAudio.setMax(audioPlayer.getDuration());//设置进度条长度
		updateProgress();//更新进度
		// Both ticks restart here whether or not the song is playing.
		scheduleVisualUpdate();//更新可视化
		updatePlayModeIcon(audioPlayer.getPlayMode());//更新播放模式
		// Starts or stops the cover rotation to match isPlaying() at this moment.
		updateRotateAnimation();

	}

	/**
	 * 停止进度和可视化更新
	 */
	@Override
	public void onRelease()
	{
		// Removing both pending codes means no queued tick calls into the player after it is
		// released.
		cancelProgressUpdate();
		cancelVisualUpdate();
	}

	/**
	 * 可视化更新
	 */
	public void scheduleVisualUpdate()
	{
		// Removing first leaves at most one pending code 2, so repeated calls never stack several
		// 50 ms loops.
		cancelVisualUpdate();
		handler.sendEmptyMessageDelayed(2, 50);
		
	}
	public void cancelVisualUpdate()
	{
		handler.removeMessages(2);
		
	}

	/**
	 * 切换播放样式
	 */
	public void changePlayMode()
	{
		// switchPlayMode returns the new mode, and that value picks the icon.
		updatePlayModeIcon(audioPlayer.switchPlayMode());
		
		
	}

	/**
	 * 更换播放样式图片
	 * @param mode 播放样式模式，0顺序，1单曲，2随机
	 */
	public void updatePlayModeIcon(int mode)
	{
		// Starts as the order icon, so a mode outside 0 to 2 still gets an icon.
		int iconId = R.drawable.selector_playmode_order;
		switch (mode) {
		case 0:
			iconId = R.drawable.selector_playmode_order;
			break;
		case 1:
			iconId = R.drawable.selector_playmode_single;
			break;
		case 2:
			iconId = R.drawable.selector_playmode_random;
			break;
		}
		mPlayMode.setBackgroundResource(iconId);
		
	}

	/**
	 * 更换播放按钮的资源
	 */
	public void updatePlayButton()
	{
		int iconId = -1;
		if (audioPlayer.isPlaying())
			iconId = R.drawable.selector_audio_btn_pause;
		else
			iconId = R.drawable.selector_audio_btn_play;
		mPlay.setBackgroundResource(iconId);
		
	}

	/**
	 * 播放或暂停
	 */
	public void togglePlay()
	{
		// Pausing stops both ticks and the rotation. Playing restarts them, and updateProgress
		// also queues the next 300 ms progress tick.
		if (audioPlayer.isPlaying())//如果是在播放，暂停音乐
		{
			audioPlayer.pause();
			cancelVisualUpdate();//停止可视化
			cancelProgressUpdate();//停止进度更新
			kmrotateImageView.stopRotate();
		}
		else{
			audioPlayer.play();
			updateProgress();
			scheduleVisualUpdate();
			kmrotateImageView.startRotate();
		}
		updatePlayButton();

	}
	public void updateRotateAnimation(){
		if (audioPlayer.isPlaying()){
			kmrotateImageView.startRotate();
		}
		else{
			kmrotateImageView.stopRotate();
		}
	}
	public void updateProgress()
	{
		cancelProgressUpdate();//更新之前先清空之前的任务
		int playerPosition = audioPlayer.getCurrentPosition();
		int playerDuration = audioPlayer.getDuration();
		mPlayTime.setText(TimeFormatUtils.formatDuration(playerPosition) + "/" + TimeFormatUtils.formatDuration(playerDuration));
		mAudio.setProgress(playerPosition);
		// Posts code 1 again, so the display refreshes every 300 ms until cancelProgressUpdate
		// removes it.
		handler.sendEmptyMessageDelayed(1, 300);
		
	}
	public void cancelProgressUpdate()
	{
		handler.removeMessages(1);
		
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pending ticks are removed so none runs against the destroyed screen.
		cancelProgressUpdate();
		cancelVisualUpdate();
		// Stops the service started in startAndBindService, then releases the binding made there.
		stopService(serviceIntent);
		unbindService(serviceConnection);
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onNoAD(AdError adError) {
		adContainer.setVisibility(View.GONE);
	}

	@Override
	public void onADReceive() {
		adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onADExposure() {
		adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onADClicked() {

	}

	@Override
	public void onADClosed() {

	}

	@Override
	public void onADLeftApplication() {

	}

	@Override
	public void onADOpenOverlay() {

	}

	@Override
	public void onADCloseOverlay() {

	}
}
