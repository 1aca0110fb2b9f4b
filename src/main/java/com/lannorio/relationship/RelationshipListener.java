/*
 * Success flag plus a result string from the permission check.
 */
package com.lannorio.relationship;

/**
 * Receives the result of RelationshipAgent.hasOpenFriendChainPermission.
 */
public interface RelationshipListener {
    void OnFetched(boolean success, String result);
}
