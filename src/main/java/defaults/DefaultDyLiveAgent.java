package defaults;

import com.lannorio.dylive.DyLiveAgent;

/**
 * Fallback when no live class loads: the base behaviour applies, so live is unavailable.
 */
public class DefaultDyLiveAgent extends DyLiveAgent {
}
