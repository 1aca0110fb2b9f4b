package com.lannorio.gna;

/**
 * Fallback when no GNA class loads: the base methods, which only log, apply.
 */
public class DefaultGNAAgent extends GNAAgent {
}
