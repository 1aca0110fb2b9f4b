package defaults;

import com.lannorio.abtest.ABTestAgent;

/**
 * Fallback when no A/B test class loads: the base behaviour applies.
 */
public class DefaultABTestAgent extends ABTestAgent {
}
