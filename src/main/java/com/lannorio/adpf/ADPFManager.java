/*
 * Wraps Android's performance hint, thermal and game-state services in one process-wide object.
 * Below each feature's minimum API level, it returns -1, NaN, false or GAME_MODE_UNSUPPORTED and
 * logs a warning. createInstance must run first, because getInstance returns null before it. Hint
 * sessions sit in a map keyed by int ids from createHintSession, and later calls pass that id to
 * report work, change the target or close the session. Only one thermal listener is held at a
 * time, because adding a new one removes the previous one.
 */
package com.lannorio.adpf;

import android.annotation.SuppressLint;
import android.app.GameManager;
import android.app.GameState;
import android.content.Context;
import android.os.Build;
import android.os.PerformanceHintManager;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.lannorio.Logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ADPFManager {
    private static ADPFManager instance = null;

    public static void createInstance(Context context) {
        // A second call swaps in a fresh manager with an empty session map and a counter reset to
        // zero.
        instance = new ADPFManager(context);
    }

    public static ADPFManager getInstance() {
        return instance;
    }

    /**
     * Maps ids from createHintSession to PerformanceHintManager.Session objects.
     */
    private final Map<Integer, PerformanceHintManager.Session> hintSessions = new HashMap<>();
    /**
     * The last session id handed out. It starts at 0 and only increases, so ids begin at 1 and are
     * not reused after a close.
     */
    private int sessionCounter = 0;
    /**
     * Fetched on every API level, unlike the two managers below, so the thermal methods only need
     * to check it for null.
     */
    private final PowerManager powerManager;
    /**
     * Stays null below API 31 (S), because the constructor returns before assigning it.
     */
    @Nullable
    private PerformanceHintManager hintManager;
    @Nullable
    private GameManager gameManager;
    /**
     * The lambda actually registered with PowerManager. It is kept so that it can be removed
     * later, because the caller's own listener is never registered directly.
     */
    private PowerManager.OnThermalStatusChangedListener thermalStatusListener;

    private ADPFManager(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        hintManager = context.getSystemService(PerformanceHintManager.class);
        gameManager = context.getSystemService(GameManager.class);
    }

    /**
     * Called only from addThermalStatusListener after the API 29 and null checks, because
     * PowerManager's listener methods need API 29.
     */
    private void registerThermalStatusListener(ThermalStatusListener listener) {
        // Start monitoring thermal status changes.
        thermalStatusListener = (int status) -> {
            listener.onStatusChanged(status);
        };
        powerManager.addThermalStatusListener(thermalStatusListener);
    }

    public boolean addThermalStatusListener(ThermalStatusListener listener) {
        String errorMsg;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            errorMsg = "addThermalStatusListener is not supported under Android 10 (API Level 29)";
        } else if (powerManager == null) {
            errorMsg = "powerManager is null";
        } else {
            // Removing the old wrapper first matters. Otherwise, overwriting the field would leave
            // it registered, with no reference left to remove it, and both listeners would keep
            // firing.
            if (thermalStatusListener != null) {
                powerManager.removeThermalStatusListener(thermalStatusListener);
                thermalStatusListener = null;
                Logger.w("ADPFManager", "before add new ThermalStatusListener, auto remove old ThermalStatusListener");
            }
            registerThermalStatusListener(listener);
            return true;
        }

        Logger.w("ADPFManager", errorMsg);
        return false;
    }

    @SuppressLint("NewApi")
    public void closeHintSession(int sessionId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        // An unknown or already closed id gives null and is ignored, so closing twice does
        // nothing.
        PerformanceHintManager.Session hintSession = hintSessions.get(sessionId);
        if (hintSession != null) {
            hintSession.close();
            // Dropping the entry makes later report or update calls with this id return false.
            hintSessions.remove(sessionId);
        }
    }

    /**
     * Expects JSON such as {"tids":[1234,1235],"target_work_duration":16666666}, with the duration
     * in nanoseconds (16666666 ns is one frame at 60 fps). Bad JSON, a missing key, a
     * non-integer tid or a device that gives no session returns -1.
     */
    @SuppressLint("NewApi")
    public int createHintSession(String createHintJsonStr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return -1;
        }

        int[] tids;
        long targetDuration;
        try {
            JSONObject json = new JSONObject(createHintJsonStr);

            JSONArray jsonArray = json.getJSONArray("tids");
            tids = new int[jsonArray.length()];
            for(int i = 0; i < jsonArray.length(); ++i) {
                // Any parsing exception in this block is caught below, so a malformed request
                // never throws to the caller.
                tids[i] = jsonArray.getInt(i);
            }

            targetDuration = json.getLong("target_work_duration");
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        PerformanceHintManager.Session hintSession = hintManager.createHintSession(tids, targetDuration);
        if (hintSession == null) {
            return -1;
        }
        // The counter is incremented only after a session exists. For example, a success, then a
        // failure, then a success returns 1, -1, then 2.
        sessionCounter++;
        hintSessions.put(sessionCounter, hintSession);
        return sessionCounter;
    }

    @SuppressLint("NewApi")
    public int getCurrentThermalStatus() {
        String errorMsg;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            errorMsg = "getCurrentThermalStatus is not supported under Android 10 (API Level 29)";
        } else if (powerManager == null) {
            errorMsg = "powerManager is null";
        } else {
            // Returns one of PowerManager's THERMAL_STATUS constants, which start at 0, so the -1
            // below cannot be mistaken for a real status.
            return powerManager.getCurrentThermalStatus();
        }

        Logger.w("ADPFManager", errorMsg);
        return -1;
    }

    @SuppressLint("WrongConstant")
    public int getGameMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            String errorMsg = "getGameMode is not supported under Android 13 (API Level 33)";
            Logger.w("ADPFManager", errorMsg);
            // Returns the platform's own "unsupported" mode, so one check covers both an old OS
            // and a game that has no modes.
            return GameManager.GAME_MODE_UNSUPPORTED;
        }

        return gameManager.getGameMode();
    }

    @SuppressLint("NewApi")
    public float getThermalHeadroom(int forecastSeconds) {
        String errorMsg;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            errorMsg = "getThermalHeadroom is not supported under Android 11 (API Level 30)";
        } else if (powerManager == null) {
            errorMsg = "powerManager is null";
        } else {
            // With forecastSeconds 0, this gives current headroom. A value of 1.0 means the device
            // would reach severe throttling.
            return powerManager.getThermalHeadroom(forecastSeconds);
        }

        Logger.w("ADPFManager", errorMsg);
        // NaN never equals itself, so callers must test the result with Float.isNaN and not with
        // ==.
        return Float.NaN;
    }

    @SuppressLint("NewApi")
    public void removeThermalStatusListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Logger.w("ADPFManager", "removeThermalStatusListener is not supported under Android 10 (API Level 29)");
        } else if (powerManager == null) {
            Logger.w("ADPFManager", "powerManager is null");
        } else if (thermalStatusListener != null) {
            powerManager.removeThermalStatusListener(thermalStatusListener);
            thermalStatusListener = null;
        }

    }

    @SuppressLint("NewApi")
    public boolean reportActualWorkDuration(int sessionId, long actualWorkDurationNs) {
        String errorMsg;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            errorMsg = "reportActualWorkDuration is not supported under Android 12 (API Level 31)";
        } else {
            PerformanceHintManager.Session hintSession = hintSessions.get(sessionId);
            if (hintSession != null) {
                // The duration is in nanoseconds, like target_work_duration. For example, 14000000
                // reports a 14 ms frame against a 16666666 target.
                hintSession.reportActualWorkDuration(actualWorkDurationNs);
                return true;
            }
            errorMsg = "hintSession is null";
        }
        Logger.w("ADPFManager", errorMsg);
        return false;
    }

    @SuppressLint("NewApi")
    public boolean setGameState(boolean isLoading, int mode) {
        String errorMsg;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            errorMsg = "setGameState is not supported under Android 13 (API Level 33)";
        } else if (gameManager == null) {
            errorMsg = "gameManager is null";
        } else {
            // Values outside the platform's GameState range, such as 5 or -1, return false without
            // calling GameManager.
            if (mode >= GameState.MODE_UNKNOWN && mode <= GameState.MODE_CONTENT) {
                GameState newGameState = new GameState(isLoading, mode);
                gameManager.setGameState(newGameState);
                return true;
            }
            errorMsg = "mode need in range [0, 4]";
        }
        Logger.w("ADPFManager", errorMsg);
        return false;
    }

    @SuppressLint("NewApi")
    public boolean updateTargetWorkDuration(int sessionId, long targetWorkDurationNs) {
        String errorMsg;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            errorMsg = "updateTargetWorkDuration is not supported under Android 12 (API Level 31)";
        } else {
            PerformanceHintManager.Session hintSession = hintSessions.get(sessionId);
            if (hintSession != null) {
                // For example, passing 33333333 retargets the session from 60 fps to 30 fps
                // frames.
                hintSession.updateTargetWorkDuration(targetWorkDurationNs);
                return true;
            }
            errorMsg = "hintSession is null";
        }
        Logger.w("ADPFManager", errorMsg);
        return false;
    }
}
