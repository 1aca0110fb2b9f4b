package logimpl;

import com.lannorio.log.LogAgent;

/**
 * Fallback when no log class loads: the base behaviour applies.
 */
public class DefaultLogAgent extends LogAgent {
}
