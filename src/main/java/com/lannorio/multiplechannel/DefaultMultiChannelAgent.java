package com.lannorio.multiplechannel;

/**
 * Fallback when no multi-channel class loads: the base behaviour applies.
 */
public class DefaultMultiChannelAgent extends MultiChannelAgent {
}
