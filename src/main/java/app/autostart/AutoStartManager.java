/*
 * Declares the device-settings operations and a Factory that picks one implementation per ROM.
 * Callers go through factory.get(), which builds the implementation on first use and returns that
 * same object afterwards.
 */
package app.autostart;

import android.content.Context;
import android.graphics.Rect;

import app.util.RomInfo;

import kotlin.jvm.internal.Intrinsics;

public interface AutoStartManager {
    Factory factory = Factory.INSTANCE;

    Rect getSettingsBounds(Context context);

    int getSettingsStatus(Context context);

    void openAutoStartSettings(Context context);

    void openBatterySettings(Context context);

    /**
     * Holds the shared instance; callers go through factory.get().
     */
    public static final class Factory {
        /**
         * Null until the first get(); afterwards it holds the chosen implementation for every
         * later caller.
         */
        public static AutoStartManager instance;
        public static final Factory INSTANCE = new Factory();

        // Picks the implementation for the device's ROM once and caches it
        public final AutoStartManager get() {
            if (instance == null) {
                // Checks run in this order and the first true one wins, so a device reporting both
                // isAsus() and isHtc() gets AsusAutoStart; with none true it gets
                // GenericAutoStart.
                instance = RomInfo.isAsus() ? new AsusAutoStart() : RomInfo.isHtc() ? new HtcAutoStart() : RomInfo.isHuawei() ? new HuaweiSettings() : RomInfo.isOppo() ? new OppoAutoStart() : RomInfo.isMeizu() ? new MeizuSettings() : RomInfo.isLenovo() ? new LenovoAutoStart() : RomInfo.isSamsung() ? new SamsungAutoStart() : RomInfo.isXiaomi() ? new XiaomiAutoStart() : RomInfo.isVivo() ? new VivoAutoStart() : RomInfo.isSony() ? new SonyAutoStart() : RomInfo.isZte() ? new ZteAutoStart() : new GenericAutoStart();
            }
            AutoStartManager autoStartManager = instance;
            Intrinsics.checkNotNull(autoStartManager);
            return autoStartManager;
        }
    }
}
