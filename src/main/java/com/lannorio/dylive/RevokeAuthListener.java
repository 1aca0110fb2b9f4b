package com.lannorio.dylive;

/**
 * Passed to DyLiveAgent.revokeAccountAuth; no implementation calls it.
 */
public interface RevokeAuthListener {
}
