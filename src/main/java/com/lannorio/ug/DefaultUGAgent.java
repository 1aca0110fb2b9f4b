package com.lannorio.ug;

/**
 * Fallback when no UG class loads: the base behaviour applies.
 */
public class DefaultUGAgent extends UGAgent {
}
