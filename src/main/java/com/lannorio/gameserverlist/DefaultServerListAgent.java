/*
 * Reached through ServerListAgent.createInstance when no configured class loads. Each query logs
 * under the inherited TAG and answers synchronously on the caller's thread, with success false and
 * "{}". The userId argument is ignored.
 */
package com.lannorio.gameserverlist;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a game info service: every list query reports failure with "{}".
 */
public class DefaultServerListAgent extends ServerListAgent {
    @Override
    public void getRoleList(RoleListListener listener) {
        Logger.i(TAG, "DefaultServerListAgent.getRoleList");
        // A null listener is accepted; the call then only logs.
        if (listener != null) {
            listener.onGetResult(false, "{}");
        }
    }

    @Override
    public void getServerList(String userId, ServerListListener listener) {
        Logger.i(TAG, "DefaultServerListAgent.getServerList");
        if (listener != null) {
            listener.onGetResult(false, "{}");
        }
    }

    @Override
    public void getServerAndRoleList(String userId, ServerRoleListListener listener) {
        Logger.i(TAG, "DefaultServerListAgent.getServerAndRoleList");
        if (listener != null) {
            listener.onGetResult(false, "{}");
        }
    }
}
