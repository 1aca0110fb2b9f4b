package com.lannorio.dylive;

/**
 * Passed to DyLiveAgent.setUpdateTokenListener; no implementation calls it.
 */
public interface UpdateTokenListener {
}
