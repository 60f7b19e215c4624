/*
 * Quick Settings tile that shows and toggles capture state. When the panel shows the tile,
 * onStartListening sets it active or inactive from ConfigUtil.getCaptureSaveSetting. Each tap
 * flips the state, logs and reports the change, and starts a service through NavUtil.
 */
package pro.capture.screenshot.service;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.util.XLogger;

import app.misc.ConfigUtil;
import app.misc.NavUtil;
import app.misc.AnalyticsLogger;

@TargetApi(Build.VERSION_CODES.N)
public class CaptureTitleService extends TileService {

  @Override
  public void onStartListening() {
    final Tile tile = getQsTile();
    if (tile != null) {
      final boolean on = ConfigUtil.getCaptureSaveSetting(this);
      tile.setState(on ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
      tile.updateTile();
    }
  }

  @Override
  public void onClick() {
    final Tile tile = getQsTile();
    if (tile != null) {
      // Any other state, such as STATE_UNAVAILABLE, matches neither case, so the tile is only
      // refreshed unchanged.
      final int state = tile.getState();
      switch (state) {
        case Tile.STATE_INACTIVE:
          tile.setState(Tile.STATE_ACTIVE);
          XLogger.infoAndReport("CaptureTitleService", "tile go start service action");
          AnalyticsLogger.logEvent("Scapture", "tileStart");
          NavUtil.startActionHandler(this);
          break;
        case Tile.STATE_ACTIVE:
          tile.setState(Tile.STATE_INACTIVE);
          XLogger.infoAndReport("CaptureTitleService", "tile stop service");
          AnalyticsLogger.logEvent("Scapture", "tileStop");
          NavUtil.startScreenCaptureService(this);
          break;
      }
      // setState changes only the local Tile object; updateTile is what pushes the new state to
      // the system UI.
      tile.updateTile();
    }
  }
}
