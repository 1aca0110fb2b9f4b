// Stand-in for the publisher SDK's GM link-gift result; Gson sends its fields to the game.
package com.bytedance.ttgame.module.cdkey.api;

import java.util.List;
import java.util.Map;

public class GMGiftExchangeResult {
    public static class DataBean {
        private final List<Map<String, String>> rewards;
        private final Map<String, String> process;

        public DataBean(List<Map<String, String>> rewards, Map<String, String> process) {
            this.rewards = rewards;
            this.process = process;
        }

        public List<Map<String, String>> getRewards() {
            return rewards;
        }

        public Map<String, String> getProcess() {
            return process;
        }
    }
}
