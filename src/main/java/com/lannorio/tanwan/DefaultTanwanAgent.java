/*
 * Fallback agent whose every method returns without doing anything, so event and role reports are
 * silently dropped when no configured agent exists.
 */
package com.lannorio.tanwan;

public class DefaultTanwanAgent extends TanwanAgent {
    public void eventTrackForTanwan(String eventName, String eventParams) {
    }

    public void eventReportForFirebaseAndAppsflyer(String eventName, String eventParams) {
    }

    public void gameStarted(String gameName) {
    }

    public void roleLevelUp(String level) {
    }

    public void createNewRole(String level) {
    }

    public void enterGameServer(String level) {
    }
}
