/*
 * Bound service that plays the items of ListeningCache.items through one MediaPlayer. Clients
 * bind, get the service from PlayBinder and set a PlaybackListener. playAt resets the player,
 * loads the item's getYinpin() source and prepares it asynchronously, and the prepared callback
 * starts playback, records the index and notifies the listener. Both track completion and a
 * detected shake go through playNext, which picks the next index from playMode before calling
 * playAt. The mode and the last prepared index persist in preferences as "current_mode" and
 * "playpos", so onCreate and init resume from them.
 */
package lanvatec.erge.lservices;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import app.data.ListeningCache;
import app.data.LogUtils;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LLPlayService extends Service implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

  /**
   * Index into ListeningCache.items; playAt writes it only once the item is prepared, while
   * playNext and playPrevious set it beforehand.
   */
  public int position;
  /**
   * Set once an item has been prepared.
   */
  public boolean loaded;
  public PlaybackListener listener;
  public ExecutorService executor = Executors.newSingleThreadExecutor();
  public MediaPlayer mediaPlayer;
  private MediaPlayer.OnPreparedListener preparedListener =
      new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
        }
      };

  private MediaPlayer.OnBufferingUpdateListener bufferUpdate =
      new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
          if (listener != null) {
            listener.onProgress(percent);
          }
        }
      };

  public SensorManager sensorManager;
  public int playMode;
  public Random random;

  /**
   * Returning true marks the error as handled, so MediaPlayer does not then call onCompletion,
   * which would skip to the next item.
   */
  @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

    return true;
  }

  /**
   * Returning true makes the system call onRebind, not onBind, when a client binds again.
   */
  @Override public boolean onUnbind(Intent intent) {
    listener = null;
    sensorManager.unregisterListener(sensorListener);
    return true;
  }

  @Override public IBinder onBind(Intent intent) {
    sensorManager.registerListener(sensorListener,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_GAME);
    return new PlayBinder();
  }

  @Override public void onRebind(Intent intent) {
    super.onRebind(intent);
    // Registers the shake listener again, since onUnbind removed it.
    sensorManager.registerListener(sensorListener,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_GAME);
    if (listener != null) {
      listener.onPositionSet(position);
    }
  }

  @Override public void onCreate() {
    super.onCreate();

    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    random = new Random();
    mediaPlayer = new MediaPlayer();
    // Mode 0 applies when no mode has been stored yet.
    playMode = KLLApplicationController.getPrefs().getInt("current_mode", 0);
  }

  @Override public void onDestroy() {
    releasePlayer();
    sensorManager.unregisterListener(sensorListener);
    super.onDestroy();
  }

  public int getCurrentPosition() {
    int progress = 0;
    if (mediaPlayer != null) {
      progress = mediaPlayer.getCurrentPosition();
    }
    return progress;
  }

  public int getDuration() {
    int total = 0;
    if (mediaPlayer != null) {
      total = mediaPlayer.getDuration();
    }
    return total;
  }

  // Modes: 0 advances through the list, 1 repeats the current item, 2 picks at random
  public int switchPlayMode() {
    // Cycles 0 to 1 to 2 and back to 0; any other stored value is left unchanged and saved again.
    switch (playMode) {
      case 0:
        playMode = 1;
        break;
      case 1:
        playMode = 2;
        break;
      case 2:
        playMode = 0;
        break;
    }
    // commit writes synchronously, so a later service instance starts in this mode in onCreate.
    KLLApplicationController.getPrefs().edit().putInt("current_mode", playMode).commit();
    return playMode;
  }

  public int getPlayMode() {
    return playMode;
  }

  /**
   * Plays the saved playlist item: ListeningCache.items at the saved "playpos".
   */
  public void init() {
    // Uses index 0 when nothing has been saved yet.
    playAt(KLLApplicationController.getPrefs().getInt("playpos", 0));
  }

  public ListeningItem getCurrentSong() {
    return ListeningCache.items.get(position);
  }

  public void setListener(PlaybackListener listener) {
    this.listener = listener;
  }

  public final void releasePlayer() {
    if (!executor.isShutdown()) {
      executor.shutdownNow();
    }
    executor = null;
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    mediaPlayer = null;
  }

  public final void resetPlayer() {
    if (mediaPlayer != null) {
      // reset returns the player to its idle state, which setDataSource requires before a new
      // source can be loaded.
      mediaPlayer.reset();
    }
  }

  public void playAt(int position) {
    // Clamps to the list's range, so -3 becomes 0 and 7 on a 5-item list becomes 4.
    if (position < 0) position = 0;
    if (position >= ListeningCache.items.size()) position = ListeningCache.items.size() - 1;
    final int targetPosition = position;
    resetPlayer();
    mediaPlayer.setOnErrorListener(this);
    // Runs once prepareAsync finishes: playback starts first, then the index is published and
    // persisted under "playpos" for init, and onReady comes last, so the listener already sees the
    // new index and loaded set.
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mediaPlayer) {
        startPlayer();
        if (listener != null) listener.onPositionSet(targetPosition);
        LLPlayService.this.position = targetPosition;
        loaded = true;
        KLLApplicationController.getPrefs()
            .edit()
            .putInt("playpos", LLPlayService.this.position)
            .commit();
        if (listener != null) listener.onReady();
      }
    });
    mediaPlayer.setOnCompletionListener(this);
    try {
      mediaPlayer.setDataSource(ListeningCache.items.get(position).getYinpin());
    } catch (IOException e) {
      e.printStackTrace();
      // The player stays idle, where prepareAsync would throw.
      return;
    }
    mediaPlayer.prepareAsync();
  }

  public int play() {
    // Returns -1 when already playing, otherwise the current index after starting.
    if (isPlaying()) return -1;

    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
    return position;
  }

  public int pause() {
    // Returns -1 when not playing, leaving a paused or unprepared player as it is.
    if (!isPlaying()) return -1;

    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }
    return position;
  }

  public void playNext() {
    // Mode 1 has no case, so the index stays and the same item restarts; in mode 0 on a 5-item
    // list, index 4 wraps to 0.
    switch (playMode) {
      case 0:
        if (position >= ListeningCache.items.size() - 1) {
          position = 0;
        } else position++;
        break;
      case 2:
        int r = random.nextInt(ListeningCache.items.size());
        LogUtils.logInfo("qd", "position random...pre..postion.." + position + " r===" + r);
        while (position == r && ListeningCache.items.size() > 1) r = random.nextInt(ListeningCache.items.size());
        position = r;
        break;
    }
    playAt(position);
  }

  public void playPrevious() {
    switch (playMode) {
      case 0:
        // In mode 0, index 0 wraps to the last item, 4 on a 5-item list.
        if (position == 0) {
          position = ListeningCache.items.size() - 1;
        } else position--;

        break;
      case 2:
        int r = random.nextInt(ListeningCache.items.size());
        LogUtils.logInfo("qd", "position random...pre..postion.." + position + " r===" + r);
        while (position == r && ListeningCache.items.size() > 1) r = random.nextInt(ListeningCache.items.size());
        position = r;
        break;
    }
    playAt(position);
  }

  public boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public int getPosition() {
    return position;
  }

  public void seekTo(int progress) {
    // Seeking is ignored while paused or before an item is prepared.
    if (!isPlaying()) return;
    if (mediaPlayer != null) {
      mediaPlayer.seekTo(progress);
    }
  }

  public void startPlayer() {
    mediaPlayer.start();
  }

  @Override public void onCompletion(MediaPlayer mediaPlayer) {
    // Lets playback continue after each item according to playMode.
    playNext();
  }

  public class PlayBinder extends Binder {
    public LLPlayService getService() {
      return LLPlayService.this;
    }
  }

  private Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      while (true) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          if (listener != null) listener.onProgress(mediaPlayer.getCurrentPosition());
        }
        SystemClock.sleep(200);
      }
    }
  };

  public interface PlaybackListener {
    void onReady();

    void onPositionSet(int pos);

    void onProgress(int progress);
  }

  // Shaking the device on all three axes skips to the next item
  public SensorEventListener sensorListener = new SensorEventListener() {
    @Override public void onSensorChanged(SensorEvent sensorEvent) {
      // While set, further readings are ignored until the reset posted 200 ms after a skip runs,
      // so one shake does not cause several skips.
      if (shaking) return;
      switch (sensorEvent.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
          float[] values = sensorEvent.values;
          float max = 8;
          // Each axis must exceed 8 m/s² in magnitude at once: a reading of (9, -10, 8.5) skips,
          // while (12, 0, 9.8) from a tilted device does not.
          if (Math.abs(values[0]) > max && Math.abs(values[1]) > max && Math.abs(values[2]) > max) {
            shaking = true;
            playNext();
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                shaking = false;
              }
            }, 200);
          }
          break;
      }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  };
  public boolean shaking;
}
