/*
 * Single callback with a success flag and a result message.
 */
package com.lannorio.location;

/**
 * Receives the result of a location request.
 */
public interface LocationListener {
    void OnLocationFinish(boolean succeed, String msg);
}
