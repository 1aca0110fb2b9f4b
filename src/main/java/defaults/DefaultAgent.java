/*
 * Debug-settings fallback that keeps the debug flag in one instance field. The flag starts false
 * and is logged on every set; nothing else is overridden.
 */
package defaults;

import com.lannorio.Logger.Logger;
import com.lannorio.debugsetting.DebugSettingAgent;

/**
 * Fallback debug setting: the debug switch is only kept here; sandbox and BOE stay off.
 */
public class DefaultAgent extends DebugSettingAgent {
    private boolean debug = false;

    @Override
    public boolean isDebugEnable() {
        return debug;
    }

    @Override
    public void setDebug(boolean debug) {
        Logger.i("DebugSettingAgent", "DefaultAgent.setDebug: " + debug);
        this.debug = debug;
    }
}
