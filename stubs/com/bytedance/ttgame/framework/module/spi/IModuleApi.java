// Stand-in for the publisher SDK's marker interface of its service components.
package com.bytedance.ttgame.framework.module.spi;

public interface IModuleApi {
}
