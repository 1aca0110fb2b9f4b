/*
 * Fallback floating-window agent: reports no floating-window support, and its show and hide calls
 * do nothing.
 */
package com.lannorio.floatwindow;

public class DefaultFloatWindowAgent extends FloatWindowAgent
{
    @Override
    public boolean isSupportFloatingWindow()
    {
        return false;
    }

    @Override
    public void show18PlusFloatingWindow(String params)
    {

    }

    @Override
    public void hide18PlusFloatingWindow()
    {

    }
}
