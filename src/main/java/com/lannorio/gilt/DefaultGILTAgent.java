package com.lannorio.gilt;

/**
 * Fallback when no GILT class loads: the base behaviour applies.
 */
public class DefaultGILTAgent extends GILTAgent {
}
