/*
 * Base screen that adds a PlayerControllerFragment to bottom_container and, once a subclass calls
 * bindPlayService, binds LLPlayService and hands it a playback listener. The listener's progress,
 * position and ready events are forwarded to that fragment, so playerFragment must exist before
 * the service connects. bindState records whether unbindPlayService has a connection to release.
 */
package lanvatec.erge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.PlayerControllerFragment;

import lanvatec.erge.lservices.LLPlayService;

public class KLLBaseActivity extends FragmentActivity {
	/** 内容展示布局 */
	public LinearLayout contentLayout;
	/** 加载等待组件 */
	public ProgressBar loadingBar;
	/** 播放控制界面 */
	public PlayerControllerFragment playerFragment;
	/** 服务意图 */
	public Intent serviceIntent;
	/** 音频播放服务 */
	public LLPlayService playService;
	/** 监听器 */
	public LLPlayService.PlaybackListener listener;
	/** 绑定服务状态 */
	public int bindState = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBottomFragment();
	}

	public void addBottomFragment(boolean toPlay) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction tx = fm.beginTransaction();
		playerFragment = PlayerControllerFragment.newInstance();
		tx.add(R.id.bottom_container, playerFragment);
		tx.commit();
		// Runs the pending add at once, so the fragment is attached as soon as this method
		// returns.
		fm.executePendingTransactions();
	}

	public void initBottomFragment() {
		
		addBottomFragment(false);
	}

	public void showLoading(boolean show) {
		// The view is looked up on every call, so this works only after a content view that
		// contains loading has been set.
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		if (show) {
			loadingBar.setVisibility(View.VISIBLE);
		}else {
			loadingBar.setVisibility(View.GONE);
		}
	}

	public void showContent(boolean show) {
		contentLayout = (LinearLayout) findViewById(R.id.secfllayout);
		if(show) {
			contentLayout.setVisibility(View.VISIBLE);
		}else {
			contentLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void bindPlayService() {
		serviceIntent = new Intent(this, LLPlayService.class);
		// BIND_AUTO_CREATE creates the service if needed; bindState turns 1 only when
		// onServiceConnected runs.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void unbindPlayService() {
		// Unbinds only after a connection has completed, so a second call, or a call before
		// connecting, does nothing.
		if (serviceConnection != null && bindState == 1) {
			unbindService(serviceConnection);
			bindState = 0;
		}
	}

	public ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Runs when the connection is lost, not on unbind; bindState stays 1, so a later
			// unbindPlayService still releases the binding.
			playService = null;
			
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only when the service returns its PlayBinder within this process.
			playService = ((LLPlayService.PlayBinder)service).getService();
			playService.setListener(listener);
			//初始化完成
			bindState = 1;
			// Brings the fragment to the service's current position straight away, without waiting
			// for the next event.
			updatePlayPosition(playService.getPosition());
		}
	};

	{
		// An instance initializer, so the listener exists before any connection can pass it to the
		// service.
		listener = new LLPlayService.PlaybackListener() {

			@Override
			public void onProgress(int position) {
				updatePlayProgress(position);
			}

			@Override
			public void onPositionSet(int position) {
				updatePlayPosition(position);
			}

			@Override
			public void onReady() {
				if(playerFragment != null) playerFragment.updateTitle();
			}
		};
	}

	/**
	 * 更新播放进度
	 * 
	 * @param position
	 *            当前进度
	 */
	public void updatePlayProgress(int position) {
		playerFragment.updateProgress(position);
	}

	/**
	 * update current play position
	 */
	public void updatePlayPosition(int position) {
		// A negative position is dropped without touching the fragment.
		if(position < 0) return;
		playerFragment.updatePlayer(position);
	}



}
