package lanvatec.erge.lservices;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.core.audio.AudioPlayerCallback;

/**
 * The full player's service: LLPlayService behind a Messenger. What 0 hands in the callback
 * (msg.obj) and is answered on replyTo with what 0, obj this player and arg1 its position, or -1
 * while nothing is loaded yet.
 */
public class LLAudioPlayService extends LLPlayService {

  public AudioPlayerCallback callback;
  /**
   * Set once an item has been prepared.
   */
  public boolean loaded;

  public Messenger messenger = new Messenger(new Handler() {
    @Override public void handleMessage(Message msg) {
      if (msg.what == 0) {
        callback = (AudioPlayerCallback) msg.obj;
        Message reply = Message.obtain(null, 0);
        reply.obj = LLAudioPlayService.this;
        reply.arg1 = loaded ? position : -1;
        try {
          msg.replyTo.send(reply);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  });

  @Override public void onCreate() {
    super.onCreate();
    setListener(new PlaybackListener() {
      @Override public void onReady() {
        loaded = true;
        if (callback != null) callback.onSongChanged(getCurrentSong());
      }

      @Override public void onPositionSet(int pos) {
      }

      @Override public void onProgress(int progress) {
      }
    });
  }

  @Override public IBinder onBind(Intent intent) {
    // Keeps the shake-to-skip listener of LLPlayService; the client talks through the Messenger.
    super.onBind(intent);
    return messenger.getBinder();
  }

  @Override public void onDestroy() {
    if (callback != null) callback.onRelease();
    super.onDestroy();
  }
}
