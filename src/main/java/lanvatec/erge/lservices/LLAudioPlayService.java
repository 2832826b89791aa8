/*
 * Bridges the full player and LLPlayService: onCreate binds LLPlayService, and answer sends a
 * reply only once the player is bound and a request is waiting, whichever of the two comes second;
 * onDestroy tells the full player to let go and then unbinds.
 */
package lanvatec.erge.lservices;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.core.audio.AudioPlayerCallback;

/**
 * The full player's service: hands the full player, behind a Messenger, the app's one player, the
 * LLPlayService that the mini player uses. What 0 hands in the callback (msg.obj) and is answered
 * on replyTo with what 0, obj that player and arg1 its position, or -1 while nothing is loaded yet.
 * It plays and releases nothing of its own.
 */
public class LLAudioPlayService extends Service {

  public AudioPlayerCallback callback;
  public LLPlayService player;
  /**
   * The full player's request, kept until LLPlayService is bound.
   */
  public Message request;

  public Messenger messenger = new Messenger(new Handler() {
    @Override public void handleMessage(Message msg) {
      if (msg.what == 0) {
        callback = (AudioPlayerCallback) msg.obj;
        // Copied because the looper recycles msg once handleMessage returns, which would clear
        // replyTo and obj before a later answer runs.
        request = Message.obtain(msg);
        // If LLPlayService is not bound yet, this does nothing and onServiceConnected answers
        // instead.
        answer();
      }
    }
  });

  /**
   * Passes the player's ready to the full player. Set on the player with each answer, since a
   * screen bound in between (the home screen) replaces the player's one listener.
   */
  public LLPlayService.PlaybackListener readyListener = new LLPlayService.PlaybackListener() {
    @Override public void onReady() {
      if (callback != null) callback.onSongChanged(player.getCurrentSong());
    }

    @Override public void onPositionSet(int pos) {
    }

    @Override public void onProgress(int progress) {
    }
  };

  public ServiceConnection connection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      player = ((LLPlayService.PlayBinder) service).getService();
      answer();
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // Only the reference is dropped; answer stays silent until a rebind sets it again.
      player = null;
    }
  };

  public void answer() {
    if (player == null || request == null) return;
    player.setListener(readyListener);
    Message reply = Message.obtain(null, 0);
    reply.obj = player;
    // -1 lets the full player tell an empty player from one sitting at position 0.
    reply.arg1 = player.loaded ? player.position : -1;
    try {
      request.replyTo.send(reply);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // Cleared even when send fails, so each request gets at most one reply and a later bind does
    // not resend it.
    request = null;
  }

  @Override public void onCreate() {
    super.onCreate();
    bindService(new Intent(this, LLPlayService.class), connection, BIND_AUTO_CREATE);
  }

  @Override public IBinder onBind(Intent intent) {
    return messenger.getBinder();
  }

  @Override public void onDestroy() {
    if (callback != null) callback.onRelease();
    // The player outlives this service, so its ready no longer reaches the closed screen.
    callback = null;
    unbindService(connection);
    super.onDestroy();
  }
}
