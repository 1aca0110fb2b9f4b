package gameprotectimpl;

import com.lannorio.gameprotect.GameProtectAgent;

/**
 * Fallback when no game protection class loads: the base behaviour applies.
 */
public class DefaultGameProtectAgent extends GameProtectAgent {
}
