package com.lannorio.dylive;

/**
 * Passed to DyLiveAgent.setStateListener; no implementation calls it.
 */
public interface StateChangeListener {
}
