// Stand-in for the publisher SDK's init result.
package com.bytedance.ttgame.rocketapi.callback;

public class InitResult {
}
